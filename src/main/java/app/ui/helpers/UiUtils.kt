package app.ui.helpers

/**
 * Small shared helpers of the screens.
 */
object UiUtils {
    /**
     * The key of one signed-in user on one server, e.g. "<server id>:<user id>". Live-TV data is
     * stored and looked up under it.
     */
    @JvmStatic
    fun serverUserKey(serverId: Any, userId: Any): String = "$serverId:$userId"
}
