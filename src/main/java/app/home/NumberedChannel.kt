package app.home

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Row

/** The home row of tonight's pick: a header and the content shown by the tonight views. */
class NumberedChannel(header: HeaderItem, val content: TonightContent) : Row(header)
