package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.catalog.DetailRootView
import app.catalog.ErrorOverlayView

/** The message overlay in a screen's views: the view itself or the first one inside it. */
fun View.findErrorOverlay(): ErrorOverlayView? {
    if (this is ErrorOverlayView) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).findErrorOverlay()?.let { return it }
        }
    }
    return null
}

/** Shows [messageRes] over the screen with a Retry button that runs [retry]; the loading spinner goes. */
fun Fragment.showRetryError(messageRes: Int, retry: () -> Unit) {
    val root = view ?: return
    (root as? DetailRootView)?.hideLoading()
    root.findErrorOverlay()?.showMessage(messageRes, retry)
}

/** Removes an error message and the loading spinner, once content is shown. */
fun Fragment.clearRetryError() {
    val root = view ?: return
    (root as? DetailRootView)?.hideLoading()
    root.findErrorOverlay()?.hideMessage()
}

/** Hides the message panel and drops its text and button. */
fun ErrorOverlayView.hideMessage() {
    removeCallbacks(hideRunnable)
    messagePanel.removeAllViews()
    messagePanel.visibility = View.GONE
}
