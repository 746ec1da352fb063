package org.daldano.androidtv.ui.browsing

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStarted
import api.ItemKind
import app.catalog.CardActions
import app.quicksilver.QuicksilverQueueItem
import kotlinx.coroutines.launch
import navigation.Destinations
import navigation.NavDestination
import navigation.NavigateBack
import navigation.NavigateFragment
import navigation.NavigationController
import navigation.Navigator
import org.daldano.androidtv.R
import org.koin.android.ext.android.get

/**
 * Hosts the signed-in screens: shows the destination that [NavigationController] starts with, then
 * each destination it navigates to, and goes back with it. The item that the start hands on opens
 * over it.
 */
class MainActivity : FragmentActivity(R.layout.activity_main) {
    private val navigation by lazy { get<Navigator>() as NavigationController }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) show(navigation.backStack.peek() as NavDestination, clear = true)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigation.eventFlow.collect { command ->
                    when (command) {
                        is NavigateFragment -> show(command.destination, command.clear)
                        is NavigateBack -> supportFragmentManager.popBackStack()
                    }
                }
            }
        }
        // the item opens once started, when the navigation above is collected
        if (savedInstanceState == null) lifecycleScope.launch { withStarted { openItem() } }
        onBackPressedDispatcher.addCallback(this) { if (!navigation.navigateBack()) finish() }
    }

    /**
     * A launcher programme's item (its extras) plays from its position, as home's cards play it; a
     * search suggestion's (data quicksilver:<type>:<id>) opens its detail.
     */
    private fun openItem() {
        val type = intent.getStringExtra("QuicksilverItemType")
        if (type != null) {
            CardActions.onItemSelected(QuicksilverQueueItem(
                if (type == "movie") ItemKind.Movie else ItemKind.Episode, intent.getLongExtra("QuicksilverItemId", 0),
                intent.getStringExtra("QuicksilverTitle")!!, intent.getStringExtra("QuicksilverSubtitle"),
                intent.extras!!.get("QuicksilverDurationMs") as Long?, intent.extras!!.get("QuicksilverPositionMs") as Long?, null, null, null, 524224,
            ))
        }
        val (kind, id) = intent.data?.schemeSpecificPart?.split(':') ?: return
        navigation.navigate(if (kind == "movie") Destinations.movieDetail(id.toLong(), null) else Destinations.seriesDetail(id.toLong(), null))
    }

    private fun show(destination: NavDestination, clear: Boolean) {
        val fragments = supportFragmentManager
        if (clear) fragments.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction = fragments.beginTransaction()
            .replace(R.id.main_container, destination.fragment.java, destination.arguments)
        if (!clear) transaction.addToBackStack(null)
        transaction.commit()
    }
}
