package app.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.iptv.ChannelViewModel
import app.iptv.TimeShiftManager
import app.ui.helpers.guideScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The Live TV tab (navigation.Destinations.liveTvDestination): hosts the live-TV guide screen. */
class GuideFragment : Fragment() {
    private val channelViewModel: ChannelViewModel by viewModel()
    private val timeShiftManager: TimeShiftManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { guideScreen(channelViewModel, timeShiftManager) } }
        }

    // While the screen shows, its channels and guide are refreshed (the login sync and the poller call refreshChannels).
    override fun onStart() {
        super.onStart()
        channelViewModel.active = true
        channelViewModel.refreshChannels(false)
    }

    override fun onStop() {
        channelViewModel.active = false
        super.onStop()
    }

    override fun onDestroy() {
        // The guide's player stops with its screen.
        timeShiftManager.release()
        super.onDestroy()
    }
}
