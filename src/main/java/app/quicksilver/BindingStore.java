/*
 * Keeps a rolling history of at most 16 Binding records as one JSON array string. stringStore
 * supplies the stored text and listStore receives the new text, both built over the same
 * SharedPreferences. addBinding loads the list, appends to it and writes it back under a lock.
 */
package app.quicksilver;

import android.content.SharedPreferences;

import app.coroutines.CoroutineScopes;
import app.dispatch2.DispatchingFunction;
import app.image.loader.DispatchTask;
import app.lambdas.IndexedLambda;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

import java.util.List;

public final class BindingStore {

    public final DispatchTask stringStore;

    public final DispatchingFunction listStore;

    public final Function0 clock;
    /**
     * Guards the read-modify-write in addBinding, so two concurrent adds through this instance
     * can't overwrite each other's entry.
     */
    public final Object lock;

    public static final Json bindingsJson = CoroutineScopes.buildJson(new IndexedLambda(11));

    /**
     * Returns an empty list when nothing is stored or the text doesn't decode;
     * kotlinx.serialization's SerializationException extends IllegalArgumentException, so
     * malformed JSON lands in the catch.
     */
    public final List loadBindings() {
        List list = null;
        try {
            String stored = (String) this.stringStore.invoke();
            if (stored != null) {
                list = (List) bindingsJson.decodeFromString(new ArrayListSerializer(Binding.Companion.serializer()), stored);
            }
            if (list != null) {
                return list;
            }
            return EmptyList.INSTANCE;
        } catch (IllegalArgumentException e) {
            return EmptyList.INSTANCE;
        }
    }

    public final void addBinding(int pid, Pair serverAndAccount, String appVersion, Long appVersionCode) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        synchronized (this.lock) {
            List bindings = loadBindings();
            // Without a server/account pair, both server and accountKey are stored as null; atMs
            // comes from clock.
            Binding binding = new Binding(pid, ((Number) this.clock.invoke()).longValue(), serverAndAccount != null ? (String) serverAndAccount.getFirst() : null, serverAndAccount != null ? (String) serverAndAccount.getSecond() : null, appVersion, appVersionCode);
            // takeLast(16) drops the oldest entry: 16 stored plus the new one keeps entries 2 to
            // 17. A stored list that failed to decode counts as empty, so it is replaced by the
            // new binding alone.
            this.listStore.invoke(bindingsJson.encodeToString(new ArrayListSerializer(Binding.Companion.serializer()), CollectionsKt.takeLast(CollectionsKt.plus(bindings, binding), 16)));
        }
    }

    public BindingStore(SharedPreferences prefs) {
        DispatchTask dispatchTask = new DispatchTask(25, prefs);
        DispatchingFunction dispatchingFunction = new DispatchingFunction(23, prefs);
        SystemTimeClock clock = SystemTimeClock.INSTANCE;
        this.stringStore = dispatchTask;
        this.listStore = dispatchingFunction;
        this.clock = clock;
        this.lock = new Object();
    }
}
