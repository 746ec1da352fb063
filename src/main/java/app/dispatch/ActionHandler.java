/*
 * Runs one of two captured actions on its argument, with kind choosing which. Kind 4 takes a
 * boolean and either starts speech recognition or sets an error state. Kind 6 takes an open
 * SQLiteDatabase and stores an IPTV account and catalog for one scope, first deleting that scope's
 * cached rows if the stored account's server or username differ. Both kinds return Unit, and any
 * other kind throws.
 */
package app.dispatch;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import voice.ErrorState;
import voice.SpeechHelper;
import android.content.Context;
import android.speech.SpeechRecognizer;
import android.database.sqlite.SQLiteDatabase;
import app.iptv.CacheDatabase;
import app.iptv.IptvAccount;
import app.iptv.IptvCatalog;
import app.serial.TransactionBlock;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/**
 * The four captured values are untyped, and each kind casts them to its own types, so a kind must
 * be built with values of the matching types.
 */
public final class ActionHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * The arg type depends on kind: a Boolean for kind 4 and an SQLiteDatabase for kind 6.
     */
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // Null fallback used at the account comparison when no account is stored.
        String text = null;
        switch (kind) {
            case 4: {
                Context context = (Context) this.first;
                SpeechRecognizer recognizer = (SpeechRecognizer) this.second;
                Function1 onResult = (Function1) this.third;
                MutableState errorState = (MutableState) this.fourth;
                // True starts listening and passes results to the captured callback; false sets
                // the error state instead.
                if ((Boolean) arg) {
                    SpeechHelper.startListening(context, recognizer, onResult);
                } else {
                    errorState.setValue(new ErrorState(true));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                CacheDatabase database = (CacheDatabase) this.first;
                String scope = (String) this.second;
                IptvAccount account = (IptvAccount) this.third;
                IptvCatalog catalog = (IptvCatalog) this.fourth;
                SQLiteDatabase db = (SQLiteDatabase) arg;
                // The account previously saved for this scope is compared against the new one.
                IptvAccount stored = database.loadScopeState(scope).account;
                // A different account invalidates the cached data of this scope
                if (!Intrinsics.areEqual(stored != null ? stored.server : text, account.server) || !Intrinsics.areEqual(stored.username, account.username)) {
                    db.delete("objects", "scope=?", new String[]{scope});
                    db.delete("programs", "scope=?", new String[]{scope});
                }
                Json json = database.json;
                // The account is written as JSON, stored encrypted under the "account" key with
                // the current time.
                String encoded = json.encodeToString((SerializationStrategy) IptvAccount.Companion.serializer(), account);
                database.writeEncrypted(System.currentTimeMillis(), scope, "account", encoded);
                long now = System.currentTimeMillis();
                TransactionBlock block = new TransactionBlock(scope, catalog, database, now, 1);
                // The catalog is written inside a transaction stamped with one shared timestamp.
                database.runInTransaction(block);
                // Remembers the scope and catalog in memory, after the database writes.
                database.cachedCatalog = new Pair(scope, catalog);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
