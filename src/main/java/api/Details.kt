package api

import android.content.Context
import java.util.UUID

/**
 * The install ids of this app: one random id for each server, made on the first report to it and
 * kept in the "device_report" preferences, so reports to one server can't be matched with another's.
 */
class Details(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences("device_report", Context.MODE_PRIVATE)

    /** The install id to report to the server at [baseUrl]. */
    @Synchronized
    fun snapshot(baseUrl: String): String {
        val key = "install_id:" + baseUrl.trimEnd('/')
        preferences.getString(key, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        preferences.edit().putString(key, id).apply()
        return id
    }
}
