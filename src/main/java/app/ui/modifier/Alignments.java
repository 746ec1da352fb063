package app.ui.modifier;

import androidx.compose.ui.Alignment;

/** Compose's alignments, as the hand-emitted layouts read them. */
public final class Alignments {
    public static final Alignment.Vertical centerVertical = Alignment.Companion.getCenterVertically();

    private Alignments() {
    }
}
