package app.presentation

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.PresenterSelector

/** An [ArrayObjectAdapter] whose rows are replaced by a diff or appended as a batch. */
class MutableObjectAdapter<T : Any>(selector: PresenterSelector) : ArrayObjectAdapter(selector) {
    /** The rows as they stand (a live read-only view). */
    val items: List<T> get() = unmodifiableList()

    /** Replaces the rows, telling the views only what changed: [same] matches old and new rows. */
    fun setItemsWithDiff(rows: List<T>, same: (T, T) -> Boolean) {
        setItems(rows, object : DiffCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = same(oldItem, newItem)

            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        })
    }

    fun addItems(rows: List<T>) {
        addAll(size(), rows)
    }

    fun toList(): List<T> = items.toList()
}
