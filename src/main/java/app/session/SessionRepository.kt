package app.session

import android.content.Context
import app.quicksilver.SessionManager2
import coil3.ImageLoader

/** What screens of the current session need: the context, the image loader and the client. */
class SessionRepository(
    val context: Context,
    val imageLoader: ImageLoader,
    val sessionManager: SessionManager2,
)
