package app.grid

import androidx.recyclerview.widget.RecyclerView

/** Adapter positions of the children that are at least partly on screen, or an empty range. */
fun RecyclerView.visibleRange(): IntRange {
    var first = Int.MAX_VALUE
    var last = -1
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child.right <= 0 || child.left >= width || child.bottom <= 0 || child.top >= height) continue
        val position = getChildAdapterPosition(child)
        if (position == RecyclerView.NO_POSITION) continue
        if (position < first) first = position
        if (position > last) last = position
    }
    return if (last < 0) IntRange.EMPTY else first..last
}
