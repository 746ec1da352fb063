package app.iptv

/** What the media server says about the user's Live TV login. */
interface LoginResult

/** The server could not be asked; the stored login stays as it is. */
object LoginResultUnavailable : LoginResult

/** The server has no Live TV login for this user. */
object LoginResultEmpty : LoginResult

/** Live TV is turned off for this user. */
object LoginResultDisabled : LoginResult

/** The stored login already matches; nothing to do. */
object Unchanged

/** Live TV is off; the stored account and its data go. */
object TurnOff
