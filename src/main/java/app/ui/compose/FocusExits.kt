package app.ui.compose

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusEnterExitScope

/** Focus exit reads that Java can't make (FocusDirection is a value class). */
object FocusExits {
    /**
     * The direction of a focus move as its code: 1 Next, 2 Previous, 3 Left, 4 Right, 5 Up,
     * 6 Down, 7 Enter, 8 Exit.
     */
    @JvmStatic
    fun direction(scope: FocusEnterExitScope): Int = when (scope.requestedFocusDirection) {
        FocusDirection.Next -> 1
        FocusDirection.Previous -> 2
        FocusDirection.Left -> 3
        FocusDirection.Right -> 4
        FocusDirection.Up -> 5
        FocusDirection.Down -> 6
        FocusDirection.Enter -> 7
        FocusDirection.Exit -> 8
        else -> 0
    }
}
