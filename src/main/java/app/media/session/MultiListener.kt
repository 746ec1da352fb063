/*
 * Adapts one object to many callback interfaces by storing a kind code and three untyped values,
 * then casting them back to concrete types inside whichever callback is invoked. Each constructor
 * fixes the slot order: the coroutine constructor sets kind 0, the dispatcher one 8, the stub one
 * 9, and the general one takes its kind from the caller. Only a() and apply() branch on kind. The
 * other callbacks cast the slots without checking it, so a caller must invoke only the callback
 * matching what it stored, or the casts throw ClassCastException.
 */
package app.media.session

import B2.L_2
import G.V_2
import android.content.Context
import android.os.Bundle
import android.os.ResultReceiver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.leanback.widget.O_2
import androidx.leanback.widget.b0_2
import androidx.leanback.widget.j0_2
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import androidx.preference.TwoStatePreference
import changes.ChangeNotifier
import d2.A0_2
import app.catalog.DiscoverFragment
import discover.DiscoverItem
import discover.OpenAction
import discover.RequestAction
import app.catalog.RequestItemAndUpdate
import app.catalog.RequestStatus
import discover.ShowAction
import items.DiscoverItems
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.holder.K0_2
import app.holder.V0_2
import app.holder.W_2
import app.holder.X_2
import app.holder.Z0_2
import app.holder.f0_2
import app.holder.p0_2
import app.holder.q0_2
import navigation.Destinations
import org.daldano.androidtv.ui.preference.custom.ColorListPreference
import org.daldano.androidtv.ui.preference.custom.DurationSeekBarPreference
import org.daldano.androidtv.ui.preference.custom.RichListPreference
import org.daldano.androidtv.ui.preference.dsl.OptionsItemCheckbox
import org.daldano.androidtv.ui.preference.dsl.OptionsItemColor
import org.daldano.androidtv.ui.preference.dsl.OptionsItemEnum
import org.daldano.androidtv.ui.preference.dsl.OptionsItemList
import org.daldano.androidtv.ui.preference.dsl.OptionsItemSeekbar
import org.daldano.androidtv.ui.preference.dsl.OptionsItemUserPicker

/** Shared listener whose behaviour is chosen by [kind]; the three captured values depend on it. */
class MultiListener : i1.i_2, q3.l, b0_2, g2.m, p0_2, D4.q_2, g2.h, y2.n_2 {
    /**
     * Selects the branch in a() and apply(): 1 to 5 pick a preference type in a(), and any other
     * value falls to the user picker; in apply(), 10 picks one path and anything else the list
     * path.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Any?) {
        // Slot order here is what f() reads back: context, start, block.
        kind = 0
        first = context
        second = start
        third = block
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(dispatcher: m2.a_2, info: v2.u_2, data: v2.z_2, error: IOException, flag: Boolean) {
        // Only dispatcher, data and error are kept, in the order b() casts them.
        kind = 8
        first = dispatcher
        second = data
        third = error
    }

    constructor(stub: q0_2, value: V0_2, extras: Bundle?, receiver: ResultReceiver?) {
        // Kept in the order h() casts them: stub, extras, receiver.
        kind = 9
        first = stub
        second = extras
        third = receiver
    }

    /**
     * Each branch writes the new value into the item's binder, then pushes the binder's stored
     * value into the preference rather than the raw input, so the two agree. It then notifies
     * through the ChangeNotifier in the third slot.
     */
    override fun a(preference: Preference, value: Any?) {
        when (kind) {
            1 -> {
                val item = first as OptionsItemColor
                val pref: ListPreference = second as ColorListPreference
                val update = third as ChangeNotifier
                item.binder.set(value as Color)
                // The colour is stored in the list preference as its ARGB integer in decimal; for
                // example, opaque white gives -1 and so the string "-1".
                pref.I(item.binder.get().toArgb().toString())
                update.notifyChanged()
            }
            2 -> {
                val item = first as OptionsItemCheckbox
                val pref = second as TwoStatePreference
                val update = third as ChangeNotifier
                item.binder.set(value as Boolean)
                pref.G(item.binder.get())
                update.notifyChanged()
            }
            3 -> {
                val item = first as OptionsItemEnum
                val pref = second as RichListPreference
                val update = third as ChangeNotifier
                // Falls back to the default value when the new value is not an enum
                item.binder.set(value as? Enum<*> ?: item.binder.default())
                pref.currentValue = item.binder.get()
                update.notifyChanged()
            }
            4 -> {
                val item = first as OptionsItemList
                val pref = second as ListPreference
                val update = third as ChangeNotifier
                // A null value throws NullPointerException here; any other value is stored as its
                // string form.
                item.binder.set(value!!.toString())
                pref.I(item.binder.get())
                update.notifyChanged()
            }
            5 -> {
                val item = first as OptionsItemSeekbar
                val pref: SeekBarPreference = second as DurationSeekBarPreference
                val update = third as ChangeNotifier
                // The cast throws ClassCastException unless value is an Int.
                item.binder.set(value as Int)
                pref.G(item.binder.get(), true)
                update.notifyChanged()
            }
            else -> {
                val item = first as OptionsItemUserPicker
                val pref = second as RichListPreference
                val update = third as ChangeNotifier
                item.binder.set(value as OptionsItemUserPicker.UserSelection)
                pref.currentValue = item.binder.get()
                update.notifyChanged()
            }
        }
    }

    /**
     * Ignores kind; forwards the V_2's l_2 field plus the stored info and data to the listener's K
     * method.
     */
    override fun accept(listener: Any?) {
        val source = first as V_2
        val info = second as v2.D_2
        val data = third as v2.z_2
        (listener as v2.I_2).K(source.l_2, info, data)
    }

