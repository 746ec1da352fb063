package app.state

/** The sign-in screen's state while a sign-in runs ("signing in"). */
object LoadingState

/** The sign-in screen's state after "next" with a blank email: the email is asked for. */
object EmailRequiredState
