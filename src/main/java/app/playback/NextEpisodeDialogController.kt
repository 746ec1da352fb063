/*
 * Fetches the episode after a given one and shows a dialog that either counts down to play it or
 * waits for the user. loadNextEpisode calls the API and hands a found episode to
 * showNextEpisodeDialog, which may start startAutoDismiss to press Play on a timer. Before showing
 * and before playing, the session generation is checked against the current session, so a result
 * from an older session never plays. The dialog, countdown job, skipCount and startTime are shared
 * across these calls. onFinished runs when the flow ends without playing, and player.play runs
 * when it plays.
 */
package app.playback

import android.app.AlertDialog
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import api.ApiException
import api.EpisodeWithContext
import app.logging.Log2
import app.quicksilver.SessionManager2
import app.quicksilver.SessionState
import app.preference.UserPreferences
import androidx.fragment.app.Fragment as ScreenFragment
import org.daldano.androidtv.R.plurals
import org.daldano.androidtv.R.string
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.ceil
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NextEpisodeDialogController(
    val activity: ScreenFragment,
    private val userPreferences: UserPreferences,
    private val apiSession: SessionManager2,
    private val player: NextEpisodePlayer,
    private val onFinished: () -> Unit,
) {
    /**
     * Set when the retry button relaunches loading in the view lifecycle scope.
     */
    var loadJob: Job? = null
    private var countdownJob: Job? = null
    /**
     * The dialog on screen; its cancel, negative and dismiss handlers set it back to null.
     */
    private var dialog: AlertDialog? = null

    // Compared against the playback settings to decide whether the dialog counts down
    var skipCount = 0
    /**
     * Start of the current skip window on the monotonic elapsedRealtime clock. It is reset
     * together with skipCount after an episode plays from a prompt that waited for the user.
     */
    private var startTime = SystemClock.elapsedRealtime()

    /**
     * A null response or episode ends the flow through onFinished. A found episode is shown only
     * while the fragment is added and the generation still matches; otherwise it is dropped
     * without calling onFinished. An ApiException is logged and, while the fragment is added, a
     * retry prompt relaunches this method with the same arguments.
     */
    suspend fun loadNextEpisode(
        episodeId: Long,
        session: SessionState,
    ) {
        try {
            val response = session.api.getNextEpisode(episodeId)
            val episode = response?.episode
            if (episode == null) {
                // Did not find the next episode.
                onFinished()
                return
            }
            // Show the next episode dialog if the fragment is still added and the session is unchanged.
            if (activity.isAdded) {
                val current = apiSession.stateHolder.value as SessionState?
                if (current != null && current.generation == session.generation) {
                    showNextEpisodeDialog(episode, session.generation)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine ends as cancelled.
            throw e
        } catch (e: ApiException) {
            Log2.logger.error(e, "Unable to load next episode")
            // Ask if user wants to retry loading the next episode
            if (!activity.isAdded) return
            dialog =
                AlertDialog
                    .Builder(activity.requireContext())
                    .setTitle(string.load_next_episode_message)
                    .setPositiveButton(string.load_next_episode_button) { _, _ ->
                        loadJob =
                            activity.viewLifecycleOwner.lifecycleScope.launch {
                                loadNextEpisode(episodeId, session)
                            }
                    }
                    .setNegativeButton(android.R.string.cancel) { _, _ ->
                        dialog = null
                        onFinished()
                    }.setOnCancelListener {
                        dialog = null
                        onFinished()
                    }.show()
        }
    }

    private fun showNextEpisodeDialog(
        episode: EpisodeWithContext,
        generation: Long,
    ) {
        val settings = userPreferences[UserPreferences.playbackSettings]
        // True when the setting's autoPlay is on and either skipCount has reached the setting or
        // skipWindow has passed since startTime: the prompt then waits for the user. With a 60 s
        // window and startTime 70 s ago, this is true even with skipCount 0.
        val awaitUser =
            settings.autoPlay &&
                (
                    skipCount >= settings.skipCount ||
                        SystemClock.elapsedRealtime() - startTime >= settings.skipWindow.inWholeMilliseconds
                )
        // Stops a second play when both the Play button and the countdown timeout fire.
        var isDismissed = false

        // Plays the episode once, as long as the session has not changed.
        fun onDismissNextEpisodeDialog() {
            if (isDismissed) return
            // If the session has changed, nothing plays and the flag stays false.
            val current = apiSession.stateHolder.value as SessionState?
            if (current != null && current.generation == generation) {
                isDismissed = true
                countdownJob?.cancel()
                dialog?.dismiss()
                // Only a prompt that waited for the user resets the window: skipCount goes to 0
                // and startTime to now.
                if (awaitUser) {
                    skipCount = 0
                    startTime = SystemClock.elapsedRealtime()
                }
                player.play(episode)
            }
        }

        val builder =
            AlertDialog
                .Builder(activity.requireContext())
                .setTitle(activity.getString(if (awaitUser) string.auto_play_next_episode else string.fetching_next_episode_message))
                .setMessage(listOf(episode.seriesTitle, episode.title).joinToString("\n"))
                .setPositiveButton(string.play) { _, _ ->
                    onDismissNextEpisodeDialog()
                }.setNegativeButton(android.R.string.cancel) { _, _ ->
                    countdownJob?.cancel()
                    dialog = null
                    onFinished()
                }.setOnCancelListener {
                    countdownJob?.cancel()
                    dialog = null
                    onFinished()
                }.create()
        dialog = builder
        // Set after create, so every dismissal clears dialog, including the one
        // onDismissNextEpisodeDialog starts.
        builder.setOnDismissListener { dialog = null }
        builder.show()
        // The button exists only once the dialog is shown, so Play takes focus here.
        builder.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus()
        // Play automatically once the countdown ends.
        if (!awaitUser) {
            val title = episode.title
            startAutoDismiss(builder, title) { onDismissNextEpisodeDialog() }
        }
    }

    /**
     * Nothing starts when countdownMs is 0 or less or the fragment is not resumed, so the dialog
     * then waits for the user. The loop runs in the view lifecycle scope, so destroying the view
     * cancels it.
     */
    private fun startAutoDismiss(
        alertDialog: AlertDialog,
        message: String,
        onTimeout: () -> Unit,
    ) {
        val countdownMs = userPreferences[UserPreferences.countdownMs].toInt()
        if (countdownMs > 0 && activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            countdownJob =
                activity.viewLifecycleOwner.lifecycleScope.launch {
                    var secondsRemaining =
                        ceil(countdownMs.milliseconds.inWholeMilliseconds.toDouble() / 1.seconds.inWholeMilliseconds).toInt()
                    while (secondsRemaining > 0) {
                        alertDialog.setMessage(
                            "$message\n${activity.resources.getQuantityString(plurals.autoDismissMessageTemplate, secondsRemaining, secondsRemaining)}",
                        )
                        delay(1.seconds)
                        secondsRemaining--
                    }
                    // Reached only if the job was not cancelled; the isDismissed guard keeps this
                    // from playing twice.
                    onTimeout()
                }
        }
    }
}
