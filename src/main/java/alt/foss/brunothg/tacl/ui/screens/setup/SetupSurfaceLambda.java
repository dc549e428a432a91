/*
 * Builds and restarts the setup screen's surface. With classId 0 it emits a full-size column. The
 * pager sits at the top of that column and is weighted to take the remaining height. Below it is a
 * full-width inner column on a tinted background, padded for the navigation bars, holding the
 * navigation buttons and the progress indicator. With classId 1 it calls SetupSurface again with
 * the same state, pager state and callbacks. The constructor used fixes classId.
 */
package alt.foss.brunothg.tacl.ui.screens.setup;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement$Top$1;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.pager.DefaultPagerState;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.BiasAlignment$Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetupSurfaceLambda implements Function2 {
    // 0 lays out the setup surface, 1 recomposes SetupSurface
    public final byte classId;
    public final SetupUiState uiState;
    public final DefaultPagerState pagerState;
    public final Function0 onNavigate;
    public final Function2 pageContent;

    /**
     * Selects classId 0, the layout path. Here pageContent comes before onNavigate in the argument
     * list.
     */
    public SetupSurfaceLambda(SetupUiState setupUiState, DefaultPagerState defaultPagerState, Function2 pageContent, Function0 onNavigate) {
        this.classId = 0;
        this.uiState = setupUiState;
        this.pagerState = defaultPagerState;
        this.pageContent = pageContent;
        this.onNavigate = onNavigate;
    }

    /**
     * Selects classId 1, the recomposition path.
     */
    public SetupSurfaceLambda(SetupUiState setupUiState, DefaultPagerState defaultPagerState, Function0 onNavigate, Function2 pageContent, int changedFlags) {
        this.classId = 1;
        this.uiState = setupUiState;
        this.pagerState = defaultPagerState;
        this.onNavigate = onNavigate;
        this.pageContent = pageContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = ((Number) obj2).intValue();
                // The second argument is false only when intValue & 3 equals 2, for example 2 or
                // 6. Values such as 0, 1 or 3 give true, so the body runs.
                if (gapComposer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
                    Modifier fillMaxSize = SizeKt.fillMaxSize(companion, 1.0f);
                    Arrangement$Top$1 top = SpacerKt.Top;
                    BiasAlignment$Horizontal start = Alignment$Companion.Start;
                    // A top arrangement with start alignment stacks children from the top, aligned
                    // to the start edge. The same pair is reused for the inner column.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, start, gapComposer, 0);
                    // The key hash, the local scope and the materialized modifier are read before
                    // startReusableNode. They are applied to the node after it is created or
                    // reused.
                    int parentCompositeKeyHash = Long.hashCode(gapComposer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap currentCompositionLocalScope = gapComposer.currentCompositionLocalScope();
                    Modifier materializeModifier = AbsoluteAlignment.materializeModifier(gapComposer, fillMaxSize);
                    ComposeUiNode.Companion.getClass();
                    gapComposer.startReusableNode();
                    // On first composition (inserting) a new LayoutNode is created. On later
                    // passes the existing node is reused instead.
                    if (gapComposer.inserting) {
                        gapComposer.createNode(LayoutNode.Constructor);
                    } else {
                        gapComposer.useNode();
                    }
                    // The measure policy, locals and key hash are applied before reconcile_impl,
                    // and the modifier after it. The inner column below repeats this exact order.
                    Updater.set_impl(gapComposer, columnMeasurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(gapComposer, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    Updater.set_impl(gapComposer, Integer.valueOf(parentCompositeKeyHash), ComposeUiNode$Companion.SetCompositeKeyHash);
                    Updater.reconcile_impl(gapComposer);
                    Updater.set_impl(gapComposer, materializeModifier, ComposeUiNode$Companion.SetModifier);
                    SetupUiState setupUiState = this.uiState;
                    // Weight 1 with fill lets the pager take all the height left after the bottom
                    // bar. setupUiState is held in a local and reused for PagerNavButtons.
                    EulaPageKt.SetupPager(setupUiState, this.pagerState, this.pageContent, SizeKt.fillMaxSize(new LayoutWeightElement(1.0f, true), 1.0f), gapComposer, 0);
                    // The bottom bar's background is the theme surface color at elevation 3, drawn
                    // on a rectangle. The background is applied before the navigation-bar inset
                    // padding, so the tint also covers the padded area.
                    Modifier windowInsetsPadding = SpacerKt.windowInsetsPadding(ImageKt.background_bw27NRU(companion, ColorSchemeKt.surfaceColorAtElevation_3ABfNKs((ColorScheme) gapComposer.consume(ColorSchemeKt.LocalColorScheme), 3.0f), ColorKt.RectangleShape), SpacerKt.navigationBarsLambda);
                    FillElement fillElement = SizeKt.FillWholeMaxWidth;
                    Modifier then = windowInsetsPadding.then(fillElement);
                    ColumnMeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(top, start, gapComposer, 0);
                    int parentCompositeKeyHash2 = Long.hashCode(gapComposer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap currentCompositionLocalScope2 = gapComposer.currentCompositionLocalScope();
                    Modifier materializeModifier2 = AbsoluteAlignment.materializeModifier(gapComposer, then);
                    gapComposer.startReusableNode();
                    if (gapComposer.inserting) {
                        gapComposer.createNode(LayoutNode.Constructor);
                    } else {
                        gapComposer.useNode();
                    }
                    Updater.set_impl(gapComposer, columnMeasurePolicy2, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(gapComposer, currentCompositionLocalScope2, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    Updater.set_impl(gapComposer, Integer.valueOf(parentCompositeKeyHash2), ComposeUiNode$Companion.SetCompositeKeyHash);
                    Updater.reconcile_impl(gapComposer);
                    Updater.set_impl(gapComposer, materializeModifier2, ComposeUiNode$Companion.SetModifier);
                    // PagerNavButtons gets 4 of padding, then full width. PagerProgress shares the
                    // same full-width element and is placed below the buttons in the inner column.
                    EulaPageKt.PagerNavButtons(setupUiState, this.pagerState, this.onNavigate, SpacerKt.padding_3ABfNKs(companion, 4.0f).then(fillElement), gapComposer, 3072);
                    EulaPageKt.PagerProgress(this.pagerState, fillElement, gapComposer, 48);
                    // The first end closes the inner column node and the second closes the outer
                    // one. Together they balance the two startReusableNode calls.
                    gapComposer.end(true);
                    gapComposer.end(true);
                } else {
                    // When the body is skipped, the layout emitted earlier is kept as it is.
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            default:
                GapComposer gapComposer2 = (GapComposer) obj;
                // Calls SetupSurface again with flag 1 passed through updateChangedFlags.
                // onNavigate is passed before pageContent, in SetupSurface's parameter order.
                EulaPageKt.SetupSurface(this.uiState, this.pagerState, this.onNavigate, this.pageContent, gapComposer2, Updater.updateChangedFlags(1));
                return unit;
        }
    }
}
