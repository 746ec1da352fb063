/*
 * Opens a single-choice dialog for audio tracks (kind 0) or subtitle tracks (any other kind). It
 * builds the visible labels from the options list in order and pairs the list with a
 * SubtitleSelectionMapper of the matching kind. It then hands the title, labels, selectedIndex and
 * mapper to ConstraintUtils.showSelectionDialog.
 */
package app.playback;

import android.content.Context;
import app.widget.ConstraintUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TrackSelectionDialogAction implements Function0 {

    public final int kind;
    public final Context context;
    /**
     * options is typed Object but must be a List of AudioTrackOption for kind 0 and of
     * SubtitleTrackOption otherwise, since both the label loop and the mapper cast its elements.
     */
    public final Object options;
    public final int selectedIndex;
    public final Function1 onSelected;

    public TrackSelectionDialogAction(Context context, List list, int selectedIndex, Function1 onSelected, int kind) {
        this.kind = kind;
        this.context = context;
        this.options = list;
        this.selectedIndex = selectedIndex;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context2 = this.context;
                // The dialog title comes from a string resource, and the result of getString is
                // checked for null before use.
                String string = context2.getString(2131886382);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Object options = this.options;
                // collectionSizeOrDefault presizes the label list to the size of the options, or
                // to 10 if the Iterable is not a Collection.
                List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) options, 10));
                Iterator iterator = ((Iterable) options).iterator();
                while (iterator.hasNext()) {
                    arrayList.add(((AudioTrackOption) iterator.next()).label);
                }
                // The mapper gets the same list that produced the labels, so a choice at label
                // position n resolves to option n's index.
                SubtitleSelectionMapper mapper = new SubtitleSelectionMapper(0, this.onSelected, (List) options);
                ConstraintUtils.showSelectionDialog(context2, string, arrayList, this.selectedIndex, mapper);
                break;
            default:
                Context context = this.context;
                String string2 = context.getString(2131886589);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                Object options2 = this.options;
                List arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) options2, 10));
                Iterator iterator2 = ((Iterable) options2).iterator();
                while (iterator2.hasNext()) {
                    arrayList2.add(((SubtitleTrackOption) iterator2.next()).label);
                }
                // These are the same steps as kind 0, but with the subtitle title resource and a
                // kind 1 mapper, so positions resolve through SubtitleTrackOption.
                SubtitleSelectionMapper mapper2 = new SubtitleSelectionMapper(1, this.onSelected, (List) options2);
                ConstraintUtils.showSelectionDialog(context, string2, arrayList2, this.selectedIndex, mapper2);
                break;
        }
        return Unit.INSTANCE;
    }
}
