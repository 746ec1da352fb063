/*
 * Presents list rows, each holding a HorizontalGridView of items, on top of the p0_2 row
 * presenter. h creates the row view and holder, and l then sets it up once: shared shadow and
 * focus settings, a new Q_2 bridge adapter stored in holder.z, focus zoom, and the selection and
 * key listeners. m binds a row's items and header through that adapter, and q detaches them again.
 * Selection and focus changes recompute the grid padding from the holder's state. Variant 1
 * re-applies a fixed top and bottom padding after binding, selection and focus; variant 0 never
 * does; other variants apply it only on bind.
 */
package app.grid;

import S.u_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.leanback.widget.E0_2;
import androidx.leanback.widget.F0_2;
import androidx.leanback.widget.G0_2;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.M_2;
import androidx.leanback.widget.N_2;
import androidx.leanback.widget.O_2;
import androidx.leanback.widget.Q_2;
import androidx.leanback.widget.T_2;
import androidx.leanback.widget.U_2;
import androidx.leanback.widget.m0_2;
import androidx.leanback.widget.o0_2;
import androidx.leanback.widget.o_2;
import androidx.leanback.widget.p0_2;
import androidx.leanback.widget.t_2;

import app.util.DimenUtils;

import f5.Intrinsics;

import java.util.HashMap;

public final class GridRowPresenter extends p0_2 {
    /**
     * Shared by every instance and loaded from resources on the first h call, while
     * defaultPaddingTop is still zero.
     */
    public static int defaultLabelHeight;
    public static int defaultPaddingBottom;
    public static int defaultPaddingTop;

    /**
     * Picks which of m, n and o also re-apply the fixed grid padding.
     */
    public final int variant;
    public int numRows;
    /**
     * -1 means not yet read; the first h call reads it from the theme and every later row reuses
     * that value.
     */
    public int fadingEdgeLength;
    public boolean shadowEnabled;
    public boolean focusDimmerEnabled;
    /**
     * Built lazily by the first l call and then shared by all rows of this presenter, together
     * with the wrapper built from it.
     */
    public G0_2 shadowOverlayHelper;
    public u_2 shadowOverlayWrapper;
    public HashMap heightCache;
    /**
     * Focus zoom setting read by l: 0 disables the focus highlight, 1 to 4 select a zoom, and any
     * other value throws when the first row is set up.
     */
    public int zoomIndex;

    public GridRowPresenter(int variant) {
        this.variant = variant;
        this.numRows = 1;
        this.fadingEdgeLength = -1;
        this.shadowEnabled = true;
        this.focusDimmerEnabled = true;
        this.heightCache = new HashMap();
        this.zoomIndex = 1;
        // updatePadding reads this presenter's paint to measure the header text; its
        // selection-level callback does nothing.
        this.k = new EmptyUnbindPresenter();
    }

