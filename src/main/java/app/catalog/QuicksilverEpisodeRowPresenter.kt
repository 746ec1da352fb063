/*
 * Leanback presenter that builds and binds episode cards. onCreateViewHolder sizes a
 * QuicksilverEpisodeView to the screen and styles it. onBindViewHolder fills the view from a
 * QuicksilverEpisodeRow, using the session token for image auth. onUnbindViewHolder clears
 * listeners, the image and the text so a recycled view shows nothing stale. The card itself never
 * takes focus; its two action buttons do.
 */
package app.catalog

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.quicksilver.QuicksilverUtils
import app.quicksilver.SessionManager2
import org.daldano.androidtv.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.DimenUtils
import util.MathUtils

public class QuicksilverEpisodeRowPresenter : Presenter(), KoinComponent {
  /**
   * The session manager is resolved from Koin on first access, with synchronized lazy
   * initialization.
   */
  private val koinLazy: Lazy<SessionManager2> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

  override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
    val view = QuicksilverEpisodeView(parent.getContext())
    val screenWidth = parent.getResources().getDisplayMetrics().widthPixels
    val horizontalMargins = DimenUtils.dpToPx(parent.getContext(), 72) * 2
    val maxWidth = DimenUtils.dpToPx(parent.getContext(), 1420)
    // Width is 86% of the screen, capped at 1420dp and at the screen width minus 72dp on each
    // side, then raised to at least 360dp. For example, a 1920px screen with 1dp equal to 1px
    // gives 1651, which is capped to 1420; the margin cap of 1920-144=1776 leaves it at 1420.
    var preferredWidth = MathUtils.roundToInt(screenWidth * 0.86F).coerceAtMost(maxWidth)
    preferredWidth = preferredWidth.coerceAtMost(screenWidth - horizontalMargins)
    val minimumWidth = DimenUtils.dpToPx(parent.getContext(), 360)
    // The minimum is applied after both caps, so on very narrow screens it wins over the margin
    // cap.
    if (preferredWidth < minimumWidth) preferredWidth = minimumWidth
    view.setLayoutParams(ViewGroup.LayoutParams(preferredWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
    view.setFocusable(false)
    view.setFocusableInTouchMode(false)
    // The card is not focusable itself, so focus passes to the action buttons inside it.
    view.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS)
    view.setBackground(view.getContext().getDrawable(R.drawable.quicksilver_surface))
    view.setForeground(view.getContext().getDrawable(R.drawable.app_selectable_card_scrim))
    view.setPadding(
        DimenUtils.dpToPx(view.getContext(), 18),
        DimenUtils.dpToPx(view.getContext(), 14),
        DimenUtils.dpToPx(view.getContext(), 18),
        DimenUtils.dpToPx(view.getContext(), 14),
    )
    return Presenter.ViewHolder(view)
  }

  override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
    // Items that are not a QuicksilverEpisodeRow leave the view untouched.
    val row = item as? QuicksilverEpisodeRow ?: return
    val episodeView = viewHolder.view as QuicksilverEpisodeView
    // With a null token no auth headers are passed and the image loads without them.
    val authToken = koinLazy.value.sessionToken.value as String?

    val imageUrl = row.imageUrl
    val blurHash = row.blurHash
    val aspectRatio = row.aspectRatio
    val title = row.title
    val subtitle = row.subtitle
    val detail = row.detail
    val primaryAction = row.primaryAction
    val secondaryAction = row.secondaryAction
    val played = row.played
    val progressPercent = row.progressPercent

    episodeView.imageView.load(
        imageUrl,
        blurHash,
        episodeView.placeholder,
        aspectRatio,
        12,
        authToken?.let(QuicksilverUtils::authHeaders),
        false,
    )
    episodeView.titleView.text = title
    episodeView.detailView.text = subtitle
    // The row's subtitle fills detailView and its detail fills subtitleView; each view is hidden
    // when its text is blank.
    episodeView.detailView.visibility = if (subtitle.isBlank()) View.GONE else View.VISIBLE
    episodeView.subtitleView.text = detail
    episodeView.subtitleView.visibility = if (detail.isBlank()) View.GONE else View.VISIBLE

    episodeView.primaryActionView.apply {
      isFocusable = true
      isDuplicateParentStateEnabled = false
      // Each button's listener carries the row and an index: 0 for the primary action and 1 for
      // the secondary.
      setOnClickListener(EpisodeRowClickListener(row, 0))
    }
    episodeView.secondaryActionView.apply {
      isFocusable = true
      isDuplicateParentStateEnabled = false
      setOnClickListener(EpisodeRowClickListener(row, 1))
    }
    episodeView.primaryActionView.text = primaryAction
    episodeView.secondaryActionView.text = secondaryAction.orEmpty()
    // The secondary button shows only when both a label and a secondary queue item are present.
    episodeView.secondaryActionView.visibility =
      if (secondaryAction != null && row.secondaryQueueItem != null) View.VISIBLE else View.GONE
    // The queued badge follows the played flag.
    episodeView.queuedBadge.visibility = if (played) View.VISIBLE else View.GONE
    episodeView.progressBar.progress = progressPercent
    // Only partially watched episodes show progress
    episodeView.progressBar.visibility =
      if (progressPercent > 0 && progressPercent < 100 && !played) {
        View.VISIBLE
      } else {
        View.GONE
      }
  }

  /**
   * Resets everything that bind sets, so a recycled view keeps no listener referencing the old row
   * and no old image.
   */
  override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
    val episodeView = viewHolder.view as? QuicksilverEpisodeView ?: return
    episodeView.primaryActionView.setOnClickListener(null)
    episodeView.secondaryActionView.setOnClickListener(null)
    episodeView.imageView.clear()
    episodeView.imageView.setImageDrawable(null)
    episodeView.titleView.text = ""
    episodeView.detailView.text = ""
    episodeView.subtitleView.text = ""
    episodeView.primaryActionView.text = ""
    episodeView.secondaryActionView.text = ""
    episodeView.secondaryActionView.visibility = View.GONE
    episodeView.queuedBadge.visibility = View.GONE
    episodeView.progressBar.progress = 0
    episodeView.progressBar.visibility = View.GONE
  }
}
