/*
 * Resumes a suspended emit call on the wrapped collector. invokeSuspend saves the value it was
 * resumed with and re-enters emit, passing itself as the continuation.
 */
package alt.foss.brunothg.tacl.ui.screens.setup;

import androidx.paging.CachedPagingDataKt$cachedIn$$inlined$map$1$2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of the mapped flow collector's emit call.
 */
public final class HiltSetupViewModelSpecialMapEmitContinuation extends ContinuationImpl {
    /**
     * label records the suspension point to continue from, and result holds the resumed value.
     */
    public int label;
    public Object result;
    public final CachedPagingDataKt$cachedIn$$inlined$map$1$2 collector;

    public HiltSetupViewModelSpecialMapEmitContinuation(CachedPagingDataKt$cachedIn$$inlined$map$1$2 collector,
            Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label tells emit that this is a resumption and not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
