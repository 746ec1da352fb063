/*
 * Holds a title and description and, when composed, draws both through OverlayWidgets.TitleTexts;
 * kind is stored but not read by invoke.
 */
package app.title;

import androidx.compose.runtime.Composer;
import app.playback.OverlayWidgets;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content: kind 4 draws a title with its description underneath. */
public final class TitleOverlayContent implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final String description;
    public final int kind;

    public TitleOverlayContent(String title, String description, int kind) {
        this.title = title;
        this.description = description;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Draws unless the low two changed bits equal 2 and the composer permits skipping; in that
        // case the previous output stays and the group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            OverlayWidgets.TitleTexts(title, description, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
