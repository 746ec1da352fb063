package login

import app.iptv.LoginResult

/** Reads the user's Live TV login from the media server (GET /api/me/iptv). */
interface LoginLoader {
    suspend fun load(): LoginResult
}
