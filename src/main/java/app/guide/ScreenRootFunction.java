/*
 * Two composable bodies for the Catalog screen, chosen by the delegate code. Kind 0 wraps a new
 * kind-1 instance of this class in d0.i_2.d and passes it to G7.c_2.b. Kind 1 reads the channel
 * view model, time-shift state, media channel and a lifecycle from the Catalog, and keeps three
 * callbacks in composer slots. It then calls LiveTvComposables.liveTvScreen. In both kinds,
 * composer.U() is called instead when composer.R returns false.
 */
package app.guide;

import app.iptv.ChannelViewModel;
import app.iptv.TimeShiftManager;
import app.player.MediaChannel;
import app.ui.helpers.LiveTvComposables;

public final class ScreenRootFunction implements e5.e_2 {
    public final int delegate;
    public final Catalog target;

    public ScreenRootFunction(Catalog viewModel, int i) {
        this.delegate = i;
        this.target = viewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.delegate) {
            case 0: {
                V.s_2 composer = (V.s_2) obj;
                int iIntValue = (Integer) obj2;
                // The second argument is false only when the low two bits of the flags are exactly
                // 2; for example, flags 2 give false and flags 3 give true.
                if (composer.R(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // A new kind-1 instance is created on each pass with the same Catalog, so the
                    // inner body always reads this screen's view model.
                    G7.c_2.b(null, null, null, d0.i_2.d(1106320987, new ScreenRootFunction(this.target, 1), composer), composer, 3072, 7);
                } else {
                    composer.U();
                }
                return O4.A.a;
            }
            default: {
                V.s_2 composer2 = (V.s_2) obj;
                int iIntValue2 = (Integer) obj2;
                if (composer2.R(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    Catalog viewModel = this.target;
                    ChannelViewModel currentChannel = viewModel.getChannelViewModel();
                    TimeShiftManager manager = (TimeShiftManager) viewModel.timeShiftState.getValue();
                    MediaChannel mediaChannel = (MediaChannel) ((O4.h) viewModel.mediaChannelDelegate).getValue();
                    M1.f0_2 viewLifecycleOwner = viewModel.q();
                    viewLifecycleOwner.e();
                    androidx.lifecycle.A channelSource = viewLifecycleOwner.n;
                    // Each of the three callbacks is built anew only when h(viewModel) is true or
                    // O() returned V.n_2.a. The new object is then passed to k0 and used.
                    // Otherwise the object returned by O() is used as it is.
                    boolean changed = composer2.h(viewModel);
                    Object nextSlot = composer2.O();
                    V.U_2 empty = V.n_2.a;
                    if (changed || nextSlot == empty) {
                        // Bound reference to Catalog.showSearch, identified by its name and its
                        // JVM signature showSearch()V.
                        H0.r_2 showSearch = new H0.r_2(0, viewModel, Catalog.class, "showSearch", "showSearch()V", 0, 0, 1);
                        composer2.k0(showSearch);
                        nextSlot = showSearch;
                    }
                    // The slot's object must be both an f5.h and an e5.a_2, or one of the casts
                    // fails.
                    e5.a_2 mySupplier = (e5.a_2) (f5.h) nextSlot;
                    boolean z = composer2.h(viewModel);
                    Object nextSlot2 = composer2.O();
                    if (z || nextSlot2 == empty) {
                        // ViewModelAction kinds 0 and 1 supply the second and last callbacks
                        // passed to liveTvScreen.
                        nextSlot2 = new ViewModelAction(viewModel, 0);
                        composer2.k0(nextSlot2);
                    }
                    e5.a_2 supplier = (e5.a_2) nextSlot2;
                    // Read on every pass and may be null, because ViewModelAction kind 1 clears
                    // the query to null.
                    String str = (String) viewModel.searchQuery.getValue();
                    boolean z2 = composer2.h(viewModel);
                    Object nextSlot3 = composer2.O();
                    if (z2 || nextSlot3 == empty) {
                        nextSlot3 = new ViewModelAction(viewModel, 1);
                        composer2.k0(nextSlot3);
                    }
                    LiveTvComposables.liveTvScreen(currentChannel, manager, mediaChannel, channelSource, mySupplier, supplier, str, (e5.a_2) nextSlot3, composer2, 0);
                } else {
                    composer2.U();
                }
                return O4.A.a;
            }
        }
    }
}
