package app.iptv

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The login states of [source] (LiveTvLoginManager.loginStateFlow) that belong to [accountId];
 * states of another scope, or of none, are skipped.
 */
fun AccountScopedFlow(source: Flow<Any?>, accountId: String): Flow<IptvSyncState> =
    source.filterIsInstance<IptvSyncState>().filter { it.scope == accountId }
