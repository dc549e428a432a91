/*
 * A suspend lambda, run with a coroutine scope, that reports a page as ready. When the page state
 * is active, it calls the page's onReady callback with true; otherwise it does nothing. Each call
 * builds a fresh instance through create, which carries over the captured state and a branch
 * selector.
 */
package alt.foss.brunothg.tacl.ui.screens.setup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Marks the page as ready once it is active.
 */
public final class WelcomePageOnReadyAction extends SuspendLambda implements Function2 {
    public final byte classId;
    public final PageUiState state;

    public WelcomePageOnReadyAction(PageUiState state, Continuation continuation, byte classId) {
        super(2, continuation);
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Any classId other than 0 becomes 1 in the copy, so 0 stays 0 and 7 becomes 1.
        switch (classId) {
            case 0:
                return new WelcomePageOnReadyAction(state, continuation, (byte) 0);
            default:
                return new WelcomePageOnReadyAction(state, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (classId) {
            case 0:
                {
                    ((WelcomePageOnReadyAction) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((WelcomePageOnReadyAction) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before the callback is
                // touched.
                ResultKt.throwOnFailure(result);
                if (state.isActive) {
                    state.onReady.invoke(Boolean.TRUE);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                if (state.isActive) {
                    state.onReady.invoke(Boolean.TRUE);
                }
                return unit;
        }
    }
}
