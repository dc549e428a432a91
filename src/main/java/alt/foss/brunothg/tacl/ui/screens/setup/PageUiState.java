/*
 * Input for one setup page: whether it is the pager's current page, and a callback that reports
 * whether the page is ready.
 */
package alt.foss.brunothg.tacl.ui.screens.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageUiState {
    public final boolean isActive;
    public final Function1<Boolean, Unit> onReady;

    public PageUiState(Function1<Boolean, Unit> onReady, boolean isActive) {
        this.isActive = isActive;
        this.onReady = onReady;
    }
}
