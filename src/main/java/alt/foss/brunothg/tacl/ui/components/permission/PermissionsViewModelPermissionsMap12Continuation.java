/*
 * A coroutine continuation for the owner's suspending emit. It stores the resume result, flags its
 * label and calls emit again with itself so the call continues from its saved step.
 */
package alt.foss.brunothg.tacl.ui.components.permission;

import androidx.compose.material3.ThumbNode$onAttach$1$1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionsViewModelPermissionsMap12Continuation extends ContinuationImpl {
	public int label;
	public Object result;
    public final ThumbNode$onAttach$1$1 owner;

    public PermissionsViewModelPermissionsMap12Continuation(
		ThumbNode$onAttach$1$1 thumbNodeOnAttach11,
		Continuation continuation
	) {
        super(continuation);
        this.owner = thumbNodeOnAttach11;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label separates a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        // This object, not the null value, carries the state emit resumes with.
        return this.owner.emit(null, this);
    }
}
