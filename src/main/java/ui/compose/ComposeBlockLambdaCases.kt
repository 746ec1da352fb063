// Left out of the build: the cases of ComposeBlockLambda that no built class creates, moved here unchanged. They
// repeat library code under R8 names (a material button's content row and its layout node, a text span's
// typeface resolution, a drag gesture's event channel) or name project classes that exist nowhere (a seek slider's
// position content, two text lines).
package ui.compose

import android.graphics.Typeface
import android.text.Spannable
import app.catalog.QuicksilverUtils
import app.channels.ChannelFactory
import app.dispatch2.ComposeState
import app.dispatch2.Composer
import app.dispatch2.ComposerUtils
import app.dispatch2.MutableComposeState
import app.media.session.DrawableFactory
import app.geometry.OffsetValue
import app.gestures.DragDelta
import app.gestures.DragGestureNode
import app.gestures.ProcessDragEvents
import app.graphics.ColorUtils
import app.graphics.Colors
import app.guide.GuideComponents
import app.guide.LiveTimelinePositions
import app.guide.TrackSelectionUi
import app.keys.CompositeKeys
import app.media.session.ComposableLambda
import app.motion.MotionTracking
import app.node.NodeProperties
import app.playback3.PositionInfo
import app.pointer.Clock
import app.shape.Shapes
import app.spans.SpanFontHolder
import app.state.FontWeight
import app.state.StateResult
import app.state.TypefaceResolver
import app.text.TextAppearance
import app.text.TextSpanStyle
import app.textspan.CustomTypefaceSpan
import app.time.DurationValue
import app.tracking.MotionTracker
import app.typeface.TypefaceCache
import app.ui.compose.TextComposables
import app.ui.helpers.UiUtils
import app.ui.tasks.BoxWithConstraintsScope
import app.ui.tasks.ButtonStyle
import app.ui.tasks.ColumnScope
import app.ui.tasks.LayoutHelpers
import app.ui.tasks.RowScope
import app.unit.DpValue
import app.util.Alignment
import app.util.ComposableAction
import app.util.ComposableFunction3
import app.util.ModifierCompanion
import app.util.ModifierMaterializer
import app.util.StringExtensions
import app.work.Account

/**
 * One composable body picked by caseIndex: firstCapture and secondCapture hold the values it was
 * built with, and p1 to p3 are the call's three arguments, whose types differ per case. Each
 * branch casts them as shown, so a value of another type throws ClassCastException. Case 2 and any
 * other index not listed run the drag branch at the end. Every branch returns Unit.
 */
