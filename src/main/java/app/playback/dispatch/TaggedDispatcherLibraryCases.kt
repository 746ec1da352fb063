// Repeat of media3/sqlite library code (and the leanback callbacks) moved out of TaggedDispatcher, line for line;
// this file stays out of the build: the libraries' own classes are built instead.
package app.playback.dispatch

import androidx.leanback.widget.O_2
import androidx.leanback.widget.b0_2
import androidx.leanback.widget.e0_2
import androidx.leanback.widget.j0_2
import androidx.leanback.widget.o0_2
import androidx.leanback.widget.o_2
import androidx.lifecycle.V_2
import browse.ItemKeys
import browse.ItemListRow
import browse.RowsBrowseFragment
import builders.KeyedBuilder
import check.Conditions
import codec.CodecInfo
import codec.CodecUtil
import codec.ScoreProvider
import collect.ItemList
import collect.ListBuilder
import container.SeiConsumer
import cue.CueSet
import cueencoding.CueCodec
import details.ActionItem
import details.ActionsFragment
import exo.PlayerCore
import extractor.CaptionUtil
import extractor.SeekTimeConverter
import future.CompletedResult
import holders.ValueRef
import lazyref.LazyValue
import media.FormatInfo
import media.MetadataInfo
import media.PlayerListener
import media.SizeInfo
import playback.StateFilter
import registry.ListenerRegistry
import result.ResultCallback
import results.ResultListener
import results.ResultSink
import session.CommandButton
import session.ConnectionResult
import session.ControllerAction
import session.ControllerImplBase
import session.ControllerInfo
import session.ControllerUpdate
import session.InfoUtil
import session.NoOpCallback
import session.PositionInfo
import session.SessionController
import session.SessionHelper
import session.SessionStub
import session.SessionTask
import session.SessionToken
import startupflow.FlowOperator
import startupflow.StartupCollector
import subtitle.CuesWithTiming
import subtitle.Sample
import subtitle.SubtitleExtractor
import ts.SeiReader
import util.Consumer
import util.ListenerEvent
import util.Logs
import util.ParsableBytes
import viewmodel.StartupViewModel
import android.app.AlertDialog
import android.app.PendingIntent
import android.media.session.MediaController
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.Surface
import android.widget.Toast
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.lifecycle.Lifecycle
import app.grid.ItemAdapter
import app.playback.PlayerDialogClick
import flowkit.Flows
import org.daldano.androidtv.ui.startup.StartupActivity
import java.util.Objects

/**
 * Holds one tag and one payload; accept, dispatch, consume, applyTo, onResult and run each choose
 * their action by tag and cast payload to the type that action needs, while g, i, perform and
 * getScore ignore the tag. Each tagged callback sends any tag it doesn't list to its else branch,
 * so the tag and the payload type must be chosen together or the cast there throws
 * ClassCastException.
 */
