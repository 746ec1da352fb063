/*
 * Wraps the home layout in MaterialTheme and stacks two parts in a screen-filling Column, so the
 * fragment below is sized from whatever height the navigation part leaves.
 */
@file:JvmName("HomeScreen")

package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.fragmenthost.FragmentHost
import app.fragmentstate.FragmentStateKeeper
import app.navigation.NavDestination
import app.navigation.NavigationComponents

/** The home screen: the navigation bar, Home chosen, above the home rows of a [CardBrowseFragment]. */
@Composable
fun homeScreen() {
    MaterialTheme {
        Column(Modifier.fillMaxSize()) {
            NavigationComponents.destinationScreen(NavDestination.Home, currentComposer, 6)
            // weight(1f) gives the embedded fragment all the height left after the destination
            // screen above is measured; its state goes through a keeper remembered in this
            // composition.
            FragmentHost.embed(CardBrowseFragment::class.java, Modifier.fillMaxWidth().weight(1f), FragmentStateKeeper.remember(currentComposer)) {}
        }
    }
}
