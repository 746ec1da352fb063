package app.quicksilver

import app.logging.Log2
import app.server.ServerAddress
import java.util.UUID

// Probe the built-in Quicksilver addresses for [serverId] and save the first one that answers.
suspend fun resolveServer(
    serverId: UUID,
    repository: QuicksilverRepository,
): ServerAddress? {
    // Only the id derived from the built-in addresses can be resolved; any other id returns null
    // without probing anything.
    if (serverId != repository.serverId) return null

    // Addresses are tried in list order. If none answers, nothing is saved and null is returned.
    val resolved =
        QuicksilverUtils.probeAddresses(repository.builtInAddresses) { address ->
            repository.probe(address)
        } ?: return null

    // Log when the answering address differs from the stored one.
    val currentAddress = repository.authStore.getServer(serverId)?.address
    if (currentAddress != resolved.first) {
        Log2.e("Using Quicksilver address %s (was %s)", resolved.first, currentAddress)
    }

    return QuicksilverRepository.saveServer(repository, serverId, resolved.first, resolved.second)
}
