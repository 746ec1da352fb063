/*
 * Handles Compose key events on the live TV screen and returns Boolean true when the key is
 * consumed. Each type-2 key bumps the pageIndex counter while both isVisible and isEnabled are
 * true. While isVisible is true, media play/pause keys are swallowed, and channel up/down find the
 * current channel in pages by id and ask the TimeShiftManager to play its neighbour, wrapping
 * around the list ends. pageCount is incremented once per channel switch attempt on a non-empty
 * list. All state is shared through the Compose state holders passed in.
 */
package app.guide;


import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.input.key.KeyEvent;
import input.ConstraintUtils;
import kotlin.jvm.internal.Intrinsics;
import app.iptv.IptvAccount;
import app.iptv.IptvChannel;
import app.iptv.LivePlaybackState;
import app.iptv.LiveTvState;
import app.iptv.TimeShiftManager;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;

public final class DpadKeyHandler implements Function1 {
    public final List pages;
    public final MutableState isVisible;
    public final MutableState isEnabled;
    public final MutableLongState pageIndex;
    public final LivePlaybackState selectedPage;
    public final MutableIntState pageCount;
    public final MutableState currentScreen;
    public final TimeShiftManager onPageChange;

    public DpadKeyHandler(List list, MutableState mutableComposeState, MutableState mutableComposeState2, MutableLongState mutableLongState, LivePlaybackState livePlaybackState, MutableIntState mutableIntState, MutableState mutableComposeState3, TimeShiftManager timeShiftManager) {
        this.pages = list;
        this.isVisible = mutableComposeState;
        this.isEnabled = mutableComposeState2;
        this.pageIndex = mutableLongState;
        this.selectedPage = livePlaybackState;
        this.pageCount = mutableIntState;
        this.currentScreen = mutableComposeState3;
        this.onPageChange = timeShiftManager;
    }

    @Override
    public final Object invoke(Object obj) {
        android.view.KeyEvent nativeEvent = ((KeyEvent) obj).getNativeKeyEvent();
        Intrinsics.checkNotNullParameter(nativeEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
        boolean z = false;
        // Counting needs both flags, but the key handling below checks only isVisible, so keys are
        // still consumed while disabled.
        if (((Boolean) isVisible.getValue()).booleanValue() && ((Boolean) isEnabled.getValue()).booleanValue() && ConstraintUtils.keyType(nativeEvent) == 2) {
            MutableLongState mutableLongState = pageIndex;
            mutableLongState.setLongValue(mutableLongState.getLongValue() + 1L);
        }
        if (((Boolean) isVisible.getValue()).booleanValue() && ConstraintUtils.keyType(nativeEvent) == 2) {
            int keyCode = nativeEvent.getKeyCode();
            // media play/pause keys are consumed as they are
            if (keyCode != 85 && keyCode != 126 && keyCode != 127) {
                // channel up / channel down
                if (keyCode == 166 || keyCode == 167) {
                    // Linear search for the index of the selected channel by id; i ends at -1 if
                    // no entry matches, including when no channel is selected and no entry has a
                    // null id.
                    List list = pages;
                    Iterator it = list.iterator();
                    int i = 0;
                    int step;
                    while (true) {
                        boolean hasNext = it.hasNext();
                        step = -1;
                        if (!hasNext) {
                            i = -1;
                            break;
                        }
                        String str = ((IptvChannel) it.next()).id;
                        IptvChannel iptvChannel = selectedPage.channel;
                        if (Intrinsics.areEqual(str, iptvChannel != null ? iptvChannel.id : null)) {
                            break;
                        }
                        i++;
                    }
                    // Step is -1 for channel up (166) and +1 for channel down.
                    if (nativeEvent.getKeyCode() != 166) {
                        step = 1;
                    }
                    // The empty check keeps the modulo below from dividing by zero.
                    if (!list.isEmpty()) {
                        MutableIntState mutableIntState = pageCount;
                        // Bumped even if no account or TimeShiftManager is present, so it counts
                        // attempts rather than switches.
                        mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                        IptvAccount iptvAccount = ((LiveTvState) currentScreen.getValue()).snapshot.account;
                        if (iptvAccount != null) {
                            TimeShiftManager timeShiftManager = onPageChange;
                            if (timeShiftManager != null) {
                                // Adding size keeps the index non-negative: with 5 channels, i 0
                                // and step -1 give (5-1)%5 = 4, the last channel; i 4 and step +1
                                // give 10%5 = 0; an unmatched i of -1 with step +1 gives 5%5 = 0.
                                timeShiftManager.play(iptvAccount, (IptvChannel) list.get((list.size() + (i + step)) % list.size()));
                            }
                        }
                    }
                    // Channel keys are reported as consumed even when nothing was played.
                    z = true;
                }
            } else {
                z = true;
            }
        }
        // Any other key returns false so it can reach other handlers.
        return Boolean.valueOf(z);
    }
}
