/*
 * Checks the guide's rules without a running screen: which channels LiveTvState.visibleChannels
 * returns for a category, a search, favourites and recents, and how ChannelViewModel.setTimeRange
 * clamps a time range. A fixed catalog of four channels in three categories feeds the visible
 * helper, which builds a state for each case and returns the shown ids in order. The time-range
 * test takes the view model from Koin's global context, so Koin must already be started when it
 * runs; stopKoin after each test clears that context for the next one.
 */
package app.guide

import app.iptv.ChannelGroups
import app.iptv.ChannelViewModel
import app.iptv.IptvCatalog
import app.iptv.IptvCategory
import app.iptv.IptvChannel
import app.iptv.LiveTvState
import org.daldano.androidtv.ManifestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/** The guide's rules: which channels a category or a search shows, and the clamp of its time range. */
@RunWith(ManifestRunner::class)
class GuideRulesTest {
    /**
     * news and newsHd share category "10", so "provider:10" selects ids 1 and 4; the catalog's
     * order is 1, 2, 3, 4.
     */
    private val news = IptvChannel("1", "Harbor News", "10", "", "")
    private val coast = IptvChannel("2", "Wild Coast", "20", "", "")
    private val cinema = IptvChannel("3", "Classic Cinema", "30", "", "")
    private val newsHd = IptvChannel("4", "Harbor News HD", "10", "", "")
    private val catalog = IptvCatalog(
        listOf(IptvCategory("10", "News"), IptvCategory("20", "Nature"), IptvCategory("30", "Films")),
        listOf(news, coast, cinema, newsHd),
    )

    /**
     * Fills a LiveTvState by position with the catalog, favourites, recents, category and query,
     * and zeros or nulls everywhere else, then keeps only the ids of the channels it shows.
     */
    private fun visible(category: String, query: String = "", favorites: Set<String> = emptySet(), recent: List<String> = emptyList()) =
        LiveTvState("scope", ChannelGroups(null, catalog, favorites, recent), false, null, emptyMap<String, Any>(), category, query, null, 0L, 0L)
            .visibleChannels().map { it.id }

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun categoriesAndSearchPickTheVisibleChannels() {
        assertEquals(listOf("1", "2", "3", "4"), visible("all"))
        // favourites keep the catalog's order; recents keep their own and drop ids the catalog lost
        assertEquals(listOf("2", "4"), visible("favorites", favorites = setOf("4", "2", "gone")))
        // The recent list ["3", "gone", "1"] loses "gone", which no catalog channel has, and keeps
        // its own order, giving ["3", "1"].
        assertEquals(listOf("3", "1"), visible("recent", recent = listOf("3", "gone", "1")))
        // "provider:" followed by a category id shows that category's channels, here the two in
        // category 10.
        assertEquals(listOf("1", "4"), visible("provider:10"))
        // A category id that the catalog lacks gives an empty list; nothing fails.
        assertEquals(emptyList<String>(), visible("provider:99"))
        // a search overrides the category, trimmed and without regard to case
        assertEquals(listOf("1", "4"), visible("provider:20", query = "  harbor "))
        // A query that is blank once trimmed counts as no search, so the favourites category still
        // applies.
        assertEquals(listOf("2"), visible("favorites", query = "   ", favorites = setOf("2")))
        // A query that no channel name contains leaves nothing, even under "all".
        assertEquals(emptyList<String>(), visible("all", query = "zzz"))
    }

    @Test
    fun theTimeRangeStaysWithinTheGuidesDay() {
        val viewModel = GlobalContext.get().get<ChannelViewModel>()
        val now = System.currentTimeMillis()
        // A range lying wholly an hour in the past is pulled forward to now; the 1000 ms margin
        // allows for the time the call takes.
        viewModel.setTimeRange(now - 3_600_000L, now - 3_600_000L)
        val past = viewModel.state.value
        assertTrue(past.windowStart in now..now + 1000 && past.selectedTime in now..now + 1000)

        // Asking for 30 hours ahead is past the guide's day: windowStart is capped at now + 22 h
        // (79,200,000 ms) and selectedTime at now + 24 h − 1 ms (86,399,999 ms).
        viewModel.setTimeRange(now + 30 * 3_600_000L, now + 30 * 3_600_000L)
        val far = viewModel.state.value
        // the window starts at most 22 hours on, the selected time stays before 24 hours
        assertEquals((22 * 3_600_000L).toDouble(), (far.windowStart - now).toDouble(), 1000.0)
        assertEquals((24 * 3_600_000L - 1).toDouble(), (far.selectedTime - now).toDouble(), 1000.0)

        // A range inside the day is kept as given: the window starts 1 h on and the selected time
        // is 1.5 h on.
        viewModel.setTimeRange(now + 3_600_000L, now + 5_400_000L)
        assertEquals((3_600_000L).toDouble(), (viewModel.state.value.windowStart - now).toDouble(), 1000.0)
        assertEquals((5_400_000L).toDouble(), (viewModel.state.value.selectedTime - now).toDouble(), 1000.0)
    }
}