class TaggedDispatcherLibraryCases(@JvmField val tag: Int, @JvmField val payload: Any?) :
    o_2,
    b0_2,
    Consumer,
    ResultCallback,
    SeiConsumer,
    ListenerEvent,
    ControllerUpdate,
    SessionTask,
    ControllerAction,
    ScoreProvider,
    SeekTimeConverter {
    /**
     * Tag 5 feeds a subtitle extractor, tag 6 adds to a list builder, and any other tag treats
     * value as a SessionController and payload as a nullable Surface.
     */
    override fun accept(value: Any?) {
        when (tag) {
            5 -> {
                val extractor = payload as SubtitleExtractor
                val cuesWithTiming = value as CuesWithTiming
                // The sample pairs the cues' start time with the cues encoded together with their
                // duration, so the end time is not stored in it.
                val sample = Sample(cuesWithTiming.startTimeUs, CueCodec.encode(cuesWithTiming.cues, cuesWithTiming.durationUs))
                extractor.samples.add(sample)
                val seekTimeUs = extractor.seekTimeUs
                // The sample is kept in samples in every case but written out only when the
                // extractor's seek time equals this fixed value or the cue ends at or after it;
                // with a seek time of 5000000 us, a cue ending at 4000000 us is stored but not
                // written.
                if (seekTimeUs == -9223372036854775807L || cuesWithTiming.endTimeUs >= seekTimeUs) {
                    extractor.writeToOutput(sample)
                }
                return
            }
            6 -> {
                (payload as ListBuilder).add(value as CuesWithTiming)
                return
            }
            else -> {
                val surface = payload as Surface?
                val controller = value as SessionController
                // Both thread checks run before the command check, so a call from the wrong thread
                // fails even when command 27 is not available; without that command the branch
                // changes nothing.
                controller.verifyApplicationThread()
                val impl = controller.impl
                impl.checkThread()
                if (impl.isCommandAvailable(27)) {
                    if (surface != null) {
                        throw IllegalStateException("Missing implementation to handle COMMAND_SET_VIDEO_SURFACE")
                    }
                    impl.clearVideoSurface()
                }
                return
            }
        }
    }

    /**
     * Each branch hands one payload to a PlayerListener; tags 14, 15 and 16 pick cues, status and
     * metadata, and every other tag is read as a size change.
     */
    override fun dispatch(listener: Any?) {
        when (tag) {
            14 -> {
                (listener as PlayerListener).onCueSetChanged(payload as CueSet)
                return
            }
            15 -> {
                (listener as PlayerListener).onStatusChanged((payload as PlayerCore).playbackInfo.status)
                return
            }
            16 -> {
                (listener as PlayerListener).onMetadataChanged(payload as MetadataInfo)
                return
            }
            else -> {
                (listener as PlayerListener).onSizeChanged(payload as SizeInfo)
                return
            }
        }
    }

    /**
     * Tag 12 and every other tag both write into the SeiReader's outputs and differ only in the
     * CaptionUtil call that parses the data.
     */
    override fun consume(presentationTimeUs: Long, data: ParsableBytes) {
        when (tag) {
            12 -> {
                CaptionUtil.consume(presentationTimeUs, data, (payload as SeiReader).outputs)
                return
            }
            else -> {
                CaptionUtil.consumeCcData(presentationTimeUs, data, (payload as SeiReader).outputs)
                return
            }
        }
    }

    /**
     * Tag 20 takes a position update, 21 a session activity, 22 session extras, and any other tag
     * a ConnectionResult; all but the last do nothing unless the controller is connected.
     */
    override fun applyTo(controller: ControllerImplBase) {
        when (tag) {
            20 -> {
                val positionInfo = payload as PositionInfo
                // Pending tasks block the update, and so does an older or equal event time: with a
                // current event time of 1000 ms, an update stamped 900 ms is dropped even when
                // InfoUtil.matches holds.
                if (controller.isConnected() && controller.pendingTasks.isEmpty()) {
                    val current = controller.playerInfo.positionInfo
                    if (current.eventTimeMs < positionInfo.eventTimeMs && InfoUtil.matches(positionInfo, current)) {
                        controller.playerInfo = controller.playerInfo.withPositionInfo(positionInfo)
                    }
                }
                return
            }
            21 -> {
                val sessionActivity = payload as PendingIntent?
                if (controller.isConnected() && !Objects.equals(controller.sessionActivity, sessionActivity)) {
                    controller.sessionActivity = sessionActivity
                    val owner = controller.owner
                    Conditions.checkState(Looper.myLooper() == owner.handler.looper)
                }
                return
            }
            22 -> {
                val owner = controller.owner
                val bundle = payload as Bundle
                if (controller.isConnected()) {
                    val oldLayout = controller.resolvedLayout
                    val oldButtons = controller.resolvedButtons
                    controller.sessionExtras = bundle
                    // Layout and buttons are resolved again from the new extras, and the buttons
                    // are built from the layout just resolved, so the layout must be assigned
                    // first.
                    controller.resolvedLayout = ControllerImplBase.resolveLayout(
                        controller.customLayout, controller.mediaButtons, controller.sessionCommands, controller.availableCommands, bundle
                    )
                    controller.resolvedButtons = ControllerImplBase.resolveButtons(
                        controller.resolvedLayout, controller.mediaButtons, controller.sessionExtras, controller.sessionCommands, controller.availableCommands
                    )
                    // The listener hears only of a layout change; a change in the resolved buttons
                    // alone notifies nobody.
                    val layoutUnchanged = controller.resolvedLayout.equals(oldLayout)
                    controller.resolvedButtons.equals(oldButtons)
                    Conditions.checkState(Looper.myLooper() == owner.handler.looper)
                    val listener = owner.listener
                    if (!layoutUnchanged) {
                        listener.onLayoutChanged()
                    }
                }
                return
            }
            else -> {
                val connectionInfo = payload as ConnectionResult
                val token = controller.token
                val owner = controller.owner
                // A second connection result finds a binder already set and releases the owner
                // instead of applying any of it.
                if (controller.sessionBinder != null) {
                    Logs.warn(
                        "MCImplBase",
                        "Cannot be notified about the connection result many times. Probably a bug or malicious app."
                    )
                    owner.release()
                } else {
                    val sessionBinder = connectionInfo.sessionBinder
                    val commandButtons = connectionInfo.commandButtons
                    val sessionExtras = connectionInfo.sessionExtras
                    controller.sessionBinder = sessionBinder
                    controller.sessionActivity = connectionInfo.sessionActivity
                    controller.sessionCommands = connectionInfo.sessionCommands
                    controller.playerCommandsFromSession = connectionInfo.playerCommandsFromSession
                    controller.playerCommandsFromPlayer = connectionInfo.playerCommandsFromPlayer
                    // The controller may use only commands that both the session and the player
                    // allow.
                    val availableCommands = ControllerImplBase.intersect(
                        controller.playerCommandsFromSession, controller.playerCommandsFromPlayer
                    )
                    controller.availableCommands = availableCommands
                    val mediaButtons = connectionInfo.mediaButtons
                    controller.mediaButtons = mediaButtons
                    controller.customLayout = connectionInfo.customLayout
                    // Resolution uses the new custom layout, media buttons, commands and extras,
                    // all assigned just above, so these assignments must come first.
                    controller.resolvedLayout = ControllerImplBase.resolveLayout(
                        controller.customLayout, mediaButtons, controller.sessionCommands, availableCommands, sessionExtras
                    )
                    controller.resolvedButtons = ControllerImplBase.resolveButtons(
                        controller.resolvedLayout, controller.mediaButtons, sessionExtras, controller.sessionCommands, controller.availableCommands
                    )
                    // Buttons with a custom command are keyed by their action; the built result is not kept.
                    val builder = KeyedBuilder(4, 15)
                    for (i in 0 until commandButtons.size) {
                        val button = commandButtons.get(i) as CommandButton
                        val command = button.command
                        if (command != null && command.code == 0) {
                            builder.put(command.action, button)
                        }
                    }
                    builder.build()
                    controller.playerInfo = connectionInfo.playerInfo
                    var platformToken = connectionInfo.platformToken
                    // Without a platform token in the result, the one in the original token is
                    // used; when both are null no platform MediaController is made.
                    if (platformToken == null) {
                        platformToken = token.impl.platformToken
                    }
                    if (platformToken != null) {
                        controller.platformController = MediaController(controller.context, platformToken)
                    }
                    // A failed linkToDeath releases the owner and returns before connected is set,
                    // so the connection future is never completed.
                    try {
                        connectionInfo.sessionBinder.asBinder().linkToDeath(controller.deathRecipient, 0)
                    } catch (e: RemoteException) {
                        owner.release()
                        return
                    }
                    val tokenData = token.impl
                    // The connected token keeps uid and package from the original token but takes
                    // versions, binder and extras from the connection result.
                    controller.connectedToken = SessionToken(
                        tokenData.uid,
                        connectionInfo.libraryVersion,
                        connectionInfo.interfaceVersion,
                        tokenData.packageName,
                        connectionInfo.sessionBinder,
                        connectionInfo.tokenExtras,
                        platformToken
                    )
                    controller.sessionExtras = sessionExtras
                    Conditions.checkState(Looper.myLooper() == owner.handler.looper)
                    // Connecting twice fails this check; connected is set before the future
                    // completes, so code run on completion already sees the owner connected.
                    Conditions.checkState(!owner.connected)
                    owner.connected = true
                    val connectionFuture = owner.connectionFuture
                    connectionFuture.accepted = true
                    val pendingController = connectionFuture.controller
                    // The future completes only when its controller is already set; otherwise
                    // accepted stays true and completion is left to whoever sets the controller.
                    if (pendingController != null) {
                        connectionFuture.complete(pendingController)
                    }
                }
                return
            }
        }
    }

    /**
     * Tag 7 handles the result of a permission request; every other tag passes the result to the
     * ResultSink held by the ValueRef, read at call time.
     */
    override fun onResult(result: Any?) {
        when (tag) {
            7 -> {
                val startupActivity = payload as StartupActivity
                // An empty grants map skips the loop and goes on as if everything were granted;
                // each value must be a Boolean or the cast throws.
                val grants = result as Map<*, *>
                // Any denied permission ends startup.
                if (!grants.isEmpty()) {
                    for (entry in grants.entries) {
                        if (!(entry.value as Boolean)) {
                            Toast.makeText(startupActivity, 2131886696, 1).show()
                            startupActivity.finish()
                            return
                        }
                    }
                }
                // Reached only when no grant was denied: the startup view model's state, tied to
                // the activity's lifecycle at RESUMED, is wrapped in StateFilter and a
                // FlowOperator and then collected by StartupCollector.
                val stateFlow = V_2.e(
                    ((startupActivity.viewModelLazy as LazyValue).value as StartupViewModel).state,
                    startupActivity.lifecycle,
                    Lifecycle.State.RESUMED
                )
                val emitWhenStarted = StateFilter(3, stateFlow)
                val distinctFlow = Flows.distinct(FlowOperator(emitWhenStarted, startupActivity, 0))
                val collector = StartupCollector(startupActivity, null)
                Flows.launchIn(FlowOperator(distinctFlow, collector), V_2.h(startupActivity))
                return
            }
            else -> {
                ((payload as ValueRef).value as ResultSink).deliver(result)
                return
            }
        }
    }

    /**
     * Records the browse selection on the fragment; nothing changes when the item has no key, the
     * row is null or selectionLocked is set.
     */
    override fun g(itemViewHolder: e0_2?, item: Any?, rowViewHolder: o0_2?, rowObject: Any?) {
        val fragment = payload as RowsBrowseFragment
        val row = rowObject as j0_2?
        val key: String?
        if (item != null) {
            key = ItemKeys.keyOf(item)
        } else {
            key = null
        }
        if (key != null && row != null && !fragment.selectionLocked) {
            val header = row.a
            fragment.selectedHeaderName = if (header != null) header.name else null
            fragment.selectedKey = key
            val rowsAdapter = fragment.rowsAdapter
            // The row's position in the rows adapter; a row that is not in it gives -1.
            fragment.selectedRowIndex = (rowsAdapter as ArrayObjectAdapter).indexOf(row)
            // The item's index comes from the ItemListRow's source list or from an O_2 row whose
            // adapter is an ItemAdapter; any other row, or a missing item, gives -1.
            val indexOf: Int
            if (row is ItemListRow) {
                indexOf = row.source.items.indexOf(item)
            } else if (row is O_2) {
                val adapter = row.b
                val itemAdapter: ItemAdapter?
                if (adapter is ItemAdapter) {
                    itemAdapter = adapter
                } else {
                    itemAdapter = null
                }
                if (itemAdapter != null) {
                    indexOf = itemAdapter.items.indexOf(item)
                } else {
                    indexOf = -1
                }
            } else {
                indexOf = -1
            }
            fragment.selectedItemIndex = indexOf
            // The selection fields are set even without a root view; only updateSelection waits
            // until the view exists.
            if (fragment.rootView != null) {
                fragment.updateSelection(null)
            }
        }
    }

    /**
     * An item that is not an ActionItem is ignored; with a secondary action a dialog offers the
     * action's label and one more string, and without one the primary action runs at once.
     */
    override fun i(item: Any?, rowObject: Any?) {
        val fragment = payload as ActionsFragment
        val action: ActionItem?
        if (item is ActionItem) {
            action = item
        } else {
            action = null
        }
        if (action == null) {
            return
        }
        val primaryAction = action.primaryAction
        val secondaryAction = action.secondaryAction
        if (secondaryAction != null) {
            val builder = AlertDialog.Builder(fragment.requireContext()).setTitle(action.title)
            val labels = arrayOf(action.label, fragment.getString(2131886425))
            // PlayerDialogClick receives both the fragment and the secondary action, so it decides
            // what each of the two entries runs.
            builder.setItems(labels, PlayerDialogClick(fragment, action, secondaryAction)).show()
            return
        }
        fragment.performAction(primaryAction)
    }

    /**
     * Passes the controller on to the payload Consumer; controllerInfo is not used.
     */
    override fun perform(player: SessionController, controllerInfo: ControllerInfo) {
        (payload as Consumer).accept(player)
    }

    override fun getScore(value: Any?): Int {
        val format = payload as FormatInfo
        val codecInfo = value as CodecInfo
        val mimeType = codecInfo.mimeType
        // A codec scores 0 unless its MIME type is the format's sample type or the alternative
        // type from CodecUtil.
        if (mimeType != format.sampleMimeType && mimeType != CodecUtil.alternativeMimeType(format)) {
            return 0
        }
        // A matching codec scores 1 only when it both supports and can decode the format, so the
        // result is always 0 or 1.
        if (codecInfo.isFormatSupported(format, false) && codecInfo.canDecode(format)) {
            return 1
        }
        return 0
    }

    /**
     * Tag 24 sets buttons from an ItemList; any other tag runs a wrapped ControllerAction and
     * reports success.
     */
    override fun run(stub: SessionStub, controllerInfo: ControllerInfo, sequence: Int): Any? {
        when (tag) {
            24 -> return stub.setButtons(controllerInfo, payload as ItemList)
            else -> {
                val consumer = payload as ControllerAction
                // The access check runs before the action and before the result is sent, so an
                // exception here stops both.
                stub.checkAccess()
                consumer.perform(stub.controller, controllerInfo)
                // The result is sent to the controller before CompletedResult.SUCCESS is returned
                // to the caller.
                SessionHelper.sendResult(stub, controllerInfo, sequence, NoOpCallback(0))
                return CompletedResult.SUCCESS
            }
        }
    }

    /** Replaces the shared list with a copy lacking the first element equal to the payload. */
    fun removeMatchingFromSharedList() {
        val listener = payload as ResultListener
        // The registry's list is never changed in place; a filtered copy replaces it under the
        // lock, so a reader that already holds the old list keeps seeing it whole.
        synchronized(ListenerRegistry.lock) {
            val current = ListenerRegistry.entries as Iterable<*>
            // The size is only a capacity hint; an Iterable that is not a Collection starts at 10
            // and grows.
            val list = ArrayList<Any?>(if (current is Collection<*>) current.size else 10)
            var removed = false
            for (element in current) {
                var keep = true
                // Only the first equal element is dropped: [a, L, b, L] becomes [a, b, L], and a
                // list without L is copied unchanged.
                if (!removed && element == listener) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    list.add(element)
                }
            }
            ListenerRegistry.entries = list
        }
    }
}
