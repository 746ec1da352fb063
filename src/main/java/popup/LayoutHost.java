package popup;

import E0.w_2;

/**
 * Supplies an offset and a painter for a w_2 value, plus an interaction source.
 */
public interface LayoutHost {
    long getOffsetFor(w_2 adjustedPadding);

    n0.c_2 getPainterFor(w_2 talkbackSelectionStart);

    M.c_2 getInteractionSource();
}
