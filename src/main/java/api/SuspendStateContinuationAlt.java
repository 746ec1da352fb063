/*
 * Coroutine continuation that keeps the suspended state of DeviceReporter.supportsDeviceReport
 * and, when resumed, calls that method again with itself.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SuspendStateContinuationAlt extends ContinuationImpl {
    public String key;
    public int state;
    public final DeviceReporter this$0;
    public Object value;

    public SuspendStateContinuationAlt(DeviceReporter deviceReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deviceReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit flags a resumption for supportsDeviceReport, which receives this
        // continuation in place of fresh arguments.
        this.state |= 0x80000000;
        return this.this$0.supportsDeviceReport(null, null, this);
    }
}
