package app.home

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.RowPresenter
import app.catalog.CardActions
import app.grid.EmptyUnbindPresenter
import navigation.Destinations
import navigation.Navigator
import org.daldano.androidtv.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Presents the home's tonight row ([NumberedChannel]) in a [TonightView]: the hero card with its
 * play and secondary buttons, and up to two next episodes beside it. Kind 0 is the home's row.
 */
class FeaturedRowPresenter(val kind: Int) : RowPresenter(), KoinComponent {
    init {
        // The same header as the home's list rows: hidden when the row has no title.
        headerPresenter = EmptyUnbindPresenter().apply { isNullItemVisibilityGone = true }
    }

    override fun createRowViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(TonightView(parent.context))

    override fun onBindRowViewHolder(holder: ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)
        val row = item as NumberedChannel
        val view = holder.view as TonightView
        val content = row.content
        val hero = content.hero
        val context = view.context
        view.items = content.items
        view.kickerView.text = hero.eyebrow
        view.titleView.text = hero.title
        view.metaView.text = hero.meta
        view.detailView.text = hero.rating
        view.detailView.visibility = if (hero.rating == null) View.GONE else View.VISIBLE
        // The clip level runs from 0 to 10000, so 1 percent is 100.
        view.progressDrawable.level = hero.progressPercent.coerceIn(0, 100) * 100
        view.progressLabel.text = hero.leftLabel
        view.progressRow.visibility = if (hero.progressPercent > 0) View.VISIBLE else View.GONE
        view.image.load(hero.backdropUrl, hero.backdropBlurHash, null, 16.0 / 9.0)
        view.primaryButton.text = hero.playLabel
        when (hero.secondary) {
            TonightAction.StartOver -> view.secondaryButton.setText(R.string.detail_start_over)
            TonightAction.Details -> view.secondaryButton.setText(R.string.detail_series)
            null -> Unit
        }
        view.secondaryButton.visibility = if (hero.secondary == null) View.GONE else View.VISIBLE
        // One hero view per next episode; the views beyond the list are hidden.
        val next = content.next.filterIsInstance<TonightNextContent>()
        view.itemViews.forEachIndexed { index, itemView ->
            val heroView = itemView as TonightHeroView
            val episode = next.getOrNull(index)
            if (episode == null) {
                heroView.visibility = View.GONE
                heroView.backdrop.clear()
                heroView.setOnClickListener(null)
                heroView.onFocusChangeListener = null
            } else {
                heroView.visibility = View.VISIBLE
                heroView.titleView.text = episode.title
                heroView.metaView.text = episode.where
                heroView.subtitleView.text = episode.runtime
                heroView.backdrop.load(episode.imageUrl, episode.blurHash, null, 16.0 / 9.0)
                val key = NextEpisodeKey(episode.episodeId)
                heroView.setOnClickListener(TonightClickListener(view, key, 0))
                heroView.onFocusChangeListener = TonightFocusListener(view, key, 0)
            }
        }
        // A kept selection that this content no longer has falls back to the play button.
        if (view.selected != null && !content.items.contains(view.selected)) view.selected = null
        view.primaryAction = { key: Any? -> onAction(content, key as TonightItemKey?) }
    }

    override fun onUnbindRowViewHolder(holder: ViewHolder) {
        val view = holder.view as TonightView
        view.image.clear()
        view.primaryAction = { _: Any? -> }
        super.onUnbindRowViewHolder(holder)
    }

    /** Plays or opens what the clicked part of the tonight row stands for. */
    fun onAction(content: TonightContent, key: TonightItemKey?) {
        val hero = content.hero
        when (key) {
            is PlayKey -> CardActions.onItemSelected(hero.playItem)
            is SecondaryKey -> when (hero.secondary) {
                TonightAction.StartOver -> CardActions.onItemSelected(hero.startOverItem ?: hero.playItem)
                TonightAction.Details -> hero.seriesId?.let { get<Navigator>().navigate(Destinations.seriesDetail(it, null)) }
                null -> Unit
            }
            is NextEpisodeKey -> content.next.filterIsInstance<TonightNextContent>()
                .firstOrNull { it.episodeId == key.episodeId }
                ?.let { CardActions.onItemSelected(it.item) }
            else -> Unit
        }
    }
}
