/*
 * Binds LiveChannelCard items into ChannelCardView cards for a Leanback row. Text, the progress
 * split and the end time are set on every bind, while the logo loads asynchronously through the
 * shared Coil ImageLoader. Each card remembers its in-flight request and the logo URL it last
 * showed, so rebinding the same logo is skipped, and unbinding or a new logo disposes the old
 * request first.
 */
package app.home

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.leanback.widget.Presenter
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import org.daldano.androidtv.R
import java.text.DateFormat
import java.util.Date

class ChannelCardPresenter(private val imageLoader: ImageLoader) : Presenter() {
    /**
     * Filled on the first bind that shows an end time, so the system time format is looked up once
     * per presenter.
     */
    var timeFormat: DateFormat? = null

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val ctx = parent!!.context
        val cardView = ChannelCardView(ctx)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val cardView = viewHolder.view as? ChannelCardView ?: return
        if (item !is LiveChannelCard) return

        val ctx = cardView.context
        val v = cardView.binding
        val progressBar = v.progress
        val propertyName = item.name
        val programTitle = item.programTitle

        v.title.text = propertyName
        // Badge text is the first letter or digit of the name, uppercased, for example "3sat"
        // gives "3"; a name with neither gives an empty badge.
        v.letter.text = propertyName.firstOrNull { it.isLetterOrDigit() }?.toString()?.uppercase()
            .orEmpty()
        v.program.text = programTitle ?: propertyName

        val permille = item.progressPermille
        val programEnd = item.programEnd
        // The progress bar and end time need all three values; a card without a current programme
        // shows the no-programme string instead.
        if (programTitle == null || permille == null || programEnd == null) {
            progressBar.visibility = View.GONE
            v.time.text = ctx.getString(R.string.channel_card_no_programme)
        } else {
            // The two weights split the bar out of 1000, for example permille 250 gives 250 : 750,
            // so a quarter is filled.
            progressBar.visibility = View.VISIBLE
            (v.startLayout.layoutParams as LinearLayout.LayoutParams).weight =
                permille.toFloat()
            (v.endLayout.layoutParams as LinearLayout.LayoutParams).weight =
                1000f - permille
            progressBar.requestLayout()

            val format = timeFormat ?: android.text.format.DateFormat
                .getTimeFormat(ctx)
                .also { timeFormat = it }
            v.time.text = ctx.getString(
                R.string.channel_card_end_time,
                format.format(Date(programEnd))
            )
        }

        cardView.contentDescription = listOfNotNull(propertyName, programTitle).joinToString(", ")

        val logo = item.logo
        // Only the success listener sets shownLogo, so a load that failed or is still pending is
        // requested again on the next bind.
        if (cardView.shownLogo == logo) {
            return
        }
        cardView.logoRequest?.dispose()
        cardView.logoRequest = null
        cardView.shownLogo = null
        v.logo.setImageDrawable(null)
        v.letter.visibility = View.VISIBLE
        // Only http and https values are requested; anything else leaves the letter badge visible
        // over an empty image.
        if (!logo.startsWith("http://") && !logo.startsWith("https://")) {
            return
        }
        val request = ImageRequest.Builder(cardView.context)
            .data(logo)
            .target(v.logo)
            .listener { _, _ ->
                v.letter.visibility = View.INVISIBLE
                // Runs on success only: it hides the letter badge and records the logo so later
                // binds can skip it.
                cardView.shownLogo = logo
            }
            .build()
        cardView.logoRequest = imageLoader.enqueue(request)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val cardView = viewHolder.view as? ChannelCardView ?: return

        // Disposing here stops a recycled view from receiving the logo of its previous item.
        cardView.logoRequest?.dispose()
        cardView.logoRequest = null
        cardView.shownLogo = null
        cardView.binding.logo.setImageDrawable(null)
    }
}
