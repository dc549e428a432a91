/*
 * A coroutine continuation for the owner's suspending collect. When resumed it keeps the incoming
 * result, flags its label and re-enters collect with itself, so the owner continues from the saved
 * step.
 */
package alt.foss.brunothg.tacl.ui.components.permission;

import alt.foss.brunothg.tacl.data.local.ds.AppSettingsRepositoryImplSpecialMap1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionsUiKtPermissionIndicatorLambda3Map1Continuation extends ContinuationImpl {
	public int label;
	public Object result;
    public final AppSettingsRepositoryImplSpecialMap1 owner;

    public PermissionsUiKtPermissionIndicatorLambda3Map1Continuation(
		AppSettingsRepositoryImplSpecialMap1 appSettingsRepositoryImplSpecialMap1,
		Continuation continuation
	) {
        super(continuation);
        this.owner = appSettingsRepositoryImplSpecialMap1;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label tells the resumed call it is continuing, not starting fresh.
        this.label |= Integer.MIN_VALUE;
        // The null argument is not the resume path's input; this object's label and result carry
        // it.
        return this.owner.collect(null, this);
    }
}
