/*
 * A coroutine continuation for the owner's suspending collect. When resumed it records the result,
 * flags its label and re-enters collect with itself, so collect continues from its saved step.
 */
package alt.foss.brunothg.tacl.ui.components.permission;

import alt.foss.brunothg.tacl.ui.screens.main.HiltLogViewModelSpecialCombine1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionsViewModelPermissionsMap1Continuation extends ContinuationImpl {
	public int label;
	public Object result;
    public final HiltLogViewModelSpecialCombine1 owner;

    public PermissionsViewModelPermissionsMap1Continuation(
		HiltLogViewModelSpecialCombine1 hiltLogViewModelSpecialCombine1,
		Continuation continuation
	) {
        super(continuation);
        this.owner = hiltLogViewModelSpecialCombine1;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the following collect call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The resumed collect reads label and result from this object rather than the null
        // argument.
        return this.owner.collect(null, this);
    }
}
