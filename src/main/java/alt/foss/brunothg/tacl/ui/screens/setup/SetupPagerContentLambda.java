/*
 * Renders one setup pager page. It takes the page index and composer, looks the page up in pages,
 * checks whether it is the current page, and invokes its content with a PageUiState. The onReady
 * callback is remembered in the composer and rebuilt only when onPageReady or the index changes.
 */
package alt.foss.brunothg.tacl.ui.screens.setup;

import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.focus.FocusOwnerImpl$$ExternalSyntheticLambda2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SetupPagerContentLambda implements Function4 {
    public final List pages;
    public final Function0 currentPage;
    public final Function2 onPageReady;

    public SetupPagerContentLambda(List pages, Function0 currentPage, Function2 onPageReady) {
        this.pages = pages;
        this.currentPage = currentPage;
        this.onPageReady = onPageReady;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int pageIndex = ((Number) obj2).intValue();
        GapComposer gapComposer = (GapComposer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        // When neither index bit (16 or 32) is set, the index's change state is worked out here:
        // 32 if it changed, 16 if not.
        if ((changedFlags & 48) == 0) {
            changedFlags |= gapComposer.changed(pageIndex) ? 32 : 16;
        }
        // Mask 145 keeps the values 1, 16 and 128. Only a result of exactly 144 lets the composer
        // skip. For example, flags 160 masks to 128, so the body runs.
        if (gapComposer.shouldExecute(changedFlags & 1, (changedFlags & 145) != 144)) {
            SetupPage setupPage = (SetupPage) this.pages.get(pageIndex);
            boolean isActive = ((Number) this.currentPage.invoke()).intValue() == pageIndex;
            // Mask 112 isolates the index's bits. The result equals 32 only when the index
            // changed, for example flags 48 masks to 48 and 16 masks to 16.
            boolean changed = gapComposer.changed(this.onPageReady) | ((changedFlags & 112) == 32);
            Function2 function2 = this.onPageReady;
            Object rememberedValue = gapComposer.rememberedValue();
            if (changed || rememberedValue == Composer$Companion.Empty) {
                rememberedValue = new FocusOwnerImpl$$ExternalSyntheticLambda2(function2, pageIndex, (byte) 1);
                gapComposer.updateRememberedValue(rememberedValue);
            }
            setupPage.content.invoke(new PageUiState((Function1) rememberedValue, isActive), gapComposer, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
