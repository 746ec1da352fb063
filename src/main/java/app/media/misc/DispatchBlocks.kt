@file:JvmName("DispatchBlocks")

package app.media.misc

import app.iptv.ChannelSyncTask
import app.iptv.ChannelViewModel

// Suspend blocks that DispatchRunnable (Java) launches; Java can't write a suspend lambda itself.

/** The channel sync of [channelId] ([mode] 0 toggles it as a favourite, else saves it to the recent channels). */
fun channelSync(viewModel: ChannelViewModel, channelId: String, mode: Int): suspend () -> Unit =
    { ChannelSyncTask(viewModel, channelId, mode).invoke() }
