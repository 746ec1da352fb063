package app.iptv

import app.image.loader.DispatchTask

// Kotlin entry points of the Java value classes of this package: their constructors and copy
// functions with the parameter names and defaults that the Kotlin callers use.

private typealias JavaAccount = IptvAccount
private typealias JavaLiveTvState = LiveTvState

fun IptvAccount(server: String, username: String, password: String, playlistTypes: Set<String> = setOf("ts")): IptvAccount =
    JavaAccount(server, username, password, playlistTypes.toList())

@Suppress("UNCHECKED_CAST")
fun IptvAccount.copy(server: String = this.server, outputFormats: List<String> = formats as List<String>): IptvAccount =
    JavaAccount(server, username, password, outputFormats)

fun LiveTvState(identity: String? = null, loading: Boolean = false): LiveTvState = JavaLiveTvState(0, identity, loading)

val LiveTvState.providerState: ChannelGroups get() = snapshot
val LiveTvState.filter: String get() = category
val LiveTvState.selectedChannelId: String? get() = selectedChannel

@Suppress("UNCHECKED_CAST")
fun LiveTvState.copy(
    providerState: ChannelGroups = snapshot,
    loading: Boolean = this.loading,
    message: String? = this.message,
    programs: Map<String, List<IptvProgram>> = this.programs as Map<String, List<IptvProgram>>,
    filter: String = category,
    query: String = this.query,
    selectedChannelId: String? = selectedChannel,
    selectedTime: Long = this.selectedTime,
    windowStart: Long = this.windowStart,
): LiveTvState = JavaLiveTvState(
    identity, providerState, loading, message, programs, filter, query, selectedChannelId, selectedTime, windowStart,
)

/** The login state of one scope: which scope, whether it has an account, a revision and an error. */
typealias LoadedState = IptvSyncState

/** The state before anything is known, at [revision]. */
fun LoadedState(revision: Long = 0L): IptvSyncState = IptvSyncState(null, false, revision, null)

/** The scope key of the signed-in server user, or null when nobody is signed in. */
internal fun DispatchTask.run(): String? = (this as Function0<*>).invoke() as String?

/** [recent] with [channelId] moved to the front, each id once. */
fun pushRecent(channelId: String, recent: List<*>): List<String> =
    listOf(channelId) + recent.map { it.toString() }.filter { it != channelId }

/** A guide entry, by the name the guide refresh uses. */
typealias Program = IptvProgram
