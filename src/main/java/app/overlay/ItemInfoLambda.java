/*
 * Composable body that draws the current queue item's title overlay, and passes an empty subtitle
 * when the item has none.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import app.playback.PlayerOverlayKt;
import app.quicksilver.QuicksilverQueueItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content: kind 8 shows the playing item's title and subtitle (nothing without an item). */
public final class ItemInfoLambda implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final QuicksilverQueueItem item;

    public ItemInfoLambda(int kind, QuicksilverQueueItem item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The low two bits of changed are Compose's change flags: with changed 2, no parameter
        // changed, and bit 0 is clear, so the composer may skip the whole group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (item != null) {
                PlayerOverlayKt.showTitleOverlay(item.title, item.subtitle != null ? item.subtitle : "", composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
