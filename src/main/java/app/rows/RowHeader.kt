package app.rows

import androidx.leanback.widget.HeaderItem

/** The header of a home row: its title, under the row id [id]. */
class RowHeader(id: Int, name: String?, val hidden: Boolean) : HeaderItem(id.toLong(), name)