    /**
     * A non-null view fires the listener with that item's F and G only when the holder's r flag is
     * set. A null view fires it with nulls. With fireEvent false, no listener is called in either
     * case.
     */
    public static void selectChildView(T_2 rowHolder, View view, boolean fireEvent) {
        if (view != null) {
            if (rowHolder.r) {
                M_2 itemHolder = (M_2) rowHolder.y.L(view);
                if (fireEvent) {
                    o_2 listener = rowHolder.w;
                    if (listener != null) {
                        listener.g(itemHolder.F, itemHolder.G, rowHolder, rowHolder.o);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        if (fireEvent) {
            o_2 listener = rowHolder.w;
            if (listener != null) {
                listener.g(null, null, rowHolder, rowHolder.o);
            }
        }
    }

    public static void reselectCurrentChild(T_2 rowHolder) {
        // Runs only when both the s and r flags are set; it looks up the child at the grid's
        // selected position and passes false, so no listener fires.
        if (rowHolder.s && rowHolder.r) {
            HorizontalGridView horizontalGridView = rowHolder.y;
            M_2 itemHolder = (M_2) horizontalGridView.H(horizontalGridView.getSelectedPosition(), false);
            selectChildView(rowHolder, itemHolder == null ? null : itemHolder.k, false);
        }
    }

    // Gives the row grid a fixed top and bottom padding in dp.
    public static void applyGridPadding(o0_2 queue) {
        T_2 rowHolder;
        if (queue instanceof T_2) {
            rowHolder = (T_2) queue;
        } else {
            rowHolder = null;
        }
        // Holders that are not T_2, or that have no grid, are skipped. Left and right padding are
        // kept, and top and bottom become 10 and 12, replacing whatever updatePadding set.
        if (rowHolder != null) {
            HorizontalGridView horizontalGridView = rowHolder.y;
            if (horizontalGridView == null) {
                return;
            }
            Context context = horizontalGridView.getContext();
            int paddingLeft = horizontalGridView.getPaddingLeft();
            Intrinsics.b(context);
            horizontalGridView.setPadding(paddingLeft, DimenUtils.a(context, 10), horizontalGridView.getPaddingRight(), DimenUtils.a(context, 12));
        }
    }

    private final void onHolderAttached(o0_2 queue) {
    }

    /**
     * Bottom padding starts from the holder's B and is kept only when neither flag is set, in
     * which case top is 0. Left and right padding always come from the holder's C and D.
     */
    public final void updatePadding(T_2 rowHolder) {
        int paddingTop;
        int paddingBottom = rowHolder.B;
        int headerPaddingBottom;
        if (rowHolder.s) {
            androidx.leanback.widget.e0_2 headerHolder = rowHolder.n;
            if (headerHolder != null) {
                View view = headerHolder.k;
                m0_2 headerPresenter = this.k;
                if (headerPresenter != null) {
                    // The header's own bottom padding plus the descent of its text is subtracted
                    // from the top padding, so the header text sits against the grid.
                    headerPaddingBottom = view.getPaddingBottom();
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        // The shared paint is synced to the header TextView's size and typeface
                        // before measuring, so the descent matches the rendered text.
                        Paint paint = headerPresenter.l;
                        if (paint.getTextSize() != textView.getTextSize()) {
                            paint.setTextSize(textView.getTextSize());
                        }
                        if (paint.getTypeface() != textView.getTypeface()) {
                            paint.setTypeface(textView.getTypeface());
                        }
                        headerPaddingBottom += (int) paint.descent();
                    }
                } else {
                    headerPaddingBottom = headerHolder.k.getPaddingBottom();
                }
            } else {
                headerPaddingBottom = 0;
            }
            // With flag r set, a label height of 40 px and a header padding of 6 plus a descent of
            // 4, the top padding is 40 - 10 = 30 px.
            paddingTop = (rowHolder.r ? defaultLabelHeight : rowHolder.A) - headerPaddingBottom;
            paddingBottom = defaultPaddingBottom;
        } else if (rowHolder.r) {
            // Without a header, the top padding is the default minus the holder's B, while the
            // bottom uses the default top value.
            paddingTop = defaultPaddingTop - rowHolder.B;
            paddingBottom = defaultPaddingTop;
        } else {
            paddingTop = 0;
        }
        rowHolder.y.setPadding(rowHolder.C, paddingTop, rowHolder.D, paddingBottom);
    }

    public final void clearRowState(o0_2 queue) {
    }

    @Override // androidx.leanback.widget.p0_2
    public final o0_2 h(ViewGroup parent) {
        Context context = parent.getContext();
        // A zero value means the dimensions have not been loaded yet; the three values are read
        // together, so they are always set as a group.
        if (defaultPaddingTop == 0) {
            defaultPaddingTop = context.getResources().getDimensionPixelSize(2131165370);
            defaultLabelHeight = context.getResources().getDimensionPixelSize(2131165346);
            defaultPaddingBottom = context.getResources().getDimensionPixelSize(2131165345);
        }
        Context rowContext = parent.getContext();
        U_2 rowView = new U_2(rowContext, null, 0);
        LayoutInflater.from(rowContext).inflate(2131624018, rowView);
        rowView.k = (HorizontalGridView) rowView.findViewById(2131427854);
        rowView.k.setHasFixedSize(false);
        rowView.setOrientation(1);
        // 262144 is FOCUS_AFTER_DESCENDANTS, so focus goes to the items in the grid before the row
        // view itself.
        rowView.setDescendantFocusability(262144);
        HorizontalGridView gridView = rowView.getGridView();
        if (this.fadingEdgeLength < 0) {
            // The attribute at index 5 of the styled array supplies the fading length, defaulting
            // to 0 when absent; the array is recycled right after reading.
            TypedArray typedArray = gridView.getContext().obtainStyledAttributes(Q1.a_2.b);
            this.fadingEdgeLength = (int) typedArray.getDimension(5, 0.0f);
            typedArray.recycle();
        }
        gridView.setFadingLeftEdgeLength(this.fadingEdgeLength);
        return new T_2(rowView, rowView.getGridView());
    }

    @Override // androidx.leanback.widget.p0_2
    public final void i(o0_2 vh, boolean selected) {
        T_2 rowHolder = (T_2) vh;
        HorizontalGridView horizontalGridView = rowHolder.y;
        M_2 itemHolder = (M_2) horizontalGridView.H(horizontalGridView.getSelectedPosition(), false);
        if (itemHolder == null) {
            super.i(vh, selected);
            return;
        }
        if (selected) {
            o_2 listener = vh.w;
            if (listener != null) {
                listener.g(itemHolder.F, itemHolder.G, rowHolder, rowHolder.o);
            }
        }
    }

    @Override // androidx.leanback.widget.p0_2
    public final void j(o0_2 vh, boolean expanded) {
        T_2 rowHolder = (T_2) vh;
        // An expanded row stops scrolling and stops animating child layout.
        rowHolder.y.setScrollEnabled(!expanded);
        rowHolder.y.setAnimateChildLayout(!expanded);
    }

    @Override // androidx.leanback.widget.p0_2
    public final void l(o0_2 vh) {
        super.l(vh);
        T_2 rowHolder = (T_2) vh;
        HorizontalGridView horizontalGridView = rowHolder.y;
        Context context = vh.k.getContext();
        // The helper is configured once from the context and from shadowEnabled and
        // focusDimmerEnabled. The wrapper is created only when helper.e is set and otherwise stays
        // null.
        if (this.shadowOverlayHelper == null) {
            E0_2 builder = new E0_2();
            builder.a = l_2;
            builder.c = false;
            builder.b = !U1.a_2.a(context).b && this.shadowEnabled;
            builder.d = !U1.a_2.a(context).a;
            builder.e = this.focusDimmerEnabled;
            builder.f = F0_2.a;
            G0_2 helper = builder.a(context);
            this.shadowOverlayHelper = helper;
            if (helper.e) {
                this.shadowOverlayWrapper = new u_2(14, helper);
            }
        }
        // Each holder gets its own Q_2 in z; m and q depend on it, so l must run before either of
        // them.
        rowHolder.z = new Q_2(this, rowHolder);
        N_2 bridgeAdapter = rowHolder.z;
        bridgeAdapter.e = this.shadowOverlayWrapper;
        // Helper modes 2 and 3 adjust the grid: mode 2 switches the layout mode, and mode 3 turns
        // off focus drawing order below.
        if (this.shadowOverlayHelper.a == 2) {
            horizontalGridView.setLayoutMode(1);
        }
        N_2 zoomAdapter = rowHolder.z;
        int zoom = this.zoomIndex;
        if (zoom == 0) {
            zoomAdapter.f = null;
        } else {
            t_2 focusHighlight = new t_2();
            // The zoom index is validated here, when a row is first set up, not when the field is
            // assigned.
            if (zoom != 0 && zoom != 1 && zoom != 2 && zoom != 3 && zoom != 4) {
                throw new IllegalArgumentException("Unhandled zoom index");
            }
            focusHighlight.k = zoom;
            zoomAdapter.f = focusHighlight;
        }
        horizontalGridView.setFocusDrawingOrderEnabled(this.shadowOverlayHelper.a != 3);
        horizontalGridView.setOnChildSelectedListener(new u_2(this, rowHolder));
        // A new selection listener and a new unhandled-key listener are installed for each holder.
        horizontalGridView.setOnUnhandledKeyListener(new F0_2());
        horizontalGridView.setNumRows(this.numRows);
    }

    @Override // androidx.leanback.widget.p0_2
    public final void m(o0_2 holder, Object item) {
        switch (this.variant) {
            case 0:
                Intrinsics.e(holder, "holder");
                Intrinsics.e(item, "item");
                bindRowItem(holder, item);
                if (holder instanceof T_2) {
                }
                break;
            default:
                Intrinsics.e(holder, "holder");
                Intrinsics.e(item, "item");
                bindRowItem(holder, item);
                applyGridPadding(holder);
                break;
        }
    }

    @Override // androidx.leanback.widget.p0_2
    public void n(o0_2 queue, boolean selected) {
        switch (this.variant) {
            case 1:
                applySelected(queue, selected);
                applyGridPadding(queue);
                break;
            default:
                applySelected(queue, selected);
                break;
        }
    }

    @Override // androidx.leanback.widget.p0_2
    public void o(o0_2 queue, boolean focused) {
        switch (this.variant) {
            case 1:
                applyFocused(queue, focused);
                applyGridPadding(queue);
                break;
            default:
                applyFocused(queue, focused);
                break;
        }
    }

    @Override // androidx.leanback.widget.p0_2
    public void p(o0_2 queue) {
        int variant = this.variant;
    }

    @Override // androidx.leanback.widget.p0_2
    public final void q(o0_2 vh) {
        T_2 rowHolder = (T_2) vh;
        rowHolder.y.setAdapter(null);
        rowHolder.z.s(null);
        super.q(vh);
    }

    @Override // androidx.leanback.widget.p0_2
    public final void r(o0_2 vh, boolean visible) {
        super.r(vh, visible);
        ((T_2) vh).y.setChildrenVisibility(visible ? 0 : 4);
    }

    /**
     * The base bind runs first. The item must be an O_2, since the cast throws otherwise. Its b
     * list feeds the bridge adapter, and the header's l becomes the grid's content description, or
     * null when the row has no header.
     */
    public final void bindRowItem(o0_2 holder, Object item) {
        Intrinsics.e(holder, "holder");
        Intrinsics.e(item, "item");
        super.m(holder, item);
        T_2 rowHolder = (T_2) holder;
        O_2 row = (O_2) item;
        rowHolder.z.s(row.b);
        HorizontalGridView gridView = rowHolder.y;
        gridView.setAdapter(rowHolder.z);
        A3.a_2 header = row.a;
        gridView.setContentDescription(header != null ? header.l : null);
        View view = holder.k;
        ViewParent parent = view != null ? view.getParent() : null;
        View parentView = parent instanceof View ? (View) parent : null;
        // A row view that is not yet attached to a parent View returns here, leaving the header's
        // visibility as it was.
        if (parentView == null) {
            return;
        }
        // Rows without a header item hide their header view.
        View headerView = holder.n.k;
        Intrinsics.d(headerView, "view");
        headerView.setVisibility(item instanceof O_2 && ((O_2) item).a == null ? 8 : 0);
    }

    public final void applySelected(o0_2 queue, boolean selected) {
        // The base handling runs first, then padding is recomputed from the holder's flags, then
        // the current child is looked up again; applyFocused runs the same steps for focus.
        super.n(queue, selected);
        T_2 rowHolder = (T_2) queue;
        updatePadding(rowHolder);
        reselectCurrentChild(rowHolder);
    }

    public final void applyFocused(o0_2 queue, boolean focused) {
        super.o(queue, focused);
        T_2 rowHolder = (T_2) queue;
        updatePadding(rowHolder);
        reselectCurrentChild(rowHolder);
    }
}
