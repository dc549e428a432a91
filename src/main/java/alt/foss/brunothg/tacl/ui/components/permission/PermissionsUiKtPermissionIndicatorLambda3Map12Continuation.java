/*
 * A coroutine continuation for the owner's suspending emit. On resume it stores the result, flags
 * the label and calls emit again with itself, so the owner can pick up from the step saved in
 * label.
 */
package alt.foss.brunothg.tacl.ui.components.permission;

import androidx.paging.CachedPagingDataKt$cachedIn$$inlined$map$1$2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionsUiKtPermissionIndicatorLambda3Map12Continuation extends ContinuationImpl {
	public int label;
	public Object result;
    public final CachedPagingDataKt$cachedIn$$inlined$map$1$2 owner;

    public PermissionsUiKtPermissionIndicatorLambda3Map12Continuation(
		CachedPagingDataKt$cachedIn$$inlined$map$1$2 cachedPagingDataKtCachedInMap12,
		Continuation continuation
	) {
        super(continuation);
        this.owner = cachedPagingDataKtCachedInMap12;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        // Passing this object lets emit read the stored label and result instead of a new value.
        return this.owner.emit(null, this);
    }
}
