package app.iptv

import kotlinx.coroutines.flow.update

/** Loads the saved guide of [channels] for the current scope into the Live TV state. */
internal class ChannelLoader(private val viewModel: ChannelViewModel, private val channels: List<IptvChannel>) {
    suspend fun run() {
        val scope = viewModel.state.value.identity ?: return
        if (channels.isEmpty()) return
        val programs = viewModel.repository.loadPrograms(scope, channels)
        viewModel.mutableState.update { state -> state.copy(programs = state.programs as Map<String, List<IptvProgram>> + programs) }
    }
}
