package api;

import kotlin.jvm.functions.Function1;

/**
 * Sort keys of a VideoDecoderCandidate merged under one selector, for CodecUtils.filterDecoders:
 * 7 is maxLevel (null ranks lowest), 8 is maxBitDepth, 9 is the area maxWidth * maxHeight.
 */
public final class CandidateKeyFunction implements Function1 {
    public final int selector;

    public CandidateKeyFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        VideoDecoderCandidate candidate = (VideoDecoderCandidate) obj;
        switch (this.selector) {
            case 7:
                return candidate.maxLevel;
            case 8:
                return Integer.valueOf(candidate.maxBitDepth);
            case 9:
                return Integer.valueOf(candidate.maxWidth * candidate.maxHeight);
            default:
                throw new IllegalStateException("No key " + this.selector);
        }
    }
}
