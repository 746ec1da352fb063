/*
 * Coroutine continuation that keeps the suspended state of DeviceReporter.reportDevice and, when
 * resumed, calls that method again with itself.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SuspendStateContinuation extends ContinuationImpl {
    public BoundApi boundApi;
    public String name;
    public ClientDeviceReport source;
    public Object result;
    public int state;
    public final DeviceReporter this$0;

    public SuspendStateContinuation(DeviceReporter deviceReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deviceReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption. reportDevice then receives this continuation,
        // with its stored fields, in place of fresh arguments.
        this.state |= 0x80000000;
        return DeviceReporter.reportDevice(this.this$0, null, this);
    }
}
