/*
 * A Comparator whose behaviour is picked by selector at construction; selector 2 is the only one
 * handled.
 */
package api;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Comparators merged under one selector. Case 2 orders VideoDecoderSupport entries by codec name,
 * for CodecUtils.filterDecoders.
 */
public final class CodecSupportComparator implements Comparator {
    public final int selector;

    public CodecSupportComparator(int selector) {
        this.selector = selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.selector) {
            case 2:
                // compareValues places a null codec before any non-null name, so entries without a
                // codec sort first.
                return ComparisonsKt.compareValues(((VideoDecoderSupport) a).cap.codec, ((VideoDecoderSupport) b).cap.codec);
            default:
                // An unknown selector fails only on the first compare, not in the constructor.
                throw new IllegalStateException("No comparator " + this.selector);
        }
    }
}
