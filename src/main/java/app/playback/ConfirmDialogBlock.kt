/*
 * Ends the current playback session if there is one. Then, only while the calling scope is still
 * active and the fragment is still attached, it shows a confirmation dialog and keeps it in the
 * fragment's errorDialog. The dialog's positive, negative and cancel actions all call back into
 * the fragment.
 */
package app.playback

import android.app.AlertDialog
import android.content.DialogInterface
import app.quicksilver.QuicksilverQueueItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class ConfirmDialogBlock(val session: PlaybackSession?, val owner: PlaybackFragment, val timeoutMillis: Long?, val episode: QuicksilverQueueItem, val message: String?) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        if (session != null) {
            // The position passed is the first non-null of timeoutMillis and the episode's start
            // position, falling back to 0.
            owner.endPlaybackSession(session, timeoutMillis ?: episode.startPositionMs ?: 0L, true)
        }
        if (scope.isActive && owner.isAdded) {
            val builder = AlertDialog.Builder(owner.requireActivity())
            if (message != null) {
                builder.setTitle(2131886818).setMessage(message)
            } else {
                builder.setTitle(2131886811)
            }

            val positiveListener = PlayerDialogClick(owner, episode, timeoutMillis)
            val negativeListener = DialogInterface.OnClickListener { _, _ -> owner.finishIfOffline() }
            val cancelListener = PlayerDialogCancel(0, owner)
            owner.errorDialog = builder.setPositiveButton(2131886814, positiveListener)
                .setNegativeButton(android.R.string.cancel, negativeListener)
                .setOnCancelListener(cancelListener)
                .show()
        }
    }
}
