/*
 * A Leanback presenter that builds its rows in code. onCreateViewHolder lays out one horizontal
 * row whose children depend on the kind given at construction, and onBindViewHolder fills them
 * from the item, choosing by the holder's type. Fonts and tints are read from the SeasonTabsView
 * when a row is created, and the season progress colour is read again on each bind. Unbinding
 * clears the poster of season rows only. The click listener acts only for kind 0, and NoOpAction
 * is a function object with an empty body.
 */
package app.catalog

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.leanback.widget.Presenter
import org.daldano.androidtv.ui.AsyncImageView
import ui.DimenUtils

/**
 * Draws the items of a [SeasonTabsView]: kind 1 a season tab ([SeasonEntry]: poster, title and
 * watched progress; the selected season is activated), kind 0 an episode line ([EpisodeLine]:
 * number, title, progress, runtime and its watched or up-next mark). Colours, tints and fonts
 * come from the view.
 */
class SeasonTabsPresenter(private val tabs: SeasonTabsView, private val kind: Int) : Presenter() {

    /**
     * Keeps the season row's poster and two text views, so binding does not have to search the
     * view tree.
     */
    private class SeasonHolder(view: View, val poster: AsyncImageView, val title: TextView, val progress: TextView) : ViewHolder(view)

    /**
     * Keeps the episode row's five parts in the order they are added: number, then a column of
     * title over bar, then duration and mark.
     */
    private class EpisodeHolder(
        view: View,
        val number: TextView,
        val title: TextView,
        val progress: ProgressBar,
        val duration: TextView,
        val mark: TextView,
    ) : ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            isFocusable = true
            isFocusableInTouchMode = true
            // The row is focusable so Leanback can move focus onto it, and its background is the
            // view's chip background (argument 8) wrapped by the view's state drawable.
            background = SeasonTabsView.createStateDrawable(tabs.createChipBackground(tabs.chipBackgroundColor, 8), null)
            val padding = dp(context, 8)
            setPadding(padding, dp(context, 6), padding, dp(context, 6))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        /**
         * Kind 1 builds a season row and returns early; any other kind value, not just 0, falls
         * through to the episode layout.
         */
        if (kind == 1) {
            val poster = AsyncImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            row.addView(poster, LinearLayout.LayoutParams(dp(context, 36), dp(context, 54)))
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val title = text(context, tabs.mediumFont, 14f, tabs.focusedChipTint)
            val progress = text(context, tabs.regularFont, 11f, tabs.dimTint)
            column.addView(title)
            column.addView(progress)
            // A width of 0 with weight 1 lets the text column take all the width the poster
            // leaves.
            row.addView(column, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                marginStart = dp(context, 10)
            })
            return SeasonHolder(row, poster, title, progress)
        }
        val number = text(context, tabs.boldFont, 12f, tabs.dimTint)
        row.addView(number, LinearLayout.LayoutParams(dp(context, 44), ViewGroup.LayoutParams.WRAP_CONTENT))
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = text(context, tabs.mediumFont, 14f, tabs.focusTint)
        val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            // A 0 to 1000 scale keeps three decimal places of the fractional progress set when
            // binding.
            max = 1000
            progressTintList = tabs.selectedChipTint
        }
        column.addView(title)
        column.addView(progress, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 3)).apply {
            topMargin = dp(context, 3)
        })
        /**
         * This column takes the space between the fixed-width number and the wrapped duration and
         * mark views.
         */
        row.addView(column, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val duration = text(context, tabs.regularFont, 12f, tabs.dimTint)
        row.addView(duration, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = dp(context, 12)
        })
        val mark = text(context, tabs.boldFont, 11f, tabs.selectedChipTint)
        row.addView(mark, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = dp(context, 12)
        })
        return EpisodeHolder(row, number, title, progress, duration, mark)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // The holder type, not the item, picks the branch, so the item must be the matching
        // SeasonEntry or EpisodeLine or the cast throws.
        when (viewHolder) {
            is SeasonHolder -> {
                val entry = item as SeasonEntry
                viewHolder.view.isActivated = entry.selected
                viewHolder.title.text = entry.title
                viewHolder.progress.text = entry.progress.label
                // An empty label collapses the progress line, leaving only the title beside the
                // poster.
                viewHolder.progress.visibility = if (entry.progress.label.isEmpty()) View.GONE else View.VISIBLE
                // A watched season's progress shows in the accent colour.
                viewHolder.progress.setTextColor(if (entry.progress.watched) tabs.selectedChipTint else tabs.dimTint)
                // The 2.0 / 3.0 ratio matches the 36 by 54 dp poster frame.
                viewHolder.poster.load(entry.imageUrl, entry.blurHash, tabs.chipDrawable, 2.0 / 3.0)
            }
            is EpisodeHolder -> {
                val line = item as EpisodeLine
                viewHolder.number.text = line.number
                viewHolder.title.text = line.title
                val progress = line.progress
                viewHolder.progress.visibility = if (progress == null) View.GONE else View.VISIBLE
                // A progress of 0.42 becomes 420 of 1000. Null writes 0, so a recycled, hidden bar
                // keeps no old value.
                viewHolder.progress.progress = ((progress ?: 0f) * 1000f).toInt()
                viewHolder.duration.text = line.duration
                viewHolder.duration.visibility = if (line.duration == null) View.GONE else View.VISIBLE
                // Up next wins over played, so an episode with both shows only UP NEXT; with
                // neither, the text is cleared and the mark is hidden.
                viewHolder.mark.text = when {
                    line.upNext -> "UP NEXT"
                    line.played -> "\u2713"
                    else -> null
                }
                viewHolder.mark.visibility = if (line.upNext || line.played) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Only season rows hold a poster, so episode rows need nothing here.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder as? SeasonHolder)?.poster?.clear()
    }

    /**
     * Every text is one line ending in an ellipsis, so a long title is cut short rather than
     * making the row taller.
     */
    private fun text(context: Context, font: android.graphics.Typeface?, sizeSp: Float, colors: android.content.res.ColorStateList): TextView =
        TextView(context).apply {
            typeface = font
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            setTextColor(colors)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }

    private fun dp(context: Context, value: Int): Int = DimenUtils.dp(context, value)
}

/** Click on a [SeasonTabsView] part; kind 0 is the progress chip, which runs the view's provider. */
class SeasonTabsClickListener(private val kind: Int, private val view: SeasonTabsView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind other than 0 makes the click do nothing.
        if (kind == 0) view.provider.invoke()
    }
}

/** The action that does nothing: a [SeasonTabsView]'s chip action until one is set. */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
