package app.fragmentholder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment

/** The saved instance state of a fragment embedded in a composition, kept across its removal. */
class EmbeddedFragmentState(val savedState: MutableState<Fragment.SavedState?> = mutableStateOf(null))
