package app.fragmenthost

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.fragmentholder.EmbeddedFragmentState

/** Fragments shown inside a composition. */
object FragmentHost {
    /**
     * Shows a fragment of [fragmentClass] in a container laid out with [modifier]: it is added to
     * the fragment manager of the view that hosts the composition, handed to [onUpdate] once
     * added, and removed (its state kept in [state]) when it leaves the composition.
     */
    @JvmStatic
    @Composable
    fun embed(
        fragmentClass: Class<out Fragment>,
        modifier: Modifier,
        state: EmbeddedFragmentState,
        onUpdate: (Fragment) -> Unit,
    ) {
        val update by rememberUpdatedState(onUpdate)
        val hashKey = currentCompositeKeyHash
        val view = LocalView.current
        val context = LocalContext.current
        val fragmentManager = remember(view) { FragmentManager.findFragmentManager(view) }
        val containerId by rememberSaveable { mutableStateOf(View.generateViewId()) }
        var container by remember { mutableStateOf<FragmentContainerView?>(null) }
        AndroidView(
            factory = { FragmentContainerView(it).apply { id = containerId }.also { created -> container = created } },
            modifier = modifier,
        )
        val host = container ?: return
        DisposableEffect(fragmentManager, fragmentClass, host) {
            val fragment = fragmentManager.findFragmentById(containerId)
                ?: fragmentManager.fragmentFactory.instantiate(context.classLoader, fragmentClass.name).apply {
                    setInitialSavedState(state.savedState.value)
                    fragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        .add(host, this, "$hashKey")
                        .commitNow()
                }
            // A fragment kept on the back stack made its view again before this container was
            // composed: its view goes into the container now.
            fragmentManager.onContainerAvailable(host)
            update(fragment)
            onDispose {
                if (!fragmentManager.isStateSaved) {
                    state.savedState.value = fragmentManager.saveFragmentInstanceState(fragment)
                    fragmentManager.beginTransaction().remove(fragment).commitNow()
                }
            }
        }
    }
}
