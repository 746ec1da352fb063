package app.dispatch;

import app.ui.ItemContent;

// Left out of the build: kind 0 of LambdaAdapter, moved here unchanged. It is the restart lambda of
// LazyLayoutKt.LazyLayoutContent, a repeat of Compose foundation's LazyLayout (the library's copy is built).
final class LambdaAdapterCases {

    public LambdaAdapter(Function0 itemProvider, Modifier modifier, LazyLayoutState layoutState, ItemContent content, int i) {
        this.kind = 0;
        this.callback = itemProvider;
        this.state = modifier;
        this.arg1 = layoutState;
        this.arg2 = content;
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                LazyLayoutKt.LazyLayoutContent((Function0) this.callback, this.state,
                        (LazyLayoutState) this.arg1, (ItemContent) this.arg2, composer,
                        ComposerUtils.updateChangedFlags(1));
                break;
        }
    }
}
