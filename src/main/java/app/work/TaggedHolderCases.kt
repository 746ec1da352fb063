// Left out of the build: the parts of TaggedHolder that no built class uses, moved here unchanged.
// They repeat library code: WorkManager (a WorkDatabase task, StartStopTokens' lookups), Compose (a state
// slot and its applier), constraintlayout (GoalVariableAccessor.toString), media3 (a renderer
// EventDispatcher), androidx.core (gradient ColorStops), preference (PreferenceGroupAdapter's expand),
// recyclerview (ViewInfoStore), a leanback list filter and a Handler-backed holder.
package app.work

import android.os.Handler
import android.os.Looper
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.work.impl.WorkDatabase_Impl
import app.dispatch2.ComposeSlot
import app.dispatch2.ComposerUtils
import app.dispatch2.DiscoverItem
import app.fonts.FontCallback
import app.holder.HolderItem
import app.layout.LayoutApplier
import app.list.ListSource
import app.list.ListUtils2
import app.playback.DelayedSyncBlock
import app.playback.PlaybackSessionFinalizationResult
import app.playback.PlaybackSessionKey
import app.playback.ServiceCallBlock
import app.prefs.PreferenceListener
import app.prefs.PreferenceScheduler
import app.state.StateFolder
import app.state.StateHolderRequest
import app.style.StyleHolder
import app.style.StyleState
import app.support.PendingCallback
import app.sync.ChannelUpdateMutex
import app.task.DelayedTask
import app.task.PostTask
import app.task.TaskListener
import app.url.UrlValidator
import app.util.CallbackArray
import app.util.ObjectList
import app.util.SessionUtils
import app.view.ViewHolder
import app.view.ViewHolderInfo
import app.index.ItemStore
import app.worker.ChangeEvent
import app.worker.WorkSpecInfo
import app.worker.WorkerHost

/**
 * Each constructor fixes kind and fills primary and secondary with the objects that kind needs,
 * and the methods cast those fields to one kind's types, so a method called on a holder built for
 * another kind throws ClassCastException (or NullPointerException where a field is required).
 */
open class TaggedHolder : ListSource, StateFolder, PreferenceListener {

    /**
     * Kind 0 keeps the database in primary and a DatabaseTask built over it in secondary.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        this.primary = database

        secondary = DatabaseTask(database, 3)
    }

    constructor(host: WorkerHost, applier: LayoutApplier) {
        kind = 2
        this.primary = host
        secondary = ComposerUtils.createState(applier)
    }

    constructor(holder: StyleHolder) {
        kind = 8
        secondary = holder
    }

    /**
     * Kind 4 keeps the store in primary; secondary is a fresh plain object that serves only as the
     * lock taken by the work-spec lookups, so each holder serialises its own reads of the store.
     */
    constructor(store: ItemStore) {
        kind = 4
        this.primary = store
        secondary = Any()
    }

    /**
     * Only kinds 13 and 14 get fields here. Kind 13 pairs a callback array keyed by view holder
     * with an object list, which setPostCallback, takeCallback, clearPreFlag and removeEntry use.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                this.primary = CallbackArray<ViewHolder, ViewHolderInfo>(null)
                secondary = ObjectList(null)
            }
            14 -> {
                this.primary = ComposerUtils.createState(false)
            }
        }
    }

    constructor(value: Any?) : this(14) {
        secondary = ComposerUtils.createState(value)
        ComposerUtils.createState(value)
    }

    /**
     * Kind 1 feeds notifyListener and postEvent, which post on primary; with a null listener
     * primary stays null and those posts are skipped.
     */
    constructor(handler: Handler?, listener: TaskListener?) {
        kind = 1
        // The handler is only kept (and then required) when there is a listener.
        primary = if (listener != null) handler!! else null
        secondary = listener
    }

