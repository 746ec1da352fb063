package app.session

import app.auth.AuthenticationStore
import app.quicksilver.SessionManager2

/** The stored accounts and the client of the current one. */
class AccountRepository(
    val authenticationStore: AuthenticationStore,
    val sessionManager: SessionManager2,
)
