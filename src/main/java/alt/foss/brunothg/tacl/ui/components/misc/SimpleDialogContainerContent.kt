/*
 * Builds a dialog in two passes of the same class. Part 0 draws a surface with the theme's
 * extraLarge shape and gives it a remembered copy of this class with part 1 as its content. Part 1
 * emits a column padded by 24 that holds the icon and a spacer when there is an icon, a weighted
 * box with the text, and a full-width row of buttons when the list is not empty. Every layout node
 * follows the same order: read its measure policy, key hash, locals and modifier, start a reusable
 * node, create or reuse it, set those properties, and close it with end(true).
 */
package alt.foss.brunothg.tacl.ui.components.misc

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode

/**
 * Content of a simple dialog. [part] 0 draws the dialog surface; any other value lays out
 * the optional icon, the text and the row of buttons inside that surface.
 */
class SimpleDialogContainerContent(
    val icon: ((GapComposer, Int) -> Unit)?,
    val buttons: List<(GapComposer, Int) -> Unit>,
    val text: ComposableLambdaImpl,
    val part: Byte,
) : (GapComposer, Int) -> Unit {

    override fun invoke(composer: GapComposer, changed: Int) {
        when (part.toInt()) {
            0 -> {
                // When the force bit is clear and the low two bits of changed equal 2, the
                // composer may skip; skipToGroupEnd then keeps the output of the last composition.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val extraLarge = composer.consume(ShapesKt.LocalShapes).extraLarge
                    // The fixed key keeps a single lambda across recompositions, so the surface is
                    // not handed new content each time; this lambda is the part 1 branch below.
                    val content = Expect_jvmKt.rememberComposableLambda(-493937686,
                        SimpleDialogContainerContent(icon, buttons, text, 1), composer)
                    SurfaceKt.Surface_T9BRK9s(Modifier, extraLarge, 0L, 0L, 0.0f, 0.0f, content,
                        composer, 12582912, 124)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val companion = Modifier
                    // Padding of 24 on every side separates the icon, text and buttons from the
                    // surface edge.
                    val modifier = SpacerKt.padding_3ABfNKs(companion, 24.0f)
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(SpacerKt.Top,
                        Alignment.Companion.Start, composer, 0)
                    // The key hash, locals and modifier are read before startReusableNode because
                    // they belong to the node that is about to be emitted.
                    val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val materializeModifier = AbsoluteAlignment.materializeModifier(composer, modifier)
                    composer.startReusableNode()
                    val constructor = LayoutNode.Constructor
                    // On first composition a new LayoutNode is created; on later ones the node
                    // already in this slot is reused and only its properties are set again.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, currentCompositionLocalMap, setResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(composer, currentCompositeKeyHash, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, materializeModifier, setModifier)
                    // The icon and no-icon branches use different group keys, so the composer can
                    // tell them apart when the icon appears or disappears; the empty group in the
                    // else branch keeps the group structure matching.
                    if (icon != null) {
                        composer.startReplaceGroup(5249065)
                        icon.invoke(composer, 0)
                        // The 16 spacer exists only together with the icon, so without an icon the
                        // text starts right at the top padding.
                        SpacerKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(5426850)
                        composer.end(false)
                    }
                    // A weight of 1 without fill means the column measures the text box after the
                    // icon and the button row, so the box gets only the height that is left over.
                    val weightElement = LayoutWeightElement(1.0f, false)
                    val maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val currentCompositeKeyHash2 = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalScope()
                    val materializeModifier2 = AbsoluteAlignment.materializeModifier(composer, weightElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, maybeCachedBoxMeasurePolicy, setMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalMap2, setResolvedCompositionLocals)
                    Updater.set_impl(composer, currentCompositeKeyHash2, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materializeModifier2, setModifier)
                    // The text is composed inside the box, so its size is bounded by the weighted
                    // slot.
                    text.invoke(composer, 0)
                    // end(true) closes the box's node group that startReusableNode opened.
                    composer.end(true)
                    if (buttons.isNotEmpty()) {
                        composer.startReplaceGroup(5662667)
                        // The row fills the full width and has padding only at the top (24), which
                        // sets the buttons apart from the text.
                        val rowModifier = SpacerKt.`padding_qDBjuR0$default`(SizeKt.FillWholeMaxWidth, 0.0f, 24.0f,
                            0.0f, 0.0f, 13)
                        // The buttons are placed with the arrangement SpacerKt.End_2 and aligned
                        // to the top of the row.
                        val rowMeasurePolicy = RowKt.rowMeasurePolicy(SpacerKt.End_2, Alignment.Companion.Top,
                            composer, 6)
                        val currentCompositeKeyHash3 = composer.compositeKeyHashCode.hashCode()
                        val currentCompositionLocalMap3 = composer.currentCompositionLocalScope()
                        val materializeModifier3 = AbsoluteAlignment.materializeModifier(composer, rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, rowMeasurePolicy, setMeasurePolicy)
                        Updater.set_impl(composer, currentCompositionLocalMap3, setResolvedCompositionLocals)
                        Updater.set_impl(composer, currentCompositeKeyHash3, setCompositeKeyHash)
                        Updater.reconcile_impl(composer)
                        Updater.set_impl(composer, materializeModifier3, setModifier)
                        // This inner group wraps the loop, and each button is composed in list
                        // order with changed 0.
                        composer.startReplaceGroup(1970795438)
                        for (button in buttons) {
                            button.invoke(composer, 0)
                        }
                        // The three ends close the loop group, then the row node, then the buttons
                        // replace group; they must run in the reverse order of their starts.
                        composer.end(false)
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(6053794)
                        composer.end(false)
                    }
                    // Closes the column node opened at the start of part 1.
                    composer.end(true)
                } else {
                    // When part 1 is skipped, the column and everything inside it stay as they
                    // were last composed.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