    /**
     * Kind 12 copies the two lists pairwise into int and float arrays of list's size, so floatList
     * must be at least as long as list; for example [a, b] with [0.0, 1.0] gives ints {a, b} at
     * stops {0.0, 1.0}.
     */
    constructor(list: ArrayList<Int>, floatList: ArrayList<Float>) {
        kind = 12
        val size = list.size
        this.primary = IntArray(size)
        secondary = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = list[i] as Int
            (secondary as FloatArray).set(i, floatList[i] as Float)
        }
    }

    /**
     * Two values sit at stops 0 and 1; the three-value form below adds a middle stop at 0.5.
     */
    constructor(first: Int, second: Int) {
        kind = 12
        primary = intArrayOf(first, second)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor(first: Int, second: Int, third: Int) {
        kind = 12
        primary = intArrayOf(first, second, third)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(scheduler: PreferenceScheduler, group: PreferenceGroup) {
        kind = 11
        secondary = scheduler
        primary = group

    }

    /**
     * Kind 10 builds a handler on the given looper whose messages go to a FontCallback bound to
     * this holder.
     */
    constructor(item: HolderItem, looper: Looper) {
        kind = 10
        secondary = item
        primary = Handler(looper, FontCallback(1, this))
    }

    /**
     * Reads the slot in secondary and casts its value to LayoutApplier.
     */
    fun currentValue() = (secondary as ComposeSlot<*>).value as LayoutApplier

    /**
     * Kind 8 prints the first nine values of primary's StyleState, each followed by a space,
     * inside "[ " and "] ", then the state itself; a null state gives "[ ] null".
     */
    override fun toString(): String {
        when (kind) {
            8 -> {
                var text = "[ "
                (primary as StyleState?)?.apply {
                    for (i in 0..8) {
                        text = "$text${values[i]} "
                    }
                }
                return "$text] ${primary as StyleState?}"
            }

            else -> return super.toString()
        }
    }

    /**
     * The lookups lock secondary, the kind-4 lock object, before reading the store; a null
     * secondary throws.
     */
    fun hasWorkSpec(id: WorkSpecId): Boolean {
        return synchronized(secondary!!) { (primary as ItemStore).workSpecs.containsKey(id) }
    }


    /**
     * Takes a record from ViewHolderInfo.obtain when the holder has none, then stores the callback
     * and sets bit 8, the POST bit that takeCallback reads.
     */
    fun setPostCallback(holder: ViewHolder, callback: PendingCallback?) {
        var info = (primary as CallbackArray<ViewHolder, ViewHolderInfo>).get(holder)
        if (info == null) {
            info = ViewHolderInfo.obtain()
            (primary as CallbackArray<ViewHolder, ViewHolderInfo>).put(holder, info)
        }
        info.postCallback = callback
        info.flags = info.flags or 8
    }

    /**
     * With a negative selectedIndex the source's items come back unchanged; otherwise a result
     * built from the position, the index and findMatch is merged with them.
     */
    override fun filterItems(position: Int?): List<Any> {
        val list = (primary as ListSource).filterItems(null)
        return (secondary as DiscoverItem).run {
            val index = selectedIndex
            if (index < 0) list else ListUtils2.merge(
                androidx.leanback.app.i_2.g(
                    this, position, index,
                    findMatch(items, index)
                ), list
            )
        }
    }

    /**
     * Sets the group's d0 to Int.MAX_VALUE, then removes any queued refreshTask before posting it,
     * so a burst of changes leaves one refresh queued.
     */
    override fun onPreferenceChanged(preference: Preference) {
        (primary as PreferenceGroup).d0 = Int.MAX_VALUE
        (secondary as PreferenceScheduler).apply {
            handler.apply {
                removeCallbacks(refreshTask)
                post(refreshTask)
            }
        }
    }

    /**
     * Posts a DelayedTask carrying the event on the handler in primary; nothing is posted when
     * primary is null.
     */
    fun notifyListener(event: ChangeEvent) {
        synchronized(event) {

        }
        (primary as Handler?)?.post(DelayedTask(this, event, 1))
    }

    fun getWorkSpec(id: WorkSpecId): WorkSpecInfo? {
        return synchronized(secondary!!) { (primary as ItemStore).find(id) }
    }

    fun getWorkSpecsByTag(workSpecId: String): List<WorkSpecInfo?> {
        return synchronized(secondary!!) { (primary as ItemStore).findByTag(workSpecId) }
    }

    /**
     * When the holder's record has the flag, clears it and returns the matching callback (4 pre, 8
     * post); once neither bit of 0xC remains, the record is removed and released to the pool.
     * Example: flags 12, take 8 gives flags 4 and keeps the record; take 4 then gives 0 and
     * releases it. A flag that is not set returns null; any other set flag is cleared and then
     * throws.
     */
    fun takeCallback(holder: ViewHolder, flag: Int): PendingCallback? {
        (primary as CallbackArray<ViewHolder, ViewHolderInfo>).let { map ->
            val index = map.indexOfKey(holder)
            if (index >= 0) {
                // We have some information.
                map.valueAt(index)?.let { info ->
                    if ((info.flags and flag) != 0) {
                        // The requested flag is set.
                        info.flags = info.flags and flag.inv()
                        return when (flag) {
                            4 -> info.preCallback
                            8 -> info.postCallback
                            else -> throw IllegalArgumentException("Must provide flag PRE or POST")
                        }.apply {
                            // And we're done with the record.
                            if ((info.flags and 0xC) == 0) {
                                map.removeAt(index)
                                info.flags = 0
                                info.preCallback = null
                                info.postCallback = null
                                ViewHolderInfo.pool.release(info)
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    fun postEvent(url: UrlValidator) {
        (primary as Handler?)?.post(PostTask(this, url, 1))
    }


    /**
     * Only bit 1 is cleared; the PRE and POST bits 4 and 8 stay, and a holder with no record is
     * ignored.
     */
    fun clearPreFlag(holder: ViewHolder) {
        (primary as CallbackArray<ViewHolder, ViewHolderInfo>).get(holder)?.let { info ->
            info.flags = info.flags and 1.inv()
        }
    }

    /**
     * Scans the list from the end for this very instance (identity, not equals), marks the first
     * slot found as DELETED and stops; afterwards the holder's record is cleared and returned to
     * the pool.
     */
    fun removeEntry(holder: ViewHolder) {
        (secondary as ObjectList).let { list ->
            var dead = list.size() - 1
            while (dead >= 0) {
                if (holder !== list.get(dead)) {
                    dead--


                } else {
                    // A slot already marked stays as it is, so dirty is only raised by a real
                    // removal.
                    if (list.objects[dead] !== SessionUtils.DELETED) {
                        list.objects[dead] = SessionUtils.DELETED
                        list.dirty = true
                    }
                    break
                }
            }
        }

        (primary as CallbackArray<ViewHolder, ViewHolderInfo>).remove(holder)?.let { info ->
            info.flags = 0
            info.preCallback = null
            info.postCallback = null
            ViewHolderInfo.pool.release(info)
        }
    }

    /**
     * Uses the same lock as the other lookups, so it never reads the store while another lookup on
     * this holder holds it.
     */
    fun getWorkSpecOrNull(id: WorkSpecId): WorkSpecInfo? {
        return synchronized(secondary!!) {
            (primary as ItemStore).findOrNull(id)
        }
    }
}
