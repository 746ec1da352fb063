package app.state

import androidx.fragment.app.Fragment
import app.catalog.ErrorOverlayView

/** Shows a message over the fragment's content, with a retry button when [retry] is given. */
fun showEmptyState(fragment: Fragment, messageResId: Int, retry: (() -> Any?)?) {
    (fragment.view as? ErrorOverlayView)?.showMessage(messageResId, retry)
}

/** Hides the message shown by [showEmptyState]. */
fun hideEmptyState(fragment: Fragment) {
    val overlay = fragment.view as? ErrorOverlayView ?: return
    overlay.removeCallbacks(overlay.hideRunnable)
    overlay.messagePanel.removeAllViews()
    overlay.messagePanel.visibility = android.view.View.GONE
}
