/*
 * Packs many callbacks into one class: the constructor stores a target, an argument and a kind,
 * and each interface method casts target and arg to the types its branch expects before calling
 * into them, a listener or an observer. Methods a, c, g and i ignore kind. The methods accept, b,
 * d, e, f, h and m switch on it, and their else branches take every kind not listed. The secondary
 * constructors fix kind at 1, 14, 21 or 24, which select branches in f, b, d and h respectively.
 * Pairing a kind with objects of other types fails with ClassCastException when the method runs.
 */
package app.media.session

import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Surface
import androidx.preference.Preference
import callback.ChangeCallback
import d2.A0_2
import d2.B0_2
import d2.F0_2
import d2.I0
import d2.M_2
import d2.Q_2
import d2.S_2
import d2.U_2
import d2.Y_2
import d2.y0_2
import app.holder.K0_2
import app.holder.M0_2
import app.holder.P0_2
import app.holder.R0_2
import app.holder.T0_2
import app.holder.V0_2
import app.holder.W0_2
import app.holder.W_2
import app.holder.f0_2
import app.holder.q0_2
import settings.ActionOptionItem
import settings.IntOptionItem
import settings.SettingsAdapter
import settings.SettingsPage
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared callback holder; [kind] selects which of the captured callbacks an instance runs.
 */
