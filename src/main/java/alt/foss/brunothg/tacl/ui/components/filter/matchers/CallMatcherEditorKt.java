package alt.foss.brunothg.tacl.ui.components.filter.matchers;

import alt.foss.brunothg.tacl.ui.TaclUiLambda;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SegmentedButtonKt$$ExternalSyntheticLambda4;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.window.AndroidDialog_androidKt$$ExternalSyntheticLambda4;
import androidx.room.RoomRawQuery$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt$$ExternalSyntheticBUOutline0;

/**
 * Editors for a call matcher; only the regex state gets a text field.
 */
public abstract class CallMatcherEditorKt {
    public static final ComposableLambdaImpl InvalidRegexErrorText;
    public static final ComposableLambdaImpl RegexFieldLabel;

    static {
        // Built once at class load, so every composition reuses the same lambda instances; the
        // first argument is the group key.
        TaclUiLambda errorTextContent = new TaclUiLambda((byte) 7);
        InvalidRegexErrorText = new ComposableLambdaImpl(-1951865593, false, errorTextContent);
        TaclUiLambda labelContent = new TaclUiLambda((byte) 8);
        RegexFieldLabel = new ComposableLambdaImpl(-1257826637, false, labelContent);
    }

    public static final void CallMatcherEditor(RegexCallMatcherEditorUiState state, Function1 onStateChange,
            Modifier modifier, GapComposer composer, int changed) {
        composer.startRestartGroup(1998834754);
        // Two bits per argument: 4 or 32 when the argument differs from the last composition, 2 or
        // 16 when it is equal. The callback is compared by identity.
        int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changedInstance(onStateChange) ? 32 : 16);
        // The mask keeps the force bit and the "unchanged" bit of each argument. Only 2|16|128 =
        // 146 skips. The modifier is not compared here, so skipping relies on the caller flagging
        // it unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // There is no editor for any other state
            if (!(state instanceof RegexCallMatcherEditorUiState)) {
                composer.startReplaceGroup(1029822369);
                composer.end(false);
                MathKt$$ExternalSyntheticBUOutline0.m();
                return;
            }
            composer.startReplaceGroup(1029824192);
            // 0x3fe drops the force bit and passes on the flags of all three arguments.
            RegexCallMatcherEditor(state, onStateChange, modifier, composer, dirty & 0x3fe, 0);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets the caller's original flags, not dirty, so the comparisons
            // run again on the next recomposition.
            scope.block = new SegmentedButtonKt$$ExternalSyntheticLambda4(state, onStateChange, modifier, changed,
                    (byte) 3);
        }
    }

    public static final void RegexCallMatcherEditor(RegexCallMatcherEditorUiState state, Function1 onStateChange,
            Modifier modifier, GapComposer composer, int changed, int defaults) {
        composer.startRestartGroup(1696715587);
        int dirty;
        // When the caller already gives this argument's flags, they are trusted and no comparison
        // is made.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onStateChange) ? 32 : 16;
        }
        // Bit 4 of defaults means the modifier was omitted. Both of its flag bits are then set, so
        // the default never counts as changed.
        int defaultModifier = defaults & 4;
        Modifier actualModifier;
        if (defaultModifier != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int unchanged = 0;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (defaultModifier != 0) {
                actualModifier = Modifier$Companion.$$INSTANCE;
            }
            ColumnMeasurePolicy policy = ColumnKt.columnMeasurePolicy(SpacerKt.Top, Alignment$Companion.Start, composer,
                    0);
            int hashCode = Long.hashCode(composer.compositeKeyHashCode);
            PersistentCompositionLocalHashMap localMap = composer.currentCompositionLocalScope();
            Modifier materialized = AbsoluteAlignment.materializeModifier(composer, actualModifier);
            // The node is created on first insertion and reused afterwards. Its properties are
            // written before the modifier, and end(true) closes this node group.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }
            Updater.set_impl(composer, policy, ComposeUiNode$Companion.SetMeasurePolicy);
            Updater.set_impl(composer, localMap, ComposeUiNode$Companion.SetResolvedCompositionLocals);
            Updater.set_impl(composer, hashCode, ComposeUiNode$Companion.SetCompositeKeyHash);
            Updater.reconcile_impl(composer);
            Updater.set_impl(composer, materialized, ComposeUiNode$Companion.SetModifier);
            String regex = state.regex;
            FillElement fillWidth = SizeKt.FillWholeMaxWidth;
            boolean isValid = state.isValid;
            boolean isError = !isValid;
            // The error text appears only when the state is invalid, meaning the pattern is blank
            // or does not compile.
            ComposableLambdaImpl supportingText = !isValid ? InvalidRegexErrorText : null;
            // The remembered callback is rebuilt only when either input was flagged changed, for
            // example when onStateChange gives 32. Inputs flagged static keep the old callback.
            int inputsChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : unchanged);
            Object onValueChange = composer.rememberedValue();
            // Empty means nothing has been remembered yet, which is the case on first composition.
            if (inputsChanged != 0 || onValueChange == Composer$Companion.Empty) {
                onValueChange = new RoomRawQuery$$ExternalSyntheticLambda0(onStateChange, state);
                composer.updateRememberedValue(onValueChange);
            }
            MenuKt.OutlinedTextField(regex, (Function1) onValueChange, fillWidth, false, false, null, RegexFieldLabel,
                    null, null, null, supportingText, isError, null, null, null, false, 0, 0, null, null, composer,
                    1573248, 0, 0, 8376248);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AndroidDialog_androidKt$$ExternalSyntheticLambda4(state, onStateChange, actualModifier,
                    changed, defaults, (byte) 1);
        }
    }
}