    /**
     * Both branches build a task from the session, the controller and the third slot, and wrap it
     * with B2.d_2. They post it through app.fonts.C_2.S on the session's l_2, together with a
     * fresh future and a Z0_2(0) fallback, and return that future.
     */
    override fun apply(input: Any?): D4.z_2 {
        val session = first as f0_2
        val controller = second as W_2
        when (kind) {
            10 -> {
                val extra = third as m2.o_2
                val result = input as X_2
                val handler = session.l_2
                val task = L_2(session, extra, result, 16)
                val wrapped = B2.d_2(session, controller, task)
                val fallback = Z0_2(0)
                val future = D4.F_2()
                app.fonts.C_2.S(handler, L_2(future, wrapped, fallback, 10))
                return future
            }
            else -> {
                // Any kind other than 10 expects a K0_2 state and treats input as a list.
                val state = third as K0_2
                val list = input as List<*>
                val handler = session.l_2
                val task = L3.i_2(session, state, controller, list)
                val wrapped = B2.d_2(session, controller, task)
                val fallback = Z0_2(0)
                val future = D4.F_2()
                app.fonts.C_2.S(handler, L_2(future, wrapped, fallback, 10))
                return future
            }
        }
    }

    /**
     * Ignores kind; relies on the slot order set by the dispatcher constructor.
     */
    override fun b(listener: Any?) {
        val dispatcher = first as m2.a_2
        val data = second as v2.z_2
        val error = third as IOException
        (listener as m2.b_2).k(dispatcher, data, error)
    }

    /**
     * Produces one element per entry of the group: if group.a is 3, it calls y2.m with i = 0, 1
     * and 2 and reads support[0..2]. The support array must therefore be at least group.a long.
     */
    override fun c(index: Int, group: A0_2, support: IntArray): z4.b0_2 {
        val parameters = first as y2.k_2
        val firstString = second as String
        val secondString = third as String
        val builder = z4.I_2.j()
        for (i in 0 until group.a) {
            builder.a(y2.m(index, group, i, parameters, support[i], firstString, secondString))
        }
        return builder.f()
    }

    override fun f(completer: i1.h): Any? {
        val context = first as CoroutineContext
        val start = second as CoroutineStart
        @Suppress("UNCHECKED_CAST")
        val block = third as suspend CoroutineScope.() -> Any?
        val job = context[Job]
        // The hook cancels the context's own Job. When the context has none, job is null and the
        // hook does nothing, while CoroutineScope(context) still creates a fresh Job for the
        // launch.
        val cancelJob = Runnable { job?.cancel() }
        // The hook is registered only when completer.c is non-null.
        completer.c?.a(cancelJob, K3.l.INSTANCE)
        @Suppress("UNCHECKED_CAST")
        val body = K3.r_2(block, completer, null) as suspend CoroutineScope.() -> Unit
        // Returns the launched Job, started according to the stored CoroutineStart.
        return CoroutineScope(context).launch(start = start, block = body)
    }

    override fun h(controller: W_2) {
        val stub = first as q0_2
        val extras = second as Bundle?
        val receiver = third as ResultReceiver?
        val session = stub.g
        // A null extras bundle is replaced by Bundle.EMPTY, so session.n always receives a bundle.
        val args = extras ?: Bundle.EMPTY
        val future = session.n(controller, args)
        // Without a receiver, the future's result is not forwarded anywhere.
        if (receiver != null) {
            future.a(B2.d_2(future, receiver, 29), D4.r_2.INSTANCE)
        }
    }

    /**
     * Handles a click on a discover item: open and show actions navigate and stop. Request actions
     * need a row of type O_2 whose adapter is a b_2. Anything else, including a non-DiscoverItem
     * or a null action, does nothing.
     */
    override fun i(item: Any?, row: Any?) {
        val fragment = first as DiscoverFragment
        val scope = second as CoroutineScope
        val context = third as Context
        val clickedRow = row as j0_2?
        val discoverItem = item as? DiscoverItem
        val action = discoverItem?.action
        if (action is OpenAction) {
            fragment.navigationRepository.navigate(Destinations.open(action.target, discoverItem))
            return
        }
        if (action is ShowAction) {
            fragment.navigationRepository.navigate(Destinations.show(action.target, discoverItem))
            return
        }
        if (action is RequestAction) {
            val listRow = clickedRow as? O_2
            val rowAdapter = listRow?.b
            val adapter = rowAdapter as? androidx.leanback.widget.b_2
            val request = discoverItem!!.action as? RequestAction
            if (request != null && adapter != null) {
                val items = adapter.m
                // Only the first and last status allow a new request
                when (request.status.ordinal) {
                    0, 4 -> Unit
                    1, 2, 3 -> return
                    else -> throw NoWhenBranchMatchedException()
                }
                // If the item is no longer in the adapter's list, index is -1 and nothing changes.
                val index = items.indexOf(discoverItem)
                if (index >= 0) {
                    // The entry is swapped for a Pending copy, and its index is passed to
                    // adapter.k.d, before any coroutine is launched.
                    items[index] = DiscoverItems.create(request.media, request.details, RequestStatus.Pending)
                    adapter.k.d(index)
                    val user = fragment.viewModel.userRepository.currentUser.value
                    // The request coroutine is launched on the given scope only when a current
                    // user is present.
                    if (user != null) {
                        @Suppress("UNCHECKED_CAST")
                        val body = RequestItemAndUpdate(fragment, user, request, context, adapter, index, null) as suspend CoroutineScope.() -> Unit
                        scope.launch(block = body)
                    }
                }
            }
        }
    }
}
