/*
 * Acts as a single callable that picks one of four behaviours by the integer kind, using the
 * constructor's target as captured state and the call argument as input. Kind 6 reads server and
 * user UUIDs from a screen's arguments, resolves both through two repositories and fills an
 * options scope with a titled category holding one action preference. Kind 16 tests captured
 * segments against an id, kind 21 merges playback metrics into an outcome, and kind 23 stores a
 * string in shared preferences. Any other kind throws IllegalArgumentException.
 */
package app.dispatch2

import account.UserScreen as ServerDetailFragment
import android.content.SharedPreferences
import android.os.Build
import api.PlaybackOutcome
import app.bundle.BundleHelper
import app.options.OptionsScope
import app.quicksilver.QuicksilverRepository
import app.quicksilver.ServerCodecRepository
import app.server.ServerAddress
import app.server.ServerUser
import app.ui.tasks.ActionDispatcher
import java.util.UUID
import org.daldano.androidtv.R
import preference.ActionPreference
import preference.PreferenceCategory
import app.quicksilver.NetworkUtils
import app.quicksilver.PlaybackMetrics
import app.timeshift.CapturedSegment

/**
 * One function object whose behaviour is selected by [kind]; [target] is the value it was created with.
 */
public class DispatchingFunction(
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {

    override operator fun invoke(p0: Any?): Any? {
        when (kind) {
            6 -> {
                val out: ServerDetailFragment = target as ServerDetailFragment
                val options: OptionsScope = p0 as OptionsScope
                val sdkInt = Build.VERSION.SDK_INT
                val serverRaw = out.requireArguments()
                // On API 33 and later the id is read through BundleHelper, while older releases
                // use the untyped Bundle.get with a cast.
                val serverValue: Any? = if (sdkInt >= 33) {
                    BundleHelper.getServerUuid(serverRaw)
                } else {
                    serverRaw.get("server_uuid") as UUID?
                }
                // A missing argument fails at once with IllegalArgumentException rather than
                // carrying a null into the lookups below.
                if (serverValue == null) {
                    throw IllegalArgumentException("Missing server id")
                }
                val serverId = serverValue as UUID
                val userRaw = out.requireArguments()
                val userValue: Any? = if (sdkInt >= 33) {
                    BundleHelper.getUserUuid(userRaw)
                } else {
                    userRaw.get("user_uuid") as UUID?
                }
                if (userValue == null) {
                    throw IllegalArgumentException("Missing user id")
                }
                val userId = userValue as UUID
                val serverState = (out.serverStateDelegate as Lazy<*>).value as QuicksilverRepository
                val repo = serverState as QuicksilverRepository
                // The current server list value is searched in order, and an id matching no entry
                // throws.
                val server = (repo.serverList.value as Iterable<*>)
                    .firstOrNull { (it as ServerAddress).id == serverId } as ServerAddress?
                    ?: throw IllegalArgumentException("Server not found")
                // Users are searched only among those returned for the resolved server, so a user
                // id belonging to another server also ends in "User not found".
                val user = ((out.userRepositoryDelegate as Lazy<*>).value as ServerCodecRepository)
                    .getUsersForServer(server)
                    .firstOrNull { (it as ServerUser).userId == userId } as ServerUser?
                    ?: throw IllegalArgumentException("User not found")
                // If the screen has no context, the title is set to null.
                options.title = out.context?.getString(R.string.dlg_delete_user_q, user.name, server.name)
                val item = PreferenceCategory(options.host)
                val dispatcher = ActionDispatcher(out, user, 25)
                val action = ActionPreference(item.context)
                // The dispatcher sets up the preference before it joins the category, and the
                // finished category is appended to the options last.
                dispatcher.invoke(action)
                item.add(action)
                options.items.add(item)
            }
            16 -> {
                val id: Long = target as Long
                val capture: CapturedSegment = p0 as CapturedSegment
                // With a target of 10, a segment with id 12 that is not skipped gives true, while
                // id 9 or any skipped segment gives false.
                return capture.id >= id && !capture.skipped
            }
            21 -> {
                val snapshot: PlaybackMetrics = target as PlaybackMetrics
                val result: PlaybackOutcome = p0 as PlaybackOutcome
                return NetworkUtils.withPlaybackStats(result, snapshot)
            }
            23 -> {
                val prefs: SharedPreferences = target as SharedPreferences
                // commit writes synchronously, and its boolean success result is discarded.
                prefs.edit().putString("process_bindings", p0 as String).commit()
            }
            else -> throw IllegalArgumentException("No DispatchingFunction kind $kind")
        }
        // Kinds 6 and 23 reach this line and return Unit.
        return Unit
    }
}
