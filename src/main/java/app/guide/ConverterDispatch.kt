/*
 * Implements one function object whose behaviour is fixed by the integer kind given at
 * construction; each invoke casts its argument to the type that kind expects and returns a
 * converted or newly built value. Several kinds rebuild objects from saved lists, where false or
 * null in a slot marks an absent value and other entries pass through functions cast from R0.C_2
 * fields. Other kinds create or release views, list text-processing activities, register names on
 * a builder or format values as text. Apart from kind, no state is kept between calls.
 */
package app.guide

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.Display
import android.view.ViewGroup
import app.links.LinkBuilder
import app.screens.DetailScreen
import java.util.Locale

/** Single-argument function whose behaviour is selected by [kind]. */
class ConverterDispatch(private val kind: Int) : (Any?) -> Any? {

    /**
     * The casts to List<Any?>, List<Float>, Map.Entry and function types cannot check their type
     * arguments at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as GuideRow).id
        // The view is made unfocusable and blocks focus for all descendants, so neither it nor its
        // children can take focus.
        1 -> p3.B_2(value as Context).apply {
            setUseController(false)
            isFocusable = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        2 -> {
            (value as p3.B_2).setPlayer(null)
            Unit
        }
        3 -> {
            val context = value as Context
            // Lists activities handling ACTION_PROCESS_TEXT for plain text, keeping only those
            // this app may start.
            context.packageManager.queryIntentActivities(
                Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"),
                0,
            ).filter { info ->
                if (context.packageName == info.activityInfo.packageName) {
                    // Activities in the app's own package are kept even when not exported or
                    // protected by a permission.
                    true
                } else {
                    val activityInfo = info.activityInfo
                    val permission = activityInfo.permission
                    // Other apps' activities need exported set and either no permission or one
                    // granted to this app; 0 is PackageManager.PERMISSION_GRANTED.
                    activityInfo.exported &&
                        (permission == null || context.checkSelfPermission(permission) == 0)
                }
            }
        }
        4 -> {
            val builder = value as H5.a_2
            // Registers five names on the builder, each paired with a value built from I4.B3_2
            // with 5 to 9 in this order.
            H5.a_2.a(builder, "JsonPrimitive", K5.q_2(I4.B3_2(5)))
            H5.a_2.a(builder, "JsonNull", K5.q_2(I4.B3_2(6)))
            H5.a_2.a(builder, "JsonLiteral", K5.q_2(I4.B3_2(7)))
            H5.a_2.a(builder, "JsonObject", K5.q_2(I4.B3_2(8)))
            H5.a_2.a(builder, "JsonArray", K5.q_2(I4.B3_2(9)))
            Unit
        }
        5 -> {
            val entry = value as Map.Entry<String, K5.n_2>
            val builder = StringBuilder()
            L5.J_2.a(builder, entry.key)
            builder.append(':').append(entry.value).toString()
        }
        6 -> value as Int
        7 -> p7.a_2(value as Context, null, 0, 0)
        8 -> p7.b_2(value as Context)
        9 -> {
            val mode = value as Display.Mode
            "${mode.modeId}:${mode.physicalWidth}x${mode.physicalHeight}@${mode.refreshRate}"
        }
        13 -> (value as R0.b_2) !is R0.t_2
        14 -> {
            // Produces half-open interval text; b = 2 and c = 5 give "[2, 5)".
            val range = value as R0.q_2
            "[${range.b}, ${range.c})"
        }
        15 -> {
            val list = value as List<Any?>
            val restore = R0.C_2.i.m as (Any) -> Any?
            val first = list[0]
            // In these saved lists, false or null in a slot means no value and yields null;
            // anything else is passed to the function from R0.C_2 and cast.
            val style = if (first == false || first == null) null else restore(first) as R0.E_2
            val second = list[1]
            val focusedStyle = if (second == false || second == null) null else restore(second) as R0.E_2
            val third = list[2]
            val hoveredStyle = if (third == false || third == null) null else restore(third) as R0.E_2
            val fourth = list[3]
            val pressedStyle = if (fourth == false || fourth == null) null else restore(fourth) as R0.E_2
            R0.K_2(style, focusedStyle, hoveredStyle, pressedStyle)
        }
        16 -> {
            val list = value as List<Any?>
            val annotationsValue = list[1]
            val annotations = if (annotationsValue == false || annotationsValue == null) {
                null
            } else {
                (R0.C_2.b.m as (Any) -> Any?)(annotationsValue) as List<*>
            }
            val text = (list[0] as String?)!!
            R0.g_2(annotations, text)
        }
        17 -> c1.l(value as Int)
        18 -> {
            val list = value as List<Float>
            c1.p_2(list[0], list[1])
        }
        19 -> {
            val list = value as List<Any?>
            val restore = R0.C_2.s.l as (Any) -> Any?
            val firstValue = list[0]
            // Only null is checked here, so a false entry still reaches the function, and a null
            // entry throws at the !!.
            val firstLine = (if (firstValue != null) restore(firstValue) as d1.o_2 else null)!!
            val restValue = list[1]
            val restLine = (if (restValue != null) restore(restValue) as d1.o_2 else null)!!
            c1.q_2(firstLine.a, restLine.a)
        }
        20 -> V0.t_2(value as Int)
        21 -> c1.a_2(value as Float)
        22 -> {
            val list = value as List<Any?>
            val start = (list[0] as Int?)!!
            val end = (list[1] as Int?)!!
            R0.L_2(R0.D_2.b(start, end))
        }
        23 -> {
            val list = value as List<Any?>
            val colorValue = list[0]
            val color = (
                if (colorValue != null) {
                    // false selects the o0.r_2.g value, an Int is first converted through
                    // o0.n_2.c, and null throws at the !! below.
                    if (colorValue == false) o0.r_2(o0.r_2.g) else o0.r_2(o0.n_2.c(colorValue as Int))
                } else {
                    null
                }
                )!!
            val offsetValue = list[1]
            val offset = (
                if (offsetValue != null) (R0.C_2.t.l as (Any) -> Any?)(offsetValue) as n0.b_2 else null
                )!!
            val blurRadius = (list[2] as Float?)!!
            o0.H_2(color.a, offset.a, blurRadius)
        }
        24 -> {
            // A bare false in place of a list stands for the d1.o_2.c value.
            if (value == false) {
                d1.o_2(d1.o_2.c)
            } else {
                val list = value as List<Any?>
                val amount = (list[0] as Float?)!!
                val unitType = (list[1] as d1.p_2?)!!
                d1.o_2(V6.t0_2.G(unitType.a, amount))
            }
        }
        25 -> {
            val list = value as List<Any?>
            val url = (list[0] as String?)!!
            val stylesValue = list[1]
            val styles = if (stylesValue == false || stylesValue == null) {
                null
            } else {
                (R0.C_2.j.m as (Any) -> Any?)(stylesValue) as R0.K_2
            }
            R0.l(url, styles)
        }
        26 -> {
            if (value == false) {
                // false maps to this fixed constant rather than to packed coordinates.
                n0.b_2(9205357640488583168L)
            } else {
                val list = value as List<Any?>
                val x = (list[0] as Float?)!!
                val y = (list[1] as Float?)!!
                // x's raw bits fill the upper 32 bits and y's the lower; the mask keeps a negative
                // y bit pattern from sign-extending over x. For x = 1f and y = 2f the result is
                // 0x3F80000040000000.
                n0.b_2((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
            }
        }
        27 -> {
            val list = value as List<Any?>
            // Every element must restore to a non-null Y0.a_2; a false or null element throws at
            // the !!.
            Y0.b_2(
                list.map { item ->
                    val restore = R0.C_2.v.m as (Any) -> Any?
                    (if (item == false || item == null) null else restore(item) as Y0.a_2)!!
                }
            )
        }
        28 -> {
            val list = value as List<Any?>
            list.map { item ->
                val restore = R0.C_2.c.m as (Any) -> Any?
                (if (item == false || item == null) null else restore(item) as R0.e_2)!!
            }
        }
        else -> {
            // Any kind without its own branch, including 10 to 12, treats value as a BCP 47
            // language tag.
            val languageTag = value as String
            val locale = Locale.forLanguageTag(languageTag)
            // Locale.forLanguageTag yields the undetermined locale for an ill-formed tag such as
            // "en_US", which writes back as "und"; the problem is only logged and that locale is
            // still returned.
            if (locale.toLanguageTag() == "und") {
                Log.e(
                    "Locale",
                    "The language tag " + languageTag +
                        " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.",
                )
            }
            Y0.a_2(locale)
        }
    }
}
