// Cases of ValueConverter that no built class reaches (text-saver restore lambdas repeating
// Compose text internals, and unused option/episode lambdas), moved here out of the build.
package app.serial

import api.Episode
import api.EpisodeWithContext
import app.catalog.CardActions
import app.catalog.QuicksilverCard
import app.route.episodeRoute
import java.util.Locale

/**
 * Kinds that have no branch here fall through to ValueConverter with the same kind, so each kind
 * is handled in exactly one of the two places.
 */
@Suppress("UNCHECKED_CAST")
class ValueConverterCases(val kind: Int) : (Any?) -> Any? {

  /**
   * Picks kind 22. The argument only selects this constructor and is otherwise ignored.
   */
  constructor(@Suppress("UNUSED_PARAMETER") source: d1.e_2) : this(22)

  /**
   * Each branch casts value to the type its kind expects. A value of another type throws
   * ClassCastException, and `!!` turns a null in a required slot into NullPointerException.
   */
  override fun invoke(value: Any?): Any? = when (kind) {
    0 -> {
      val list = value as List<Any?>
      // Only the field of list[0] shapes the result. list[1] and list[2] are only checked to be
      // non-null.
      val alignment = (list[0] as c1.f_2?)!!.a
      (list[1] as c1.h?)!!
      (list[2] as c1.g_2?)!!
      c1.i_2(alignment)
    }
    1 -> {
      val list = value as List<Any?>
      val type = (list[0] as R0.i_2?)!!
      val start = (list[2] as Int?)!!
      val end = (list[3] as Int?)!!
      val tag = (list[4] as String?)!!
      // The ordinal of list[0] picks the saver that restores list[1], while start, end and tag are
      // shared by every case. For example, [ordinal 6, "abc", 0, 5, "t"] gives R0.e_2(0, 5,
      // R0.G_2("abc"), "t").
      when (type.ordinal) {
        0 -> R0.e_2(start, end, (restoreSaved(R0.C_2.h, list[1]) as R0.t_2?)!!, tag)
        1 -> R0.e_2(start, end, (restoreSaved(R0.C_2.i, list[1]) as R0.E_2?)!!, tag)
        2 -> R0.e_2(start, end, (restoreSaved(R0.C_2.d, list[1]) as R0.O_2?)!!, tag)
        3 -> R0.e_2(start, end, (restoreSaved(R0.C_2.e, list[1]) as R0.N_2?)!!, tag)
        4 -> R0.e_2(start, end, (restoreSaved(R0.C_2.f, list[1]) as R0.l?)!!, tag)
        5 -> R0.e_2(start, end, (restoreSaved(R0.C_2.g, list[1]) as R0.k_2?)!!, tag)
        6 -> R0.e_2(start, end, R0.G_2((list[1] as String?)!!), tag)
        else -> throw NoWhenBranchMatchedException()
      }
    }
    2 -> R0.O_2((value as String?)!!)
    3 -> R0.N_2((value as String?)!!)
    4 -> {
      val list = value as List<Any?>
      val url = (list[0] as String?)!!
      // url is required, while styles may be missing: restoreSaved gives null for a saved false or
      // null.
      val styles = restoreSaved(R0.C_2.j, list[1]) as R0.K_2?
      R0.k_2(url, styles)
    }
    5 -> {
      val list = value as List<Any?>
      val textAlign = (list[0] as c1.k_2?)!!.a
      val textDirection = (list[1] as c1.m?)!!.a
      // restoreUnit passes a null through, so `!!` makes lineHeight required, while textIndent,
      // platformStyle, lineHeightStyle and textMotion may be null.
      val lineHeight = (restoreUnit(list[2]) as d1.o_2?)!!.a
      val textIndent = restoreSaved(R0.C_2.m, list[3]) as c1.q_2?
      val platformStyle = restoreSaved(R0.D_2.a, list[4]) as R0.v_2?
      val lineHeightStyle = restoreSaved(R0.C_2.w, list[5]) as c1.i_2?
      val lineBreak = (restoreSaved(R0.D_2.b, list[6]) as c1.e_2?)!!.a
      val hyphens = (list[7] as c1.d_2?)!!.a
      val textMotion = restoreSaved(R0.D_2.c, list[8]) as c1.s_2?
      R0.t_2(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion)
    }
    6 -> {
      val list = value as List<Any?>
      // restoreColor turns a saved false into a color rather than null, so `!!` fails only on a
      // null slot.
      val color = restoreColor(list[0])!!.a
      val fontSize = (restoreUnit(list[1]) as d1.o_2?)!!.a
      // Index 5 of the list is never read, and its place in the constructor call receives null.
      val fontWeight = restoreSaved(R0.C_2.n, list[2]) as V0.t_2?
      val fontStyle = list[3] as V0.p_2?
      val fontSynthesis = list[4] as V0.q_2?
      val fontFeatureSettings = list[6] as String?
      val letterSpacing = (restoreUnit(list[7]) as d1.o_2?)!!.a
      val baselineShift = restoreSaved(R0.C_2.o, list[8]) as c1.a_2?
      val geometricTransform = restoreSaved(R0.C_2.l, list[9]) as c1.p_2?
      val localeList = restoreSaved(R0.C_2.u, list[10]) as Y0.b_2?
      val background = restoreColor(list[11])!!.a
      val decoration = restoreSaved(R0.C_2.k, list[12]) as c1.l?
      val shadow = restoreSaved(R0.C_2.q, list[13]) as o0.H_2?
      R0.E_2(color, fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow, 49184)
    }
    7 -> {
      val list = value as List<Any?>
      val includeFontPadding = (list[0] as Boolean?)!!
      (list[1] as R0.j_2?)!!
      R0.v_2(includeFontPadding)
    }
    8 -> c1.e_2(value as Int)
    9 -> {
      val list = value as List<Any?>
      val linearity = (list[0] as c1.r_2?)!!.a
      val subpixel = (list[1] as Boolean?)!!
      c1.s_2(linearity, subpixel)
    }
    // Only a lowercase first character is changed, titlecased in the default locale. "news"
    // becomes "News", "News" stays as it is, and an empty string is returned unchanged.
    10 -> (value as String).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    11 -> {
      value as List<*>
      Unit
    }
    12 -> {
      value as W0.j_2
      Unit
    }
    20 -> {
      val offset = value as n0.b_2
      val packed = offset.a
      // Unspecified offsets map to the shared unspecified vector.
      if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
        v.n_2(Float.fromBits((packed shr 32).toInt()), Float.fromBits((offset.a and 0xffffffffL).toInt()))
      } else {
        U.N_2.a
      }
    }
    21 -> {
      val vector = value as v.n_2
      // This is the reverse of kind 20. The low word is masked because toLong sign-extends: -1.0f,
      // with bits 0xBF800000, would otherwise fill the high word with ones.
      n0.b_2((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
    }
    22 -> {
      value!!
      throw ClassCastException()
    }
    24 -> {
      val episode = value as EpisodeWithContext
      CardActions.open(episodeRoute(episode, null))
      Unit
    }
    // This and kind 26 give the same answer, and a null value gives false.
    25 -> value is QuicksilverCard
    26 -> value is QuicksilverCard
    27 -> (value as Episode).cover
    28 -> {
      val episode = value as Episode
      // Falls back to the cover when the episode has no poster.
      episode.poster ?: episode.cover
    }
    else -> ValueConverter(kind).invoke(value)
  }

  // A saved `false` or null stands for a missing value; anything else goes through the saver's restore function.
  private fun restoreSaved(saver: T3.k_2, saved: Any?): Any? =
    if (saved == false || saved == null) null else (saver.m as (Any?) -> Any?)(saved)

  /**
   * Unlike restoreSaved, a saved false is not treated as missing and is handed to the restore
   * function.
   */
  private fun restoreUnit(saved: Any?): Any? =
    if (saved != null) (R0.C_2.s.l as (Any?) -> Any?)(saved) else null

  // A saved `false` stands for the unspecified color.
  private fun restoreColor(saved: Any?): o0.r_2? =
    if (saved != null) {
      if (saved == false) o0.r_2(o0.r_2.g) else o0.r_2(o0.n_2.c(saved as Int))
    } else {
      // A null slot stays null, so callers that apply `!!` reject a missing color.
      null
    }
}
