/*
 * Builds and tweaks small text UI pieces and does file, UUID and Parcelable chores. createTextView
 * relies on styleTextView for its font and size, so both must agree on the single-line, ellipsized
 * look. The other helpers are independent and hold no shared state.
 */
package app.fonts

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.TextView
import app.catalog.QuicksilverUtils
import ui.DimenUtils
import java.io.File
import java.util.UUID
import androidx.core.content.res.ResourcesCompat
import org.daldano.androidtv.R

// The project helpers of this file; the library copies it also held stand in FontUtilsLibraryCopies.kt and the
// parts not compiled yet in FontUtilsPending.kt (both left out of the build).
class FontUtils private constructor() {
    companion object {
        /**
         * Yields s, two spaces, then s2 in bold; the span starts after the spaces. For s="Ab",
         * s2="C" the bold covers index 4 to 5, and the exclusive flags keep text appended later at
         * either edge unbolded.
         */
        fun appendBoldSuffix(s: String, s2: String): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder(s)
            spannableStringBuilder.append("  ")
            val length: Int = spannableStringBuilder.length
            spannableStringBuilder.append(s2)
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), length, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableStringBuilder
        }

        /**
         * Sets the text at 14 and bold through styleTextView, makes the view focusable and
         * clickable, and converts the 15 dp horizontal padding to pixels through DimenUtils.
         */
        fun createTextView(context: Context): TextView {
            val textView = TextView(context)
            textView.styleTextView(14.0f, true)
            textView.setGravity(17)
            textView.setFocusable(true)
            textView.setClickable(true)
            textView.setBackground(context.getDrawable(R.drawable.forced_transparent_button))
            QuicksilverUtils.getColorStateListCompat(context, R.color.text_secondary).let {
                textView.setTextColor(it)
            }
            textView.setPadding(DimenUtils.dpToPx(context, 15), 0, DimenUtils.dpToPx(context, 15), 0)
            return textView
        }

        /**
         * Null, blank and malformed strings all give null, since runCatching swallows the
         * exception UUID.fromString throws.
         */
        fun parseUuidOrNull(str: String?): UUID? {
            return runCatching {
                if (str.isNullOrBlank()) null else UUID.fromString(str)
            }.getOrNull()
        }

        /**
         * mkdirs runs first so a fresh root exists; if listFiles still returns null, nothing is
         * deleted. Only directories whose names start with "session-" (case-sensitive) are
         * removed, and plain files keep their place.
         */
        fun deleteSessionDirectories(rootDir: File) {
            rootDir.mkdirs()
            rootDir.listFiles()?.let { files ->
                val sessionDirs = ArrayList<File>()
                for (file in files) {
                    if (file.isDirectory() && file.name.startsWith("session-", false)) {
                        sessionDirs.add(file)
                    }
                }
                for (dir in sessionDirs) {
                    dir.deleteRecursively()
                }
            }
        }

        /**
         * Copies by writing to a parcel and reading it back. Rewinding to position 0 is needed
         * before the read, and finally recycles the parcel even when the creator throws.
         */
        public fun <T : Parcelable> copyParcelable(parcelable: T?, creator: Parcelable.Creator<T>): T? {
            if (parcelable == null) {
                return null
            }
            val parcel: Parcel = Parcel.obtain()
            try {
                parcelable.writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                return creator.createFromParcel(parcel)
            } finally {
                parcel.recycle()
            }
        }

        /**
         * Picks one of two font resources by isBold, then forces a single line ending in an
         * ellipsis with no extra font padding.
         */
        @JvmStatic
        public fun TextView.styleTextView(size: Float, isBold: Boolean) {
            this.setTypeface(ResourcesCompat.getFont(this.context, if (isBold) 2131296261 else 2131296260))
            this.setTextSize(size)
            this.setIncludeFontPadding(false)
            this.setSingleLine()
            this.setEllipsize(TextUtils.TruncateAt.END)
        }
    }
}
