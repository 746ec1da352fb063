package app.bundle

import android.os.Bundle
import java.util.UUID

/** The server and user ids of a user screen's arguments, read the typed way (API 33 and later). */
object BundleHelper {
    fun getServerUuid(bundle: Bundle): UUID? = bundle.getSerializable("server_uuid", UUID::class.java)

    fun getUserUuid(bundle: Bundle): UUID? = bundle.getSerializable("user_uuid", UUID::class.java)
}
