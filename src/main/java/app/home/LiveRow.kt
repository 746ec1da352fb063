package app.home

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

/** A home row of live channel cards. */
class LiveRow(header: HeaderItem, adapter: ObjectAdapter) : ListRow(header, adapter)
