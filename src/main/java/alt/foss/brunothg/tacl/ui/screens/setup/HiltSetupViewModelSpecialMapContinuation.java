/*
 * Resumes a suspended collect call on the wrapped flow. invokeSuspend stores the incoming result
 * and calls collect again, passing itself as the continuation.
 */
package alt.foss.brunothg.tacl.ui.screens.setup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.SafeFlow;

/**
 * Continuation of the mapped flow's collect call.
 */
public final class HiltSetupViewModelSpecialMapContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SafeFlow flow;

    public HiltSetupViewModelSpecialMapContinuation(SafeFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks the call as a resumption, so collect reuses this
        // object rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
