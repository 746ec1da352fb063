/*
 * Turns a position chosen in a selection dialog into the track index stored at that position in
 * the options list, and passes it to onSelected. kind 0 reads the list as AudioTrackOption
 * entries, and any other kind reads it as SubtitleTrackOption entries.
 */
package app.playback;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubtitleSelectionMapper implements Function1 {

    public final int kind;
    public final Function1 onSelected;

    public final Object options;

    public SubtitleSelectionMapper(int kind, Function1 onSelected, List list) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.options = list;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer index;
        int intValue = ((Number) obj).intValue();
        switch (this.kind) {
            case 0:
                // For options with indexes [2, 5], position 1 sends 5. A null index is passed on
                // as null, and a position outside the list throws from List.get.
                index = ((AudioTrackOption) ((List) this.options).get(intValue)).index;
                break;
            default:
                index = ((SubtitleTrackOption) ((List) this.options).get(intValue)).index;
                break;
        }
        this.onSelected.invoke(index);
        return Unit.INSTANCE;
    }
}
