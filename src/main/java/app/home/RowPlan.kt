package app.home

/** How bindCards brings the rows adapter to the new rows. */
sealed interface RowPlan

/** Remove the rows at [removed] (descending), then insert new rows at [added] (ascending). */
data class RowPatch(val removed: List<Int>, val added: List<Int>) : RowPlan

/** Clear the adapter and add every row again. */
object RowReset : RowPlan
