package app.ui;

import androidx.compose.runtime.Composer;
import app.playback.OverlayBridges;
import app.quicksilver.QuicksilverQueueItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Content for an item, invoked with a position and a duration: kind 1 shows the seek preview
 * frame of the item's media file at that position (nothing when the item has no file id).
 */
public final class ItemContentLambda implements Function4<Object, Object, Composer, Integer, Unit> {
    public final int kind;
    public final QuicksilverQueueItem item;

    public ItemContentLambda(int kind, QuicksilverQueueItem item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Unit invoke(Object position, Object duration, Composer composer, Integer changed) {
        Long mediaFileId = item != null ? item.mediaFileId : null;
        if (mediaFileId != null) {
            OverlayBridges.thumbnailPreview(mediaFileId, position, duration, null, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
