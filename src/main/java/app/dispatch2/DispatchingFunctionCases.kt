/*
 * Runs one of many unrelated bodies from a single invoke(p0), chosen by the integer kind fixed at
 * construction. Each body casts target to the receiver its kind expects and casts p0 to its
 * argument, so a kind paired with the wrong target type fails with a ClassCastException. The
 * bodies cover recomposer shutdown, edit-command descriptions, observer notification, subtitle cue
 * refresh, channel parsing, border drawing with a cached bitmap, and scroll consumption. Bodies
 * that compute something return it at once; every other body falls through to a final Unit. Only
 * the captured target and objects reached from it carry state between calls.
 */
package app.dispatch2

// Left out of the build: the kinds of DispatchingFunction that no class in the tree creates.
// Kinds 0, 2, 3 (and the EditCommand constructor), 8, 17, 18, 20, 25 and the default repeat
// Compose runtime, text and foundation code (Recomposer, font resolver, EditCommand, snapshot
// observer, border, scrollable and text-field nodes); kind 12 twins SubtitleManager's own cue
// handling; kinds 1, 4-7, 9-11, 13-15, 19, 22 and 24 are app bodies whose creators are not in
// the tree yet. Kept here as they stood in DispatchingFunction (kind 6 went back with the user screen).

import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import app.R
import app.border.ChangeNode
import app.border.PathCache
import app.border.RoundRectDraw
import app.border.ScrollRequest
import app.border.ShapeNode
import app.border.SolidDraw
import app.bundle.BundleHelper
import app.catalog.RoundRectUtils
import app.collection.ObserverSet
import app.collection.ResultListener
import app.compose.ComposeHolder
import app.compose.ComposeUpdater
import app.coroutine.CoroutineContext
import app.cues.CueBatch
import app.detail.ServerDetailFragment
import app.dispatch.TaskRunnable
import app.drawing.DrawCache
import app.drawing.DrawScope
import app.drawing.Empty
import app.drawing.Stroke
import app.filter.FilterHolder
import app.geometry.Offset
import app.geometry.RoundRect
import app.geometry.SizeUtils
import app.gestures.OffsetModifier
import app.gestures.ScrollOwner
import app.gestures.ScrollableContainerNode
import app.graphics.BitmapKey
import app.graphics.BrushLayer
import app.graphics.BrushUtils
import app.graphics.Outline
import app.graphics.PathData
import app.graphics.PathFactory
import app.graphics.PathOutline
import app.graphics.RectOutline
import app.graphics.RoundRectOutline
import app.http.ChannelResponse
import app.image.loader.ImageLoader
import app.iptv.ChannelLambda
import app.iptv.IptvException
import app.iptv.LambdaWrapper
import app.layout.TextLayoutResult
import app.media.session.DrawableFactory
import app.model.Server
import app.model.UserEntry
import app.options.OptionAction
import app.options.OptionsScope
import app.options.ScreenItem
import app.painter.DrawCacheBuilder
import app.parse.ChannelParser
import app.player.playback.SubtitleManager
import app.provider.ValueProvider
import app.render.CachedDraw
import app.result.ResultWrapper
import app.server.ServerCache
import app.quicksilver.ServerCodecRepository
import app.server.ServerRepository
import app.serverstate.ServerState
import app.snapshot.ObserverRegistry
import app.snapshot.StateFailure
import app.state.StateRequest
import app.state.StateStore
import app.stream.StreamHandler
import app.textinput.CommitCompletionCommand
import app.textinput.CommitTextCommand
import app.textinput.DeleteAllCommand
import app.textinput.DeleteSurroundingCommand
import app.textinput.EditCommand
import app.textinput.FinishComposingTextCommand
import app.textinput.MoveCursorCommand
import app.textinput.SetComposingTextCommand
import app.textinput.SetSelectionCommand
import app.token.Token
import app.transform.ColorAdapter
import app.ui.tasks.ActionDispatcher
import app.unit.FloatUtils
import app.visual.DispatchEvent
import app.visual.DispatchHolder
import app.visual.Refreshable
import app.visual.ShapeFallback
import app.work.WorkBinding
import app.work.WorkJob
import app.workstate.Running
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * kind selects the branch of invoke, and target is the captured receiver for that branch; both are
 * fixed for the life of the object.
 */
