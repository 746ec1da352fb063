package app.home

/** How bindCards brings the rows adapter to the new rows: an InPlaceDiff, or [RowReset]. */
sealed interface RowPlan

/** Clear the adapter and add every row again. */
object RowReset : RowPlan
