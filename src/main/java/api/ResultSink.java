/*
 * Lets one class stand for two bound method references on a TsSegmentScanner, each taking a byte
 * array. The selector given at construction picks readPat or readPmt; the other arguments go to
 * FunctionReferenceImpl for the reference's name and signature.
 */
package api;

import app.timeshift.TsSegmentScanner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound function references of one argument, told apart by a selector: 18 is
 * TsSegmentScanner::readPat, 19 is TsSegmentScanner::readPmt.
 */
public final class ResultSink extends FunctionReferenceImpl implements Function1 {
    private final int selector;

    /**
     * unused is dropped; receiver must be a TsSegmentScanner, as invoke casts it.
     */
    public ResultSink(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int selector) {
        super(arity, receiver, owner, name, signature, flags);
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 18:
                ((TsSegmentScanner) this.receiver).readPat((byte[]) value);
                return Unit.INSTANCE;
            case 19:
                ((TsSegmentScanner) this.receiver).readPmt((byte[]) value);
                return Unit.INSTANCE;
            default:
                // Selectors other than 18 and 19 fail only when invoked.
                throw new IllegalStateException("Unknown selector " + this.selector);
        }
    }
}
