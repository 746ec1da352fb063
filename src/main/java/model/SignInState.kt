package model

import app.server.ServerAddress

/**
 * A step of a sign-in (app.quicksilver.signIn): [Authenticating] first, then one state that ends
 * the attempt.
 */
sealed interface SignInState

/** The credentials are on their way to the server. */
data object Authenticating : SignInState

/** Signed in: the new session is the active one. */
data object Active : SignInState

/** The server refused the name or password (401), or the session came without a token. */
data object InvalidCredentials : SignInState

/** The server knows the account but has disabled it (403 with the code account_disabled). */
data object AccountDisabled : SignInState

/** Too many attempts in a short time (429). */
data object RateLimited : SignInState

/** Any other failure of the server or of the connection to it. */
data object ServerError : SignInState

/** Signed in, but the session could not be made active: [server] has to be reached again. */
data class ReconnectServer(val server: ServerAddress) : SignInState

/** [server] has to be probed (its server info asked) before a session on it can be active. */
data class ProbeAddress(val server: ServerAddress) : SignInState
