/*
 * Runs one of eleven bodies picked by a byte id, casting the single captured object and the three
 * call arguments to the types that body needs. Ids 0 and the default branch release a semaphore or
 * unlock a mutex. Ids 1, 2, 5, 6 and 8 emit Compose UI through the composer passed as the second
 * argument. Ids 3 and 4 drive text selection, 7 adds a navigation argument to a route template,
 * and 9 hands a throwable to a callback. Both fields are read-only, so a given instance runs the
 * same body on every call.
 */
package kotlinx.coroutines.sync

import alt.foss.brunothg.tacl.R
import alt.foss.brunothg.tacl.misc.IDStrings
import alt.foss.brunothg.tacl.misc.LoadState
import alt.foss.brunothg.tacl.ui.misc.DelayKt
import alt.foss.brunothg.tacl.ui.screens.main.LogUiState
import alt.foss.brunothg.tacl.ui.screens.main.RoutingKt
import androidx.compose.animation.SingleValueAnimationKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.`PagerDefaults$$ExternalSyntheticLambda0`
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.`LongPressTextDragObserverKt$$ExternalSyntheticLambda0`
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.`TextFieldSelectionManager_androidKt$$ExternalSyntheticLambda4`
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda1`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.TextRangeKt
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.core.os.BundleKt
import androidx.core.view.WindowCompat
import androidx.emoji2.text.MetadataRepo
import androidx.navigation.CollectionNavType
import androidx.navigation.NavType
import androidx.navigation.`Navigator$$ExternalSyntheticLambda1`
import androidx.navigation.serialization.RouteBuilder
import kotlin.math.`MathKt$$ExternalSyntheticBUOutline0`
import kotlin.time.DurationUnit
import kotlin.time.InstantKt
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer

/**
 * Several merged lambda bodies in one class; [classId] selects which body [invoke] runs
 * and [captured] holds the value that body closes over.
 */
class SemaphoreAndMutexImplExternalSyntheticLambda0(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Binds id 10, which matches no numbered branch, so invoke takes the else branch and unlocks
     * the given mutex.
     */
    constructor(
        impl: MutexImpl,
        owner: MutexImpl.CancellableContinuationWithOwner
    ) : this(impl, 10.toByte())

    /**
     * The meaning of p1, p2 and p3 depends on the id: composable bodies get the composer as p2 and
     * the changed bit mask as p3. The result is Unit for most ids, a Boolean for id 4, a Modifier
     * for id 5, and null when a branch cannot handle its input.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Node setters and the node constructor, read up front and used only by branches 1 and 2
        // to fill the layout node they emit.
        val setModifier = ComposeUiNode.SetModifier
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        val constructor = LayoutNode.Constructor
        return when (classId.toInt()) {
            0 -> {
                (captured as SemaphoreAndMutexImpl).release()
                Unit
            }
            1 -> {
                val state = captured as State<*>
                val values = p1 as PaddingValues
                val composer = p2 as GapComposer
                var changed = p3 as Int
                // When bits 1 and 2 (mask 6) are both clear, the caller gave no change information
                // for the padding values, so the composer is asked: 4 is OR-ed in if they changed,
                // 2 if not. Example: changed = 0 with new values gives changed = 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(values)) 4 else 2
                }
                // shouldExecute gets bit 0, plus a flag that is false only when changed and 0x13
                // equals 18. Example: changed = 2 or 16 = 18 gives false; changed = 4 or 16 = 20
                // gives true. When shouldExecute returns false, skipToGroupEnd keeps the earlier
                // output.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = SpacerKt.padding(Modifier, values)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    // startReusableNode must come before createNode or useNode. The node group it
                    // opens is closed by end(true) after the content, and that pairing must stay
                    // balanced.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    Updater.set_impl(composer, map, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    // Loading shows loadingContent only after a 200 ms delay. Loaded passes its
                    // value, cast to Flow, to LogListPane. Any other state closes an empty group,
                    // calls m and returns null instead of Unit.
                    val logEntries = (state.value as LogUiState).logEntries
                    if (logEntries is LoadState.Loading) {
                        // Each outcome uses a different replace-group key, so switching between
                        // Loading and Loaded replaces the emitted content rather than reusing it.
                        composer.startReplaceGroup(-1098657344)
                        DelayKt.Delayed(
                            InstantKt.toDuration(200, DurationUnit.MILLISECONDS),
                            RoutingKt.loadingContent, composer, 48
                        )
                        composer.end(false)
                    } else {
                        if (logEntries !is LoadState.Loaded<*>) {
                            composer.startReplaceGroup(1627124825)
                            composer.end(false)
                            `MathKt$$ExternalSyntheticBUOutline0`.m()
                            return null
                        }
                        composer.startReplaceGroup(-1098485666)
                        RoutingKt.LogListPane(logEntries.value as Flow<*>, null, null, composer, 0)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val state = captured as SwipeToDismissBoxState
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Same skip test as branch 1, with mask 0x11: the flag is false only for masked
                // value 16, for example changed = 16. Changed = 17 gives true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The background takes errorContainer only while the swipe is heading
                    // EndToStart. Every other target gives Transparent, and animateColorAsState
                    // animates between the two.
                    val value = state.anchoredDraggableState.targetValue as SwipeToDismissBoxValue
                    val errorContainer = when (value) {
                        SwipeToDismissBoxValue.EndToStart -> {
                            composer.startReplaceGroup(-1552924961)
                            val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).errorContainer
                            composer.end(false)
                            color
                        }
                        else -> {
                            composer.startReplaceGroup(-1552923396)
                            composer.end(false)
                            Color.Transparent
                        }
                    }
                    val animatedColor = SingleValueAnimationKt.animateColorAsState_euL9pac(
                        errorContainer, null, composer, 0, 14
                    )
                    // The animated colour fills the whole box as a rectangle, and the box is
                    // padded horizontally by 20.
                    val modifier = SpacerKt.`padding_VpY3zN4$default`(
                        ImageKt.background_bw27NRU(
                            SizeKt.fillMaxSize(Modifier, 1.0f),
                            (animatedColor.value as Color).value, ColorKt.RectangleShape
                        ), 20.0f, 0.0f, 2
                    )
                    // CenterEnd places the delete icon at the end edge, the side an EndToStart
                    // swipe uncovers.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.CenterEnd, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, setMeasurePolicy)
                    Updater.set_impl(composer, map, setResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    // The icon is tinted onErrorContainer from the current colour scheme and uses
                    // the delete string as its content description.
                    IconKt.Icon_ww6aTOc(
                        BundleKt.painterResource(R.drawable.ic_m3_delete, composer),
                        WindowCompat.stringResource(R.string.misc_action_delete, composer), null,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onErrorContainer,
                        composer, 8, 4
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val observerLambda = captured as `LongPressTextDragObserverKt$$ExternalSyntheticLambda0`
                // Only the pointer's position is used. The drag starts there with
                // SelectionAdjustment.None; p1 and p3 are ignored.
                val change = p2 as PointerInputChange
                val position = change.position
                observerLambda.`f$0`.onStart_3MmeM6k(position, SelectionAdjustment.None)
                Unit
            }
            4 -> {
                val node = captured as CoreTextFieldSemanticsModifierNode
                // Arguments are start, end, and whether they already refer to the original text.
                // If not, both ends are mapped back through offsetMapping before any check.
                var start = p1 as Int
                var end = p2 as Int
                val relativeToOriginalText = p3 as Boolean
                if (!relativeToOriginalText) {
                    start = node.offsetMapping.transformedToOriginal(start)
                }
                if (!relativeToOriginalText) {
                    end = node.offsetMapping.transformedToOriginal(end)
                }
                var handled = true
                // The result is true only when the field is enabled, the range differs from the
                // current selection, and both ends lie within the text. Every other path returns
                // false.
                if (node.enabled) {
                    val selection = node.value.selection
                    // The selection packs its start in the high 32 bits and its end in the low 32.
                    // Example: 0x0000000300000007 is start 3, end 7, so a request for (3, 7)
                    // returns false without changing anything.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        val min = Math.min(start, end)
                        val state = HandleState.None
                        // Bounds check on the original text. Example: with text length 5, (2, 6)
                        // fails; the toolbar is hidden, handles go to None, and the result is
                        // false.
                        if (min >= 0 && Math.max(start, end) <= node.value.annotatedString.text.length) {
                            // A non-empty range given in transformed offsets enters selection
                            // mode. A collapsed range, or one given in original offsets, hides the
                            // toolbar and clears the handles instead. Either way, the same text
                            // with the new range is then sent to onValueChange.
                            if (!relativeToOriginalText && start != end) {
                                node.manager.`enterSelectionMode$foundation`(true)
                            } else {
                                val manager = node.manager
                                manager.updateFloatingToolbar(false)
                                manager.setHandleState(state)
                            }
                            node.state.onValueChange.invoke(
                                TextFieldValue(node.value.annotatedString, TextRangeKt.TextRange(start, end), null)
                            )
                        } else {
                            val manager = node.manager
                            manager.updateFloatingToolbar(false)
                            manager.setHandleState(state)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }
            5 -> {
                val manager = captured as TextFieldSelectionManager
                val modifier = p1 as Modifier
                val composer = p2 as GapComposer
                // Returns the given modifier wrapped by composed, all inside one replace group.
                // Remembered slots are read in call order, so the three remember blocks below must
                // keep their sequence.
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
                var sizeState = composer.rememberedValue()
                val empty = Composer.Empty
                // Composer.Empty marks a slot with nothing stored yet, so the size state is
                // created once, starting at IntSize(0), and reused afterwards.
                if (sizeState === empty) {
                    sizeState = Updater.`mutableStateOf$default`(IntSize(0L))
                    composer.updateRememberedValue(sizeState)
                }
                val state = sizeState as MutableState<*>
                val changedInstance = composer.changedInstance(manager)
                var positionProvider = composer.rememberedValue()
                // The position provider is rebuilt only when the manager instance changes, and the
                // size callback only when density changes. Both capture the same size state
                // object.
                if (changedInstance || positionProvider === empty) {
                    positionProvider = `GapComposer$$ExternalSyntheticLambda1`(manager, state, 24.toByte())
                    composer.updateRememberedValue(positionProvider)
                }
                val function = positionProvider as Function0<*>
                val changed = composer.changed(density)
                var sizeCallback = composer.rememberedValue()
                if (changed || sizeCallback === empty) {
                    sizeCallback = `TextFieldSelectionManager_androidKt$$ExternalSyntheticLambda4`(density, state, 0.toByte())
                    composer.updateRememberedValue(sizeCallback)
                }
                val function1 = sizeCallback as Function1<*, *>
                val result = AbsoluteAlignment.`composed$default`(
                    modifier,
                    `PagerDefaults$$ExternalSyntheticLambda0`(function, function1, 6.toByte())
                )
                composer.end(false)
                result
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val content = captured as Function2<Any?, Any?, *>
                val composer = p2 as GapComposer
                content.invoke(composer, 0)
                Unit
            }
            7 -> {
                // The captured object acts as a route builder. mMetadataList is read as the
                // route's serializer, so index must be a valid element index of its descriptor,
                // and mRootNode holds the path built so far.
                val builder = captured as MetadataRepo
                val index = p1 as Int
                val name = p2 as String
                val type = p3 as NavType<*>
                // Collection types and optional elements go into the query, the rest into the path
                val ordinal = (if (type !is CollectionNavType<*> &&
                    !(builder.mMetadataList as KSerializer<*>).descriptor.isElementOptional(index)
                ) RouteBuilder.ParamType.PATH else RouteBuilder.ParamType.QUERY).ordinal
                // Ordinal 0 is PATH, which appends a slash and the segment made from name between
                // braces to mRootNode. Ordinal 1 is QUERY, which adds a query named name with the
                // braced name as its value. Any other ordinal calls m and returns null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        `MathKt$$ExternalSyntheticBUOutline0`.m()
                        return null
                    }
                    builder.addQuery(name, "{" + name + "}")
                } else {
                    val segment = IDStrings.concat("{", name, "}")
                    builder.mRootNode = IDStrings.concat(builder.mRootNode as String, "/", segment)
                }
                Unit
            }
            8 -> {
                // Shows the captured string with Text, using the same skip test as branch 2.
                val text = captured as String
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(
                        text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val callback = captured as `Navigator$$ExternalSyntheticLambda1`
                // The throwable may be null and is passed on unchanged; p2 and p3 are ignored.
                val e = p1 as Throwable?
                callback.invoke(e)
                Unit
            }
            else -> {
                // Handles every id outside 0 to 9. The owner field is cleared through its atomic
                // updater first, and unlock is then called with a null owner.
                val impl = captured as MutexImpl
                MutexImpl.`owner$volatile$FU`.set(impl, null)
                impl.unlock(null)
                Unit
            }
        }
    }
}
