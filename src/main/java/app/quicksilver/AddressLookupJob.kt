/*
 * Normalizes an address and fetches that server's info with the repository's client.
 */
package app.quicksilver

import api.ApiClient

suspend fun lookupAddress(address: String, resolver: QuicksilverRepository) =
    ApiClient(QuicksilverUtils.normalizeAddress(address), null, resolver.client).getServerInfo()
