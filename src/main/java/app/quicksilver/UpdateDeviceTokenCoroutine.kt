/*
 * Gets Account.deviceToken for the account's context, passes it to client.updateDevice on the IO
 * dispatcher, and returns that call's result unchanged.
 */
package app.quicksilver

import api.MediaServerClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateDeviceToken(client: MediaServerClient, account: DeviceTokenUpdater): Any? {
    val context = account.context
    val preferences = Account.deviceToken(context)

    return withContext(Dispatchers.IO) {
        client.updateDevice(preferences)
    }
}
