package app.support

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * Lazily yields the view itself, then all descendants when it is a ViewGroup.
 */
fun View.viewTree(): Sequence<View> = sequence {
    yield(this@viewTree)
    if (this@viewTree is ViewGroup) yieldAll(this@viewTree.descendants)
}
