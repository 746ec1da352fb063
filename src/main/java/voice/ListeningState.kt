package voice

/** States of the voice search: what the search bar shows and which notices it toasts. */
sealed interface ListeningState

/** Not listening; the microphone button is ready. */
data object IdleState : ListeningState

/** The device has no speech recognizer. */
data object UnavailableState : ListeningState

/** The recognizer is listening; [partialText] is what it heard so far. */
data class ListeningActive(@JvmField val partialText: String = "") : ListeningState

/** Recognition ended with a result. */
data object CompletedState : ListeningState

/** Recognition failed; [permissionDenied] when it failed for want of the microphone permission. */
data class ErrorState(@JvmField val permissionDenied: Boolean) : ListeningState

/** The answer to the microphone permission request. */
data class PermissionResult(@JvmField val granted: Boolean) : ListeningState
