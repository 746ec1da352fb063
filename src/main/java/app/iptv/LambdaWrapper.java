/*
 * Runs one of several single-argument bodies chosen by case_. Each case casts capturedA, capturedB
 * and the argument to its own types, so a wrapper must be built with the captured pair its case
 * expects. A case without a body throws IllegalStateException.
 */
package app.iptv;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import app.timeshift.CapturedSegment;
import app.timeshift.HlsPlaybackBuffer;
import app.timeshift.SegmentState;
import painting.DrawOps;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.JobKt;

// One class for several unrelated one-argument lambdas; case_ selects the body.
public final class LambdaWrapper implements Function1 {
    public final int case_;
    public final Object capturedA;
    public final Object capturedB;

    public LambdaWrapper(Object a, Object b, int case_) {
        this.case_ = case_;
        this.capturedA = a;
        this.capturedB = b;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.case_) {
            // The captured context is checked before each program, so a cancelled job stops with
            // CancellationException before the handler runs.
            case 0: { CoroutineContext scope = (CoroutineContext) this.capturedA; Function1 handler = (Function1) this.capturedB; IptvProgram program = (IptvProgram) p; JobKt.ensureActive(scope); handler.invoke(program); return Unit.INSTANCE; }
            // Keeps a segment only when it is READY, present in the store, and either the kept id
            // or not a break lacking skipCommittedBefore. For example, id 5 with keep id 3,
            // breakBefore true and skipCommittedBefore false is dropped.
            case 7: { Long keepSegmentId = (Long) this.capturedA; HlsPlaybackBuffer cache = (HlsPlaybackBuffer) this.capturedB; CapturedSegment it = (CapturedSegment) p; Intrinsics.checkNotNullParameter(it, "record"); long seq = it.id; boolean keep = (keepSegmentId != null && seq == keepSegmentId.longValue()) || (!it.breakBefore || it.skipCommittedBefore); return it.acquisition == SegmentState.READY && cache.store.containsSegment(seq) && keep; }
            // Content is drawn first and the highlight brush over the path afterwards, so the
            // highlight sits on top.
            case 9: { Path this_ = (Path) this.capturedA; Brush highlight = (Brush) this.capturedB; ContentDrawScope drawScope = (ContentDrawScope) p; drawScope.drawContent(); DrawOps.drawShape(drawScope, this_, highlight, 0.0f, null, 60); return Unit.INSTANCE; }
            // Same as case 9, using the generic outline's path.
            case 10: { Outline.Generic this_ = (Outline.Generic) this.capturedA; Brush highlight = (Brush) this.capturedB; ContentDrawScope drawScope = (ContentDrawScope) p; drawScope.drawContent(); DrawOps.drawShape(drawScope, this_.getPath(), highlight, 0.0f, null, 60); return Unit.INSTANCE; }
            // The other bodies R8 merged here (1 to 6, 8, 11 to 16 and the default) belong to the
            // libraries or are done in Kotlin now; see the README.
            default: throw new IllegalStateException("Unknown case " + this.case_);
        }
    }
}