class `ComposeBlockLambda`(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val caseIndex: Int,
) : ComposableFunction3 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any =
        when (caseIndex) {
            0 -> {
                val buttonStyle = firstCapture as ButtonStyle
                val content = secondCapture as ComposableLambda
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // shouldExecute gets bit 1 of flags and whether flags masked with 0x11 differs
                // from 16. For example, flags 0x10 masks to 16 and passes false, flags 0x11 masks
                // to 17 and passes true, and flags 0 passes true. When it refuses, the group is
                // skipped and nothing is drawn again.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    android.support.v4.media.session.b_2.b(buttonStyle, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Builds a box-measured layout node aligned top-start, styled by buttonStyle, and
            // composes the captured content inside it.
            1 -> {
                val buttonStyle = firstCapture as ButtonStyle
                val content = secondCapture as ComposableFunction3
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.e(ModifierCompanion.empty, buttonStyle)
                    val measurePolicy = LayoutHelpers.boxMeasurePolicy(Alignment.topStart, false)
                    // The key hash and composition locals are read before the node opens, so the
                    // values stored on the node are from this composition.
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeProperties.create
                    // Emits the layout node that hosts the content.
                    composer.startReusableNode()
                    // A fresh composition creates the node through the factory, and a
                    // recomposition reuses the node already there. startReusableNode must come
                    // first, and end(true) below closes it.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.set(composer, NodeProperties.setMeasurePolicy, measurePolicy)
                    ComposerUtils.set(composer, NodeProperties.setLocals, localMap)
                    val setKeyHash = NodeProperties.setKeyHash
                    // The key hash is only written when inserting or when it differs from the
                    // remembered value. A recomposition with the same hash leaves it as it is.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(composer, NodeProperties.setModifier, materialized)
                    // The content gets the layout scope object and fixed flags of 6.
                    content.invoke(
                        androidx.compose.foundation.layout.b_2.a,
                        composer,
                        6,
                    )
                    // This closes the node opened by startReusableNode. Without the pair, later
                    // groups would nest inside the node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val action = firstCapture as ComposableAction
                val positions: ComposeState = secondCapture as MutableComposeState
                val scope = p1 as DurationValue
                val composer = p2 as Composer
                var flags = p3 as Int
                // When bits 2 and 4 are both clear, the state of the argument is unknown, so it is
                // set from whether rawValue changed. A changed value sets 4 and an unchanged one
                // sets 2, so flags 0 becomes 4 or 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope.rawValue)) 4 else 2)
                }
                // Here the mask is 0x13 and the test value is 18. For example, flags 2 masks to 2
                // and runs, while flags 0x12 masks to 18 and passes false.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The position is read from the state on each run, so the action always gets
                    // the current value and not one captured earlier.
                    val position = (positions.getValue() as PositionInfo).position
                    // Masking with 0xe keeps only bits 2, 4 and 8 for the action. For example,
                    // flags 0x13 becomes 2.
                    action.invoke(
                        scope,
                        DurationValue(position),
                        composer,
                        flags and 0xe,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Shows up to two lines: primary in 22 sp text and secondary in 18 sp text, both in
            // Colors.textColor on the local text style. A null or blank string shows no line.
            4 -> {
                val primary = firstCapture as String?
                val secondary = secondCapture as String?
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    if (primary != null && !StringExtensions.isBlank(primary)) {
                        // A replace group opens in both branches, so the end(false) after it
                        // always has a group to close, whether the line is shown or not.
                        composer.startReplaceGroup(-711026930)
                        TextComposables.text(
                            primary, null, 0L, 0L, null, null, 0L, 0L, 2, false, 1, 0, null,
                            TextAppearance.withColorAndSize(
                                composer.consume(TextComposables.localTextStyle) as TextAppearance,
                                Colors.textColor,
                                QuicksilverUtils.sp(22),
                            ),
                            composer, 0, 3120, 55294,
                        )
                    } else {
                        composer.startReplaceGroup(-711652975)
                    }
                    composer.end(false)
                    // The secondary line uses the same group pattern as the primary one, with its
                    // own key when text is shown.
                    if (secondary != null && !StringExtensions.isBlank(secondary)) {
                        composer.startReplaceGroup(-710791733)
                        TextComposables.text(
                            secondary, null, 0L, 0L, null, null, 0L, 0L, 2, false, 1, 0, null,
                            TextAppearance.withColorAndSize(
                                composer.consume(TextComposables.localTextStyle) as TextAppearance,
                                Colors.textColor,
                                QuicksilverUtils.sp(18),
                            ),
                            composer, 0, 3120, 55294,
                        )
                    } else {
                        composer.startReplaceGroup(-711652975)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Puts a typeface span on spannable from start (p2) to end (p3), with the typeface
            // resolved from the request's font fields.
            5 -> {
                val spannable = firstCapture as Spannable
                val fontHolder = secondCapture as SpanFontHolder
                val request = p1 as TextSpanStyle
                val start = p2 as Int
                val end = p3 as Int
                val family = request.fontFamily
                val weightSrc = request.fontWeight
                // A request with no weight falls back to FontWeight.normal.
                val weight = if (weightSrc == null) {
                    FontWeight.normal
                } else {
                    weightSrc
                }
                val style = request.fontStyle
                // A missing style passes 0 and a missing synthesis passes 65535, so the resolver
                // always gets integer values.
                val styleIndex =
                    if (style != null) style.value else 0
                val stretch = request.fontSynthesis
                val stretchIndex =
                    if (stretch != null) stretch.value else 65535
                val resolver = fontHolder.cache as TypefaceCache
                val resolved = (resolver.fontResolver as TypefaceResolver).resolve(
                    family,
                    weight,
                    styleIndex,
                    stretchIndex,
                )
                // Results that are not already loaded are remembered in the cache chain.
                val typeface: Typeface =
                    if (resolved !is StateResult) {
                        // The result is wrapped in an Account that links to the previous
                        // lastResolved, and the wrapper becomes the new head. Each call that
                        // misses adds one link.
                        val previous = resolver.lastResolved
                        val wrapped = Account(resolved, previous)
                        resolver.lastResolved = wrapped
                        wrapped.value as Typeface
                    } else {
                        resolved.value as Typeface
                    }
                // The span takes the whole start to end range, and flag 33 is passed as given.
                spannable.setSpan(
                    CustomTypefaceSpan(1, typeface),
                    start,
                    end,
                    33,
                )
                Unit
            }
            else -> {
                // Handles one pointer event for the drag node: it starts the drag worker once,
                // records the event with the tracker, and sends the offset.
                val holder = firstCapture as DragGestureNode
                val loader = secondCapture as MotionTracker
                val clock = p1 as Clock
                val otherClock = p2 as Clock
                val range = p3 as OffsetValue
                // The pending delta is cleared on every event, before the canDrag check, so an
                // event that is refused still clears it.
                holder.pendingDelta = 0L
                // When canDrag returns false for this event, nothing else happens.
                val viewportVisible = (holder.canDrag.invoke(clock) as Boolean)
                if (viewportVisible) {
                    if (!holder.isDragging) {
                        // The event channel is created once and kept on the holder, so later drags
                        // reuse it.
                        if (holder.dragEvents == null) {
                            holder.dragEvents =
                                ChannelFactory.create(
                                    Int.MAX_VALUE,
                                    6,
                                    null,
                                )
                        }
                        // isDragging is set before the worker starts, so the next events skip this
                        // block and do not start a second worker.
                        holder.isDragging = true
                        // The ProcessDragEvents built on the holder is passed with the holder's
                        // coroutine scope.
                        v5.y_2.y(
                            holder.coroutineScope(),
                            null,
                            null,
                            ProcessDragEvents(
                                holder,
                                null,
                            ),
                            3,
                        )
                    }
                    // Every accepted event is added to the tracker, at 0L, whether or not a drag
                    // was just started.
                    MotionTracking.addPointerInputChange(
                        loader,
                        clock,
                        0L,
                    )
                    // The delta is the second clock's position minus the packed value of range.
                    val offset = OffsetValue.minus(
                        otherClock.position,
                        range.packedValue,
                    )
                    val channel = holder.dragEvents
                    // The delta is only sent when a channel exists, and the result of trySend is
                    // ignored.
                    if (channel != null) {
                        channel.trySend(
                            DragDelta(offset),
                        )
                    }
                }
                Unit
            }
        }
}
