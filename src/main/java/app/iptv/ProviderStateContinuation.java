package app.iptv;

/**
 * Keeps the state of a suspended fetchProviderState call.
 */
public final class ProviderStateContinuation extends V4.c_2 {
    public int label;
    public final ChannelViewModel owner;
    public Object result;

    public ProviderStateContinuation(ChannelViewModel channelViewModel, V4.c_2 continuation) {
        super(continuation);
        this.owner = channelViewModel;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the call continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchProviderState(null, this);
    }
}