public class TaskDispatcher(
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
    @JvmField val kind: Int,
) : i1.i_2<Any?>, q3.m, q3.l, g2.n_2<Any?>, g2.m<Any?>, app.holder.E_2, app.holder.K_2, n3.p0_2, g2.h<Any?>, app.holder.L0_2<Any?, f0_2>
{
    /**
     * Kind 1 sends f to its else branch, which runs action on this executor.
     */
    public constructor(target: Executor?, action: (() -> Any?)?) : this(target, action, 1)

    public constructor(target: m2.a_2?, arg: Any?, timestamp: Long) : this(target, arg, 14)

    /**
     * Kind 21 reaches the else branch of d, which casts arg back to V0_2.
     */
    public constructor(target: app.holder.H_2?, arg: V0_2?) : this(target, arg, 21)

    /**
     * Kind 24 keeps extras as arg for the kind-24 branch of h.
     */
    public constructor(target: q0_2?, command: V0_2?, extras: Bundle?) : this(target, extras, 24)

    /**
     * Casts the new value to Int, so a non-Int value throws before onValueChanged or onChanged
     * runs; onChanged always follows the value callback.
     */
    override fun a(preference: Preference?, arg1: Any?)
    {
        val option = this.target as IntOptionItem
        val arg = this.arg as ChangeCallback
        val pref = option.config().onValueChanged
        val value = arg1 as Int

        pref(value)
        arg.onChanged()
    }

    override fun accept(arg1: Any?)
    {
        when (this.kind)
        {
            26 ->
            {
                val target = this.target as M0_2
                var value = this.arg as F0_2
                val arg = arg1 as T0_2
                // Each deferred B0_2 is kept unless target.h.r has an entry keyed by its command's
                // b whose a equals the capability's a.a. In that case it is replaced by a B0_2
                // built from that entry and the original b, so entry order is preserved.
                val deferredCapabilities = value.D
                if (!deferredCapabilities.isEmpty())
                {
                    val builder = value.a().c()
                    val keyIteratorValue = deferredCapabilities.e_3().h_3()
                    while (keyIteratorValue.hasNext())
                    {
                        val capability = keyIteratorValue.next() as B0_2
                        val playerCommand = capability.a
                        val clientCapability = target.h.r.get(playerCommand.b) as A0_2?
                        if
                        (
                            clientCapability != null &&
                            capability.a.a ==
                            clientCapability.a
                        )
                        {
                            builder.a(B0_2(clientCapability, capability.b))
                        }
                        else
                        {
                            builder.a(capability)
                        }
                    }

                    // The rebuilt F0_2 replaces value only when D was nonempty; an empty D passes
                    // the original value to w.
                    value = builder.b()
                }

                arg.w(value)
            }
            else ->
            {
                val target = this.target as M0_2
                // A null result from target.e means nothing is called; otherwise j always runs
                // before g(controller, false).
                val controller = this.arg as W_2?
                val commandGroup = target.e.get() as f0_2?
                if (commandGroup != null)
                {
                    commandGroup.j()
                    commandGroup.g(controller, false)
                }
            }
        }
    }

    override fun b(arg: Any?)
    {
        // Kinds 6 to 14 each call a different method of the m2.b_2 listener with target as m2.a_2
        // and arg cast to that kind's type. Any other kind treats the listener as d2.W_2 and
        // requires arg to be a non-null Int.
        when (this.kind)
        {
            6 ->
            {
                (arg as m2.b_2).j(target as m2.a_2, this.arg as d2.c_2?)
            }
            7 ->
            {
                (arg as m2.b_2).M(target as m2.a_2, this.arg as M_2?)
            }
            8 ->
            {
                (arg as m2.b_2).H(target as m2.a_2, this.arg as S_2?)
            }
            9 ->
            {
                (arg as m2.b_2).E(target as m2.a_2, this.arg as Q_2?)
            }
            10 ->
            {
                // In this branch the local named target holds this.arg, while this.target is the
                // m2.a_2.
                val target = this.arg as d2.M0_2
                (arg as m2.b_2).v(this.target as m2.a_2, target)
                val source = target.a
            }
            11 ->
            {
                (arg as m2.b_2).Q(target as m2.a_2, this.arg as I0?)
            }
            12 ->
            {
                (arg as m2.b_2).D(target as m2.a_2, this.arg as l2.g_2?)
            }
            13 ->
            {
                (arg as m2.b_2).m(target as m2.a_2, this.arg as Exception?)
            }
            14 ->
            {
                (arg as m2.b_2).K(target as m2.a_2, this.arg)
            }
            else ->
            {
                (arg as d2.W_2).R(target as d2.H_2?, this.arg as Int)
            }
        }
    }

    override fun c(preference: Preference?)
    {
        // The action runs before onChanged, so the change callback sees its effects.
        val option = this.target as ActionOptionItem
        val arg = this.arg as ChangeCallback
        option.action.run()
        arg.onChanged()
    }

    @Throws(RemoteException::class)
    override fun d(observer: n3.m, player: Int)
    {
        // Every branch passes target.c and the player number to one observer method; they differ
        // in how arg is turned into what that method takes.
        when (this.kind)
        {
            16 ->
            {
                val target = this.target as app.holder.H_2
                val items = this.arg as List<*>
                val iterator = target.c
                // Converts each H_2 with b(true) in list order. Three items yield a three-element
                // immutable list wrapped in e_2, and an empty list gives an empty one.
                val itemListBuilder = z4.I_2.j<Bundle>()
                var index = 0
                while (index < items.size)
                {
                    itemListBuilder.a((items.get(index) as d2.H_2).b(true))
                    index++
                }

                val immutableList = itemListBuilder.f()
                observer.k(iterator, player, d2.e_2(immutableList), true)
            }
            17 ->
            {
                val target = this.target as app.holder.H_2
                observer.i(target.c, player, this.arg as Surface?)
            }
            18 ->
            {
                val target = this.target as app.holder.H_2
                val value = this.arg as S_2
                // S_2 is sent as two floats, a under key S_2.e and b under S_2.f.
                val bundle = Bundle()
                bundle.putFloat(S_2.e, value.a)
                bundle.putFloat(S_2.f, value.b)
                observer.K(target.c, player, bundle)
            }
            19 ->
            {
                val target = this.target as app.holder.H_2
                observer.A(target.c, player, (this.arg as d2.H_2).b(true), true)
            }
            20 ->
            {
                val target = this.target as app.holder.H_2
                observer.d(target.c, player, (this.arg as F0_2).c())
            }
            else ->
            {
                val target = this.target as app.holder.H_2
                val arg2 = this.arg as V0_2
                // The else branch always sends Bundle.EMPTY as extras.
                val arg3 = Bundle.EMPTY

                observer.m(target.c, player, arg2.b(), arg3)
            }
        }
    }

    override fun e(h: app.holder.H_2)
    {
        when (this.kind)
        {
            22 ->
            {
                h.t(target as R0_2?, this.arg as P0_2?)
            }
            else ->
            {
                val sessionCommands = target as W0_2?
                val currentTimelineValue = this.arg as U_2?
                val oldLooper = h.a
                // Nothing changes unless h.n() is true and at least one of the timeline or the
                // session commands differs. Objects.equals makes both comparisons null-safe.
                if (h.n())
                {
                    val areTracksEqual = Objects.equals(h.v, currentTimelineValue)
                    val areSessionCommandsEqual = Objects.equals(h.u, sessionCommands)
                    if (!areTracksEqual || !areSessionCommandsEqual)
                    {
                        h.u = sessionCommands
                        val d: Boolean
                        if (!areTracksEqual)
                        {
                            h.v = currentTimelineValue
                            val logicalTimeline = h.x
                            // x is rebuilt from the new timeline and h.w; d is true only if the
                            // rebuilt x differs from the previous one.
                            h.x = app.holder.H_2.c(currentTimelineValue, h.w)
                            d = !h.x.equals(logicalTimeline)
                        }
                        else
                        {
                            d = false
                        }

                        val r: Boolean
                        val equals: Boolean
                        // s and t are recomputed only when the commands changed or x changed. r
                        // and equals record whether each new value differs from the old, and they
                        // gate the calls below.
                        if (areSessionCommandsEqual && !d)
                        {
                            r = false
                            equals = false
                        }
                        else
                        {
                            val identityScore = h.s
                            val t = h.t
                            h.s = app.holder.H_2.x(h.r, h.q, sessionCommands, h.x, h.H)
                            h.t = app.holder.H_2.w(h.s, h.q, h.H, sessionCommands, h.x)
                            r = !h.s.equals(identityScore)
                            equals = !h.t.equals(t)
                        }

                        if (d)
                        {
                            // A changed x posts event 13 through h.i.
                            h.i.f(13, n3.z_2(h, 12))
                        }

                        if (!areSessionCommandsEqual)
                        {
                            // When the commands changed, this branch passes the looper comparison
                            // to W5.l.F and then calls k.f with l and false on the player wrapper.
                            W5.l.F(Looper.myLooper() == oldLooper.n.getLooper())
                            val playerWrapper = oldLooper.m
                            val normalizedPlaylist = playerWrapper.k
                            normalizedPlaylist.f(playerWrapper.l, false)
                        }

                        if (equals)
                        {
                            W5.l.F(Looper.myLooper() == oldLooper.n.getLooper())
                        }

                        if (r)
                        {
                            W5.l.F(Looper.myLooper() == oldLooper.n.getLooper())
                            oldLooper.m.i()
                        }
                    }
                }
            }
        }
    }

    override fun f(completer: i1.h<Any?>): Any?
    {
        when (this.kind)
        {
            // Kinds 0 and else share one flow. A fresh AtomicBoolean is given to both the
            // CancellationMarker and the B2.L_2 runnable, so both see the same flag. The marker is
            // registered on completer.c only when c is non-null, and the runnable is then
            // submitted to the executor.
            0 ->
            {
                val executor = this.target as Executor
                val arg = this.arg as J6.D_2?
                val pending = AtomicBoolean(false)
                val worker = CancellationMarker(pending, 0)
                val debugLabel = completer.c
                if (debugLabel != null)
                {
                    debugLabel.a(worker, DirectExecutor.INSTANCE)
                }

                executor.execute(B2.L_2(pending, completer, arg, 2))

                // Kind 0 returns this string as f's result, while the else branch returns Unit.
                return "setForegroundAsync"
            }
            else ->
            {
                val executor = this.target as Executor
                val action = this.arg as (() -> Any?)?
                val pending = AtomicBoolean(false)
                val worker = CancellationMarker(pending, 1)
                val debugLabel = completer.c
                if (debugLabel != null)
                {
                    debugLabel.a(worker, DirectExecutor.INSTANCE)
                }

                executor.execute(B2.L_2(pending, completer, action))

                return Unit
            }
        }
    }

    override fun g(playerListener: Any?, command: d2.n_2)
    {
        val target = this.target as m2.q_2
        val player = this.arg as Y_2?
        val listener = playerListener as m2.b_2
        val map = target.o
        val kvSource = o3.K_2()
        kvSource.k = command
        val arg: SparseBooleanArray = command.a
        // Sized to the number of flags. With three flagged events the loop appends three entries,
        // keyed by command.b(0), b(1) and b(2), in that order.
        val sparseArray = SparseArray<m2.a_2>(arg.size())
        var arg1 = 0
        while (arg1 < arg.size())
        {
            val arg2 = command.b(arg1)
            // Every flagged event must already have a recorded event time.
            val arg3 = map.get(arg2) as m2.a_2
            sparseArray.append(arg2, arg3)
            arg1++
        }

        kvSource.l_2 = sparseArray
        listener.C(player, kvSource)
    }

    override fun h(player: W_2?)
    {
        when (this.kind)
        {
            24 ->
            {
                val target = this.target as q0_2
                val bundle = this.arg as Bundle?
                val arg = target.g
                if
                (
                    bundle == null
                )
                {
                    val arg2 = Bundle.EMPTY
                }

                // The player is always passed to n of target.g, whether or not extras were given.
                arg.n(player)
            }
            else ->
            {
                val target = this.target as q0_2
                val arg2 = this.arg as o3.y_2
                // TextUtils.isEmpty is true for both null and empty IDs, so either logs and
                // removes nothing.
                if (TextUtils.isEmpty(arg2.k))
                {
                    g2.r_2.h("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null")
                }
                else
                {
                    val windowInt = target.g.t
                    // Command 17 must be available before the timeline is read; otherwise only a
                    // message is logged.
                    if (windowInt.H(17))
                    {
                        val mediaItemCount = windowInt.R()
                        val timeline = y0_2()
                        var n = 0

                        // Scans the o() windows in order and reuses one y0_2 for every m call.
                        // Only the first window whose c.a matches arg2.k is removed, so duplicates
                        // after it stay, and a missing ID removes nothing.
                        while (n < mediaItemCount.o())
                        {
                            if (TextUtils.equals(mediaItemCount.m(n, timeline, 0L).c.a, arg2.k))
                            {
                                windowInt.y0(n)
                                return
                            }
                            n++
                        }
                    }
                    else
                    {
                        g2.r_2
                        .h(
                            "MediaSessionLegacyStub",
                            "Can't remove item by ID without COMMAND_GET_TIMELINE being available",
                        )
                    }
                }
            }

        }
    }

    public fun i(attempts: Any?, applicationContext: l5.d_2): Any
    {
        val target = this.target as SettingsPage
        val arg = this.arg as (SettingsAdapter) -> Unit
        // Creates a SettingsAdapter from target.O(), lets arg fill it, and returns that same
        // instance.
        val condition = SettingsAdapter(target.O())
        arg(condition)

        return condition
    }

    override fun m(sessionImpl: f0_2, controller: W_2?, sequence: Int): Any?
    {
        when (this.kind)
        {
            // Both branches call sessionImpl.j() before running the wrapped task. They then pass
            // its D4.z_2 result and a SessionTaskTransform to C_2.Z. Kind 28 pairs an m2.o_2
            // argument with code 10, and other kinds pair a K0_2 with code 11.
            28 ->
            {
                val task = this.target as app.holder.L0_2<Any?, f0_2>
                val arg = this.arg as m2.o_2?
                sessionImpl.j()
                return app.fonts.C_2.Z(
                    task.m(sessionImpl, controller, sequence) as D4.z_2<Any?>,
                    SessionTaskTransform(sessionImpl, controller, arg, 10),
                )
            }
            else ->
            {
                val task = this.target as app.holder.L0_2<Any?, f0_2>
                val arg = this.arg as K0_2?
                sessionImpl.j()
                return app.fonts.C_2.Z(
                    task.m(sessionImpl, controller, sequence) as D4.z_2<Any?>,
                    SessionTaskTransform(sessionImpl, controller, arg, 11),
                )
            }
        }
    }


}