private class DispatchingFunctionCases(val kind: Int, val target: Any?) {
    /**
     * p0's type depends on kind. A branch that returns gives its own value, while the others reach
     * the closing return Unit.
     */
    fun invoke(p0: Any?): Any? {
        when (kind) {
            // Handles the end of the effect job, where p0 is the optional throwable that ended it.
            // It wraps p0 as the cause of a CancellationException, then shuts down in one of two
            // ways depending on whether a job is still captured.
            0 -> {
                val recomposer = target as Recomposer
                val e = p0 as Throwable?
                val cause = CancellationException("Recomposer effect job completed")
                cause.initCause(e)
                // The check of job and the state changes that follow happen under recomposer.lock,
                // so job, pendingJob, failure and stateFlow change as one step for any other code
                // that takes the same lock.
                synchronized(recomposer.lock) {
                    val capturedEffectJob = recomposer.job
                    if (capturedEffectJob != null) {
                        recomposer.stateFlow.setState(null, EpgUpdateAction.ShuttingDown)
                        capturedEffectJob.cancel(cause)
                        recomposer.pendingJob = null
                        // The handler is registered after cancel. It is built from the recomposer
                        // and the original throwable, and it runs once the cancelled job
                        // completes.
                        capturedEffectJob.invokeOnCompletion(ActionDispatcher(recomposer, e, 18))
                    } else {
                        // With no job left there is nothing to wait for, so the cause is stored as
                        // the failure and the state goes straight to ShutDown.
                        recomposer.failure = cause
                        recomposer.stateFlow.setState(null, EpgUpdateAction.ShutDown)
                    }
                }
            }
            // Passes p0 to the listener. A StateFailure gets reason 4 set first; any other value,
            // null included, is passed on unchanged.
            1 -> {
                var result: Any? = p0
                val listener: ResultListener = target as ResultListener
                if (result is StateFailure) {
                    result.setReason(4)
                }
                listener.onResult(result)
            }
            // Loads state for a copy of the request whose first field is null and whose other four
            // fields are kept, and returns the loaded value.
            2 -> {
                val stateStore: StateStore = target as StateStore
                val stateArg = p0 as StateRequest
                return stateStore.load(
                    StateRequest(null, stateArg.weight, stateArg.style, stateArg.synthesis, stateArg.resource)
                ).value
            }
            // Builds a one-line description of other. Text commands report only the text length
            // and cursor position, never the text itself. An unknown subclass gives its simple
            // class name, or a placeholder when it is anonymous.
            3 -> {
                val self: EditCommand = target as EditCommand
                val other: EditCommand = p0 as EditCommand
                val description = when (other) {
                    is CommitTextCommand -> {
                        "CommitTextCommand(text.length=${other.annotatedString.text.length}, newCursorPosition=${other.newCursorPosition})"
                    }
                    is SetComposingTextCommand -> {
                        "SetComposingTextCommand(text.length=${other.annotatedString.text.length}, newCursorPosition=${other.newCursorPosition})"
                    }
                    is CommitCompletionCommand -> {
                        other.toString()
                    }
                    is MoveCursorCommand -> {
                        other.toString()
                    }
                    is DeleteSurroundingCommand -> {
                        other.toString()
                    }
                    is SetSelectionCommand -> {
                        other.toString()
                    }
                    is FinishComposingTextCommand -> {
                        "FinishComposingTextCommand()"
                    }
                    is DeleteAllCommand -> {
                        "DeleteAllCommand()"
                    }
                    else -> {
                        "Unknown EditCommand: " + (other::class.simpleName ?: "{anonymous EditCommand}")
                    }
                }
                // Both prefixes are three characters wide, so descriptions line up in a list and
                // the command identical to self is marked. Example: self === other gives " >
                // FinishComposingTextCommand()".
                return (if (self === other) " > " else "   ") + description
            }
            // Runs the job's callback only when the response is not retryable and the job is in
            // the Running state. Otherwise it does nothing.
            4 -> {
                val selfJob: WorkJob = target as WorkJob
                val response: ResultWrapper = p0 as ResultWrapper
                if (!response.isRetryable() && selfJob.state is Running) {
                    (selfJob.callback as () -> Any?).invoke()
                }
            }
            // Only sets the handler's ioFailed flag; p0 is ignored.
            5 -> {
                val selfHandler: StreamHandler = target as StreamHandler
                selfHandler.ioFailed = true
            }
            // A null filter accepts every value. Otherwise the filter's matches(p0) decides.
            7 -> {
                val value = (target as FilterHolder).filter
                return if (value != null) value.matches(p0) else true
            }
            // Under registry.lock, notifies the observers of the current entry with p0 and the
            // entry's version. entry and its key must be non-null, because !! throws a
            // NullPointerException otherwise.
            8 -> {
                val registry: ObserverRegistry = target as ObserverRegistry
                synchronized(registry.lock) {
                    val entry = registry.entry!!
                    val key = entry.key!!
                    val version = entry.version
                    var observers = entry.observers
                    if (observers == null) {
                        observers = ObserverSet()
                        entry.observers = observers
                        // The new set is stored both on the entry and in its map under the key, so
                        // later calls for the same entry reuse it instead of creating another.
                        entry.map.put(key, observers)
                    }
                    entry.notifyObservers(p0, version, key, observers)
                }
            }
            // Returns whatever the provider yields; p0 is ignored.
            9 -> {
                val holder: ValueProvider = target as ValueProvider
                return holder.provide()
            }
            // Returns the target itself; p0 is ignored.
            10 -> {
                val cache: ImageLoader = target as ImageLoader
                return cache
            }
            // The IntRef is shared by every call on this object. Post-increment puts the current
            // count in the string before raising it. Example: count 0 and token "a" give "0:a",
            // and the count becomes 1.
            11 -> {
                val counter = target as Ref.IntRef
                val prefix: Token = p0 as Token
                return "${counter.element++}:${prefix.value}"
            }
            // Stores the batch as pending, clears the current cues and runs the refresh at once on
            // the calling thread.
            12 -> {
                val manager: SubtitleManager = target as SubtitleManager
                val batch: CueBatch = p0 as CueBatch
                manager.cuesPending = true
                manager.subtitleSchedulerState = batch
                manager.cues = null
                val handler = manager.mainHandler
                val refresh = manager.refreshRunnable
                // Removing the posted refresh before running it directly keeps an already queued
                // copy from running a second time later.
                handler.removeCallbacks(refresh)
                refresh.run()
            }
            // A response without a body throws an IptvException. Otherwise the stream is parsed
            // with a ChannelLambda bound to the receiver, and the parse result is returned.
            13 -> {
                val receiver: CoroutineContext = target as CoroutineContext
                val body = (p0 as ChannelResponse).body
                    ?: throw IptvException("The provider did not return live channels.")
                // use closes the stream whether parsing returns or throws.
                return body.source().inputStream().use { stream ->
                    ChannelParser.parse(stream, ChannelLambda(0, receiver))
                }
            }
            // Applies the function held in DispatchHolder.binding's target to event.input, then
            // updates self with the event's current state value and that result.
            14 -> {
                val self: ComposeUpdater = target as ComposeUpdater
                val dispatch = DispatchHolder.binding
                val event = p0 as DispatchEvent
                self.update(event.state.value, (dispatch.target as (Any?) -> Any?).invoke(event.input))
            }
            // Only creates the runnable around self; nothing runs it here.
            15 -> {
                val self: Refreshable = target as Refreshable
                return TaskRunnable(13, self)
            }
            // Records the border draw for a ShapeNode. A stroke width is derived from density and
            // scale, then a drawing is chosen by outline type: path, round rect or rect.
            // Degenerate sizes record a fallback draw instead.
            17 -> {
                val self: ShapeNode = target as ShapeNode
                val painter: DrawCacheBuilder = p0 as DrawCacheBuilder
                val scale = self.scale
                // Falls back when density times scale is negative or NaN (NaN fails the >= test),
                // or when the width is not positive.
                if (!(painter.density() * scale >= 0.0f && SizeUtils.width(painter.scope.size()) > 0.0f)) {
                    return painter.recordDraw(ShapeFallback(6))
                }

                // A scale near zero gives a 1px hairline. Otherwise the stroke is density times
                // scale rounded up, and it is capped at half the width, also rounded up. Example:
                // density 2, scale 1.5 and width 4 give ceil(3)=3, capped by ceil(2)=2, so the
                // stroke is 2 and halfStroke is 1.
                val radius = if (FloatUtils.isNearlyEqual(self.scale, 0.0f)) 1.0f else
                    ceil(painter.density() * self.scale)
                val minDimension = SizeUtils.width(painter.scope.size())
                val strokeWidth = min(radius, ceil(minDimension / 2.0f))
                val halfStroke = strokeWidth / 2.0f
                // Packed offset of (halfStroke, halfStroke)
                val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                    (halfStroke.toRawBits().toLong() and 0xffffffffL)
                // Width sits in the high 32 bits of the packed size and height in the low 32.
                // Subtracting the stroke keeps a stroke centred on the inset edge inside the
                // bounds. Example: 100x40 with stroke 2 gives an inset of 98x38 at (1, 1).
                val insetWidth = Float.fromBits((painter.scope.size() shr 32).toInt()) - strokeWidth
                val insetHeight = Float.fromBits((painter.scope.size() and 0xffffffffL).toInt()) - strokeWidth
                // Packed size of the area inside the stroke
                val insetSize = (insetHeight.toRawBits().toLong() and 0xffffffffL) or
                    (insetWidth.toRawBits().toLong() shl 32)
                val doubledStroke = strokeWidth * 2.0f
                // When two strokes are wider than the shape, the stroke would cover it entirely,
                // so a fill is drawn instead. Example: width 3 gives stroke min(r, ceil(1.5))=2,
                // and 4 > 3 makes it a fill; width 4 with stroke 2 does not.
                val fillOutside = doubledStroke > SizeUtils.width(painter.scope.size())

                // The painter is passed as the density for building the outline.
                val outline = self.outlineFactory.createOutline(painter.scope.size(), painter.scope.layoutDirection, painter)
                return when (outline) {
                    is PathOutline -> {
                        val brush = self.brush
                        val outlinePath = outline.path
                        // In the fill case the whole path is recorded with the brush and no bitmap
                        // is built.
                        if (fillOutside) {
                            painter.recordDraw(LambdaWrapper(outline, brush, 10))
                        } else {
                            // A brush selects bitmap config 1 and a color filter from its color at
                            // full alpha. Without a brush, config 0 is used and no filter is set.
                            val config: Int
                            val colorFilter: BrushLayer?
                            if (brush != null) {
                                colorFilter = BrushLayer(BrushUtils.withAlpha(brush.color, 1.0f), 5)
                                config = 1
                            } else {
                                config = 0
                                colorFilter = null
                            }

                            val bounds = outlinePath.bounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The PathCache lives on the node, so the path, bitmap, canvas and
                            // DrawCache below are reused across draws.
                            if (self.cache == null) {
                                self.cache = PathCache()
                            }

                            val pathCache = self.cache!!
                            var borderPath = pathCache.path
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                pathCache.path = borderPath
                            }
                            // borderPath is rebuilt on every draw. It is the rectangle of the
                            // path's bounds combined with the outline path by operation 0.
                            borderPath.reset()
                            val rectLeft = bounds.left
                            val rectBottom = bounds.bottom
                            val rectRight = bounds.right
                            val rectTop = bounds.top
                            // Any NaN bound is reported through PathFactory.fail before the
                            // rectangle is set.
                            if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                                PathFactory.fail("Invalid rectangle, make sure no value is NaN")
                            }
                            // The RectF is allocated once per path and then reused.
                            if (borderPath.rect == null) {
                                borderPath.rect = RectF()
                            }
                            borderPath.rect!!.set(rectLeft, rectTop, rectRight, rectBottom)
                            borderPath.internalPath.addRect(borderPath.rect!!, Path.Direction.CCW)
                            borderPath.combine(borderPath, outlinePath, 0)

                            val cache = Ref.ObjectRef<Any?>()
                            // The bitmap size is the bounds rounded up, with width high and height
                            // low. Example: bounds from 0.5 to 10.2 give a width of ceil(9.7)=10.
                            val cacheWidth = ceil(bounds.right - left).toInt()
                            val cacheSize = (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL) or
                                (cacheWidth.toLong() shl 32)
                            val bitmapCache = self.cache!!
                            var bitmapHolder = bitmapCache.imageBitmap
                            var cachedCanvas = bitmapCache.canvas
                            // With no bitmap, configMatches is false. A bitmap whose config value
                            // is 0 always matches. Any other config matches only when it equals
                            // the wanted config; for example, an existing 1 against a wanted 0
                            // does not match.
                            val currentConfig = if (bitmapHolder != null) BitmapKey(bitmapHolder.config()) else null
                            val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                                val existingConfig = if (bitmapHolder != null) BitmapKey(bitmapHolder.config()) else null
                                existingConfig != null && config == existingConfig.value
                            } else {
                                true
                            }

                            var reuse = false
                            // The bitmap and canvas are reused only when both exist, the scope
                            // size fits within the bitmap, and the config matches. Otherwise a new
                            // pair of cacheSize is created and stored in the cache.
                            if (bitmapHolder != null && cachedCanvas != null) {
                                val requiredWidth = Float.fromBits((painter.scope.size() shr 32).toInt())
                                val bitmap = bitmapHolder.bitmap
                                reuse = !(requiredWidth > bitmap.width) &&
                                    !(Float.fromBits((painter.scope.size() and 0xffffffffL).toInt()) > bitmap.height) &&
                                    configMatches
                            }
                            if (!reuse) {
                                bitmapHolder = Outline.createBitmap(
                                    (cacheSize shr 32).toInt(),
                                    (cacheSize and 0xffffffffL).toInt(),
                                    config
                                )
                                bitmapCache.imageBitmap = bitmapHolder
                                cachedCanvas = Outline.createCanvas(bitmapHolder)
                                bitmapCache.canvas = cachedCanvas
                            }

                            // The DrawCache is created once and kept in the same PathCache.
                            var drawCache = bitmapCache.drawCache
                            if (drawCache == null) {
                                drawCache = DrawCache()
                                bitmapCache.drawCache = drawCache
                            }
                            val drawContext = drawCache.drawContext
                            val drawParams = drawCache.drawParams
                            val newSize = androidx.leanback.app.i_2.A(cacheSize)
                            val layoutDirection = painter.scope.layoutDirection
                            // The shared drawParams are saved here and restored after drawing, so
                            // they hold their earlier density, direction, canvas and size again
                            // afterwards.
                            val previousDensity = drawParams.density
                            val previousLayoutDirection = drawParams.layoutDirection
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = painter
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = cachedCanvas
                            drawParams.size = newSize
                            cachedCanvas!!.save()
                            DrawScope.begin(drawCache, BrushUtils.black, 0L, newSize, 58)

                            // Translating by minus the bounds' top-left maps that corner to the
                            // bitmap origin. The finally block undoes the translation even if
                            // drawing throws.
                            val translationX = -left
                            val translationY = -top
                            (drawContext.owner as ColorAdapter).translate(translationX, translationY)
                            try {
                                // The stroke is centred on the path, so a width of doubledStroke
                                // puts strokeWidth on each side of the outline.
                                DrawScope.draw(
                                    drawCache, outline.path, brush, 0.0f,
                                    Stroke(doubledStroke, 0.0f, 0, 0, 30), 52
                                )
                                // Scaling by (w+1)/w and (h+1)/h about the centre enlarges
                                // borderPath by about one pixel in each dimension before it is
                                // drawn. Example: w 10 gives 1.1, which makes 10px become 11px.
                                val scaleW = (Float.fromBits((drawCache.size() shr 32).toInt()) + 1.0f) /
                                    Float.fromBits((drawCache.size() shr 32).toInt())
                                val scaleH = (Float.fromBits((drawCache.size() and 0xffffffffL).toInt()) + 1.0f) /
                                    Float.fromBits((drawCache.size() and 0xffffffffL).toInt())
                                val pivot = drawCache.center()
                                val cachedTimestamp = drawContext.getTimestamp()
                                drawContext.getCallback().save()

                                try {
                                    (drawContext.owner as ColorAdapter).scale(scaleW, scaleH, pivot)
                                    DrawScope.draw(drawCache, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.getCallback().restore()
                                    drawContext.setDuration(cachedTimestamp)
                                }
                            } finally {
                                (drawContext.owner as ColorAdapter).translate(-translationX, -translationY)
                            }

                            cachedCanvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousLayoutDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // The finished bitmap is prepared for drawing and placed in the
                            // ObjectRef, and a CachedDraw of it is recorded with the bounds and
                            // the optional color filter.
                            bitmapHolder!!.bitmap.prepareToDraw()
                            cache.element = bitmapHolder
                            painter.recordDraw(CachedDraw(bounds, cache, cacheSize, colorFilter))
                        }
                    }
                    is RoundRectOutline -> {
                        val brush = self.brush
                        val roundRect = outline.roundRect
                        // Equal corners need no path. One RoundRectDraw takes the top-left radius,
                        // the stroke, and the inset offset and size computed above.
                        if (RoundRectUtils.isUniformCorners(roundRect)) {
                            val cornerRadius = roundRect.topLeft
                            val strokeStyle = Stroke(strokeWidth, 0.0f, 0, 0, 30)
                            painter.recordDraw(
                                RoundRectDraw(fillOutside, brush, cornerRadius, halfStroke, strokeWidth, topLeft, insetSize, strokeStyle)
                            )
                        } else {
                            // Unequal corners build a path from the round rect. Unless it is a
                            // fill, that path is combined by operation 0 with an inner round rect
                            // inset by strokeWidth.
                            if (self.cache == null) {
                                self.cache = PathCache()
                            }

                            val pathCache = self.cache!!
                            var baseOutlinePath = pathCache.path
                            if (baseOutlinePath == null) {
                                baseOutlinePath = PathFactory.create()
                                pathCache.path = baseOutlinePath
                            }
                            baseOutlinePath.reset()
                            PathData.addPath(baseOutlinePath, roundRect)
                            if (!fillOutside) {
                                val scaledPath = PathFactory.create()
                                // The inner rect runs from (stroke, stroke) to (right−stroke,
                                // bottom−stroke). Example: 100x40 with stroke 2 gives 2,2,98,38.
                                // Note that RoundRect takes its radii in the order topLeft,
                                // topRight, bottomRight, bottomLeft.
                                val innerRight = roundRect.right() - strokeWidth
                                val innerBottom = roundRect.bottom() - strokeWidth
                                val topLeftRadius = DrawableFactory.scaleCorner(roundRect.topLeft, strokeWidth)
                                val topRightRadius = DrawableFactory.scaleCorner(roundRect.topRight, strokeWidth)
                                val bottomLeftRadius = DrawableFactory.scaleCorner(roundRect.bottomLeft, strokeWidth)
                                val bottomRightRadius = DrawableFactory.scaleCorner(roundRect.bottomRight, strokeWidth)
                                val innerOutline = RoundRect(
                                    strokeWidth, strokeWidth, innerRight, innerBottom,
                                    topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                )
                                PathData.addPath(scaledPath, innerOutline)
                                baseOutlinePath.combine(baseOutlinePath, scaledPath, 0)
                            }
                            painter.recordDraw(LambdaWrapper(baseOutlinePath, brush, 9))
                        }
                    }
                    is RectOutline -> {
                        // A fill covers the full size from the origin with the Empty style.
                        // Otherwise a stroke is drawn on the inset rect. Example: 100x40 with
                        // stroke 2 is stroked at (1,1) with size 98x38.
                        val brush = self.brush
                        val rectTopLeft = if (fillOutside) 0L else topLeft
                        val rectSize = if (fillOutside) painter.scope.size() else insetSize
                        val strokeStyle = if (fillOutside) Empty.instance else Stroke(strokeWidth, 0.0f, 0, 0, 30)
                        painter.recordDraw(SolidDraw(brush, rectTopLeft, rectSize, strokeStyle))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Latches once any enabled node is seen. From then on every call returns false without
            // reading p0. Example: disabled, enabled, disabled returns true, false, false.
            18 -> {
                val self = target as Ref.BooleanRef
                if (self.element || (p0 as ScrollableContainerNode).enabled) {
                    self.element = true
                    return false
                } else {
                    return true
                }
            }
            // onChange runs only while the node is enabled.
            19 -> {
                val self: ChangeNode = target as ChangeNode
                if (self.enabled) {
                    self.onChange.invoke()
                }
            }
            // Adds consumed and the leftover fraction to the integer position, clamps the sum to
            // [0, max] and moves by the rounded change, keeping the rest in remainder. Example:
            // position 10, consumed 0.7, remainder 0.4 and max 20 give position 11 and remainder
            // 0.1, and it returns 0.7.
            20 -> {
                val request: ScrollRequest = target as ScrollRequest
                val consumed: Float = p0 as Float
                val position = request.position
                val delta = position.getIntValue() + consumed + request.remainder
                val coerced = delta.coerceIn(0.0f, request.maxPosition.getIntValue().toFloat())
                val overscrolled = delta != coerced
                val change = coerced - position.getIntValue()
                val deltaToConsume = Math.round(change)
                position.setIntValue(position.getIntValue() + deltaToConsume)
                request.remainder = change - deltaToConsume
                // When clamped, only the change actually applied is returned. Example: position
                // 19, consumed 3 and max 20 moves by 1 and returns 1.
                return if (overscrolled) change else consumed
            }
            // Returns true if the key appears in any of the three collections.
            22 -> {
                val cache: ServerCache = target as ServerCache
                val key: String = p0 as String
                return cache.knownUrls.containsKey(key) || cache.queuedUrls.contains(key) || cache.resolvedUrls.containsKey(key)
            }
            24 -> {
                val holder: ComposeHolder = target as ComposeHolder
                holder.release()
            }
            // Stores the new layout result. A pending check schedules a scroll only when the
            // current rect exists and is out of view. checkPending is cleared in every case, so
            // each pending request is checked at most once.
            25 -> {
                val node: ScrollOwner = target as ScrollOwner
                val layoutResult: TextLayoutResult = p0 as TextLayoutResult
                val state = node.bringIntoViewState
                state.textLayoutResult = layoutResult
                if (state.checkPending) {
                    val anchor = state.currentRect()
                    if (anchor != null && !state.isInView(anchor, state.viewportSize)) {
                        state.scrollPending = true
                        state.scheduleScroll()
                    }
                }
                state.checkPending = false
            }
            else -> {
                // Every kind without its own branch lands here. It adjusts the packed offset along
                // the node's axis with its mode and returns the result as a new Offset.
                val self: OffsetModifier = target as OffsetModifier
                val offset: Offset = p0 as Offset
                val newTarget = self.adjust(self.axis, offset.packedValue, self.mode)
                return Offset(newTarget)
            }
        }
        return Unit
    }

    /**
     * Fixes kind 3 for an EditCommand target; the binding argument is not stored.
     */
    public constructor(target: EditCommand, binding: WorkBinding) : this(3, target)
}
