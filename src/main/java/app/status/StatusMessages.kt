package app.status

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.catalog.ErrorOverlayView

/** Shows [message] over the fragment's content, with a retry button running [action] if given. */
fun showStatusMessage(fragment: Fragment, @StringRes message: Int, action: (() -> Unit)?) {
    (fragment.view as? ErrorOverlayView)?.showMessage(message, action)
}

/** Hides the message that [showStatusMessage] showed. */
fun hideStatusMessage(fragment: Fragment) {
    val overlay = fragment.view as? ErrorOverlayView ?: return
    overlay.removeCallbacks(overlay.hideRunnable)
    overlay.messagePanel.removeAllViews()
    overlay.messagePanel.visibility = View.GONE
}

/** [showStatusMessage] called on the fragment itself. */
@JvmName("showStatusMessageOn")
fun Fragment.showStatusMessage(@StringRes message: Int, action: (() -> Unit)?) = showStatusMessage(this, message, action)

/** [hideStatusMessage] called on the fragment itself. */
fun Fragment.clearStatusMessage() = hideStatusMessage(this)
