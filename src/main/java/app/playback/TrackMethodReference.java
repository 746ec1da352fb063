package app.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to a one-argument method of the player screen, chosen by selector: 2 is
 * PlaybackFragment.restartWithAudioTrack and 3 is PlaybackFragment.selectSubtitleTrack. Being a
 * function reference, two instances for the same receiver and method are equal.
 */
public final class TrackMethodReference extends FunctionReferenceImpl implements Function1 {
    public final int selector;

    /** The seventh argument is always 0 at the call sites and selects nothing. */
    public TrackMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int selector) {
        super(arity, receiver, owner, name, signature, flags);
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p0) {
        PlaybackFragment fragment = (PlaybackFragment) this.receiver;
        switch (this.selector) {
            case 2:
                fragment.restartWithAudioTrack((Integer) p0);
                break;
            default:
                fragment.selectSubtitleTrack((Integer) p0);
                break;
        }
        return Unit.INSTANCE;
    }
}
