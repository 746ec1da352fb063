// Left out of the build: the kinds of MultiActionFunction that no built class creates, moved here
// unchanged. They repeat library code under R8 names (Compose, text input, WorkManager, kotlinx.serialization,
// AboutLibraries, Coil's disk cache) or name classes that exist nowhere (DestinationFragmentView, SwitchFunction,
// NumberSettingFragment, CacheSettingsFragment, ...); kind 15 is PlaybackFragment's next-episode controls.
package app.media.misc

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.V_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.media.core.SelectorFunction
import app.media.shared.SwitchFunction
import api.MediaServerClient
import images.createImageUrlMatcher
import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.daldano.androidtv.ui.browsing.DestinationFragmentView
import org.daldano.androidtv.ui.browsing.MainActivity
import org.json.JSONObject
import playback.PlaybackControls
import app.playback.PlaybackFragment
import preference.AppPreferences
import screen.ContentFragment
import screen.ContentLaunchBlock
import session.parseSessionId
import settings.CacheSettingsFragment
import settings.LicensesFragment
import settings.NumberSettingFragment
import user.UserSessionHolder

/**
 * Runs one of several small actions on [target], chosen by [kind].
 */
class MultiActionFunction(val kind: Int, val target: Any?) : () -> Any? {
    /**
     * client is not stored; only url becomes the target, under kind 6.
     */
    constructor(client: MediaServerClient, url: String) : this(6, url)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> M1.O_2.E(target as DestinationFragmentView)
        // Clears the pending flag and returns Unit rather than the value of the assignment.
        1 -> {
            (target as MainActivity).isPending = false
            Unit
        }
        2 -> F.y_2(target as G.k_2, 0, 0)
        // Builds a descriptor named kotlinx.serialization.Polymorphic with an empty descriptor
        // array and SwitchFunction(4, serializer) as its builder, then pairs it with serializer.a
        // in H5.b_2.
        3 -> {
            val serializer = target as F5.c_2
            val descriptor = q4.a_2.k(
                "kotlinx.serialization.Polymorphic",
                H5.c_2.b,
                emptyArray<H5.g_2>(),
                SwitchFunction(4, serializer)
            )
            H5.b_2(descriptor, serializer.a)
        }
        4 -> target as n0.c_2
        5 -> {
            val descriptor = target as H5.h
            J5.O_2.d(descriptor, descriptor.k)
        }
        7 -> J.z0_2(target as z.b0_2, 0f)
        8 -> (target as J.Y_2).d()
        // Same shape as kind 3, for kotlin.Unit, with SwitchFunction(12, ...) as the builder.
        9 -> q4.a_2.k("kotlin.Unit", H5.k_2.e, emptyArray<H5.g_2>(), SwitchFunction(12, target as J5.N_2))
        10 -> {
            U3.b_2.a(target as L3.p_2)
            Unit
        }
        11 -> {
            val workManager = target as L3.s_2
            val database = workManager.c
            val context = workManager.a
            // From API 34, cancelAll is called on O3.a_2.b(context) before the per-job pass below.
            if (Build.VERSION.SDK_INT >= 34) {
                O3.a_2.b(context).cancelAll()
            }
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
            val pendingJobs = O3.d_2.d(context, jobScheduler)
            if (pendingJobs != null && !pendingJobs.isEmpty()) {
                for (job in pendingJobs) {
                    O3.d_2.b(jobScheduler, (job as JobInfo).id)
                }
            }
            val workSpecDao = database.u()
            val workDatabase: WorkDatabase = workSpecDao.a as WorkDatabase_Impl
            workDatabase.b()
            val resetStatement: K3.G_2 = workSpecDao.m as T3.g_2
            val statement = resetStatement.a()
            // statement.a() and workDatabase.p() run after workDatabase.c(), with k() in a finally
            // so that it runs even when the statement throws. resetStatement.f gets the statement
            // back in the outer finally on every path, and L3.j_2.b runs only when neither block
            // throws.
            try {
                workDatabase.c()
                try {
                    statement.a()
                    workDatabase.p()
                } finally {
                    workDatabase.k()
                }
            } finally {
                resetStatement.f(statement)
            }
            L3.j_2.b(workManager.b, database, workManager.e)
            Unit
        }
        12 -> (target as Q.e_2).p0()
        13 -> {
            (target as Q.b_2).close()
            Unit
        }
        14 -> {
            val actionIntent = (target as RemoteAction).actionIntent
            // From API 34 the action is sent with an ActivityOptions bundle and a cancelled intent
            // is only logged; on older versions send() is called bare and its CanceledException
            // leaves invoke.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    actionIntent.send(A1.G0_2.g(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                }
            } else {
                actionIntent.send()
            }
            Unit
        }
        15 -> {
            val fragment = target as PlaybackFragment
            val preferences = fragment.preferences()
            val sessionManager = fragment.sessionManager
            val onAction = SwitchFunction(19, fragment)
            // The controls get the fragment's preferences and session manager, SwitchFunction(19,
            // fragment) for their actions, and a reference to the fragment's leavePlayer.
            PlaybackControls(fragment, preferences, sessionManager, onAction, fragment::leavePlayer)
        }
        16 -> {
            val node: h0.o_2 = target as P.i_2
            // node.x_3 chooses between L3.u_2.h(node) and the shared M.c_2.b value.
            if (node.x_3) L3.u_2.h(node) else M.c_2.b
        }
        17 -> f5.j_2.i(target as Array<Any?>)
        18 -> ((target as S.o_2).a as View).context.getSystemService("input_method") as InputMethodManager
        19 -> BaseInputConnection((target as S.v_2).a, false)
        // Kinds 20 and 21 differ only in the node type and the field cleared; the three G0.j_2
        // calls follow in the order m, l, k, and both kinds yield true.
        20 -> {
            val node = target as T.h
            node.J_3 = null
            G0.j_2.m(node)
            G0.j_2.l(node)
            G0.j_2.k(node)
            true
        }
        21 -> {
            val node = target as T.k_2
            node.I = null
            G0.j_2.m(node)
            G0.j_2.l(node)
            G0.j_2.k(node)
            true
        }
        22 -> {
            val fragment = target as CacheSettingsFragment
            val imageLoader = fragment.imageLoader as X3.x_2
            // When d() returns null, a() is not called; the disk cache comes from a Lazy and may
            // also be null, which skips the cleanup.
            imageLoader.d()?.a()
            val diskCache = (imageLoader.a.e as Lazy<*>).value as b4.g_2?
            if (diskCache != null) {
                val cache = diskCache.b
                synchronized(cache.r) {
                    cache.e()
                    // The entries are copied into an array first, so the loop does not iterate
                    // cache.p itself while u runs on each entry under the cache.r lock.
                    val entries = cache.p.values.toTypedArray()
                    for (entry in entries) {
                        cache.u(entry)
                    }
                    cache.y = false
                }
            }
            // Runs whether or not a disk cache existed.
            fragment.Z()
            Unit
        }
        23 -> {
            val context = (target as LicensesFragment).O()
            // getIdentifier returns 0 when no raw resource of that name exists; openRawResource
            // then throws, which is logged, leaves json null and ends in the IllegalStateException
            // below.
            val identifier = context.resources.getIdentifier("aboutlibraries", "raw", context.packageName)
            val json: String? = try {
                context.resources.openRawResource(identifier).bufferedReader().use { it.readText() }
            } catch (e: Throwable) {
                Log.e("AboutLibraries", "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. ")
                println("Could not retrieve libraries")
                null
            }
            if (json == null) {
                throw IllegalStateException("Please provide the required library data via the available APIs.\nDepending on the platform this can be done for example via `Libs.Builder().withJson()`.\nFor Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\nWhen using compose or other parent modules, please check their corresponding APIs.")
            }
            // A parse failure is only logged and yields empty lists, unlike a missing resource,
            // which throws.
            val parsed = try {
                val root = JSONObject(json)
                val licenses = j4.g_2.n(root.getJSONObject("licenses"), SelectorFunction(11, 0.toByte()))
                // associateBy keeps the last licence for a repeated value of f.
                val licensesById = licenses.associateBy { (it as G4.l).f }
                val libraries = j4.g_2.m(root.getJSONArray("libraries"), SwitchFunction(8, licensesById))
                T3.k_2(libraries, licenses, 3)
            } catch (e: Throwable) {
                Log.e("AboutLibraries", "Failed to parse the meta data *.json file: $e")
                T3.k_2(emptyList<Any?>(), emptyList<Any?>(), 3)
            }
            // Libraries are sorted with F4.b_2(0) before going to L3.u_2.A, while licences reach
            // L3.u_2.B in parsed order.
            F4.d_2(
                L3.u_2.A((parsed.l as Iterable<Any?>).sortedWith(F4.b_2(0))),
                L3.u_2.B(parsed.m as Iterable<Any?>)
            )
        }
        // toLong().toInt() keeps the low 32 bits, so a stored 4294967297 comes back as 1.
        24 -> ((target as NumberSettingFragment).preferences().get(AppPreferences.numberPreference) as Number).toLong().toInt()
        25 -> {
            val recomposer = target as V.z0_2
            val awaiter: v5.j_2?
            synchronized(recomposer.b) {
                awaiter = recomposer.w()
                if ((recomposer.t.value as V.t0_2) <= V.t0_2.ShuttingDown) {
                    val cause = recomposer.d
                    val exception = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                    exception.initCause(cause)
                    throw exception
                }
            }
            // The awaiter is resumed with Unit only after the lock is released.
            if (awaiter != null) {
                (awaiter as v5.k_2).l(Unit)
            }
            Unit
        }
        26 -> {
            val fragment = target as ContentFragment
            // The new job replaces launchJob; a job already held there is not cancelled by this
            // call.
            fragment.launchJob = V_2.h(fragment.q()).launch(block = ContentLaunchBlock(fragment, null))
            Unit
        }
        27 -> {
            // A null id gives null without calling parseSessionId.
            val id = (target as UserSessionHolder).sessionManager.session.a.a() as String?
            if (id != null) parseSessionId(id) else null
        }
        28 -> {
            (target as z6.j_2).g(true)
            Unit
        }
        else -> createImageUrlMatcher(target as Pair<URL, Regex>)
    }
}
