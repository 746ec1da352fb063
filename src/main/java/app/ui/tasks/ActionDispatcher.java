/*
 * Implements one Function1 callback that serves several unrelated call sites, choosing its branch
 * from the kind fixed at construction. Each branch casts owner and argument to the types its call
 * site captured and treats the invocation argument as its input: a database to fill with programs,
 * a selected channel id, an image-load result, a search query, a preference being built, or a
 * Compose disposable-effect scope. Every branch except the player one returns Unit; that one
 * returns a disposal object. A kind with no branch throws IllegalArgumentException, and a kind
 * paired with objects of the wrong types fails at the first cast.
 */
package app.ui.tasks;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import app.iptv.IptvProgram;
import java.util.List;
import androidx.compose.runtime.MutableState;
import app.catalog.MediaCardView;
import app.iptv.ChannelViewModel;
import app.iptv.LiveTvState;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.media.session.DrawableFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.DimenUtils;
import android.content.Context;
import android.text.format.Formatter;
import app.util2.AppHelpersKt;
import coil3.ImageLoader;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.common.Player;
import app.guide.PlayerListenerDisposal;
import app.guide.StateObserver;
import coil3.disk.DiskCache;
import time.Durations;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty;
import kotlin.time.DurationUnit;
import account.UserScreen;
import actions.StorageAction;
import actions.UserAction;
import app.server.ServerUser;
import app.server.ServerAddress;
import android.os.Bundle;
import androidx.core.os.BundleKt;
import java.util.UUID;
import kotlin.jvm.internal.Reflection;
import preference.PreferenceLink;
import screen.ServerUsersScreen;
import screen.DetailsScreen;
import com.mikepenz.aboutlibraries.entity.Developer;
import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;
import com.mikepenz.aboutlibraries.entity.Organization;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;
import api.DefaultLocalProvider;
import preference.ActionPreference;
import preference.Binding;
import preference.BindingBuilder;
import preference.ListPreference;
import preference.PreferenceCategory;
import screen.DurationScreen;
import screen.ScreenGetter;
import screen.ScreenSetter;
import screen.StorageScreen;
import org.daldano.androidtv.ui.AsyncImageView;

/**
 * Single-argument callback whose behaviour is selected by {@link #kind}.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; it is final, so one instance keeps the same behaviour for its
     * whole life.
     */
    public final int kind;
    /**
     * First captured value, whose type depends on kind: for example the program list for kind 29
     * or the Player for kind 6.
     */
    public final Object owner;
    /**
     * Second captured value, cast per branch like owner; for kind 29 it is the scope string
     * written into the first column of every inserted row.
     */
    public final Object argument;

    /**
     * The parameter's meaning changes with kind, so each branch casts it before use; the non-null
     * checks throw if a required input is null.
     */
    @Override
    public final Object invoke(Object responseObj) {
        switch (this.kind) {
            case 29:
                {
                    Iterable programs = (List) this.owner;
                    String scope = (String) this.argument;
                    SQLiteDatabase db = (SQLiteDatabase) responseObj;
                    Intrinsics.checkNotNullParameter(db, "db");
                    // The statement is compiled once and reused for every program, with all six
                    // parameters rebound before each insert. Any row that clashes on a unique
                    // constraint replaces the existing row rather than failing.
                    SQLiteStatement sql = db.compileStatement("INSERT OR REPLACE INTO programs VALUES(?,?,?,?,?,?)");
                    try {
                        for (IptvProgram program : (Iterable<IptvProgram>) programs) {
                            // Android's bindString rejects null, so a program with a null channel id,
                            // title or description ends the loop with IllegalArgumentException.
                            sql.bindString(1, scope);
                            sql.bindString(2, program.channelId);
                            sql.bindLong(3, program.start);
                            sql.bindLong(4, program.end);
                            // Title and description are cut to their first 256 and 1024
                            // characters; a 300-character title is stored as its first 256, and
                            // shorter text is stored unchanged.
                            sql.bindString(5, StringsKt.take(program.title, 256));
                            sql.bindString(6, StringsKt.take(program.description, 1024));
                            sql.executeInsert();
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(sql, error);
                        }
                    }
                    // Normal path: close with no pending cause once every program has been
                    // inserted.
                    CloseableKt.closeFinally(sql, null);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ChannelViewModel viewModel = (ChannelViewModel) this.owner;
                    MutableState feature2 = (MutableState) this.argument;
                    String id = (String) responseObj;
                    Intrinsics.checkNotNullParameter(id, "id");
                    // The feature state is switched to "guide" before the view model's state is
                    // updated.
                    feature2.setValue("guide");
                    MutableStateFlow stateFlow = viewModel.getMutableState();
                    Object current;
                    // Retry until the compare-and-set of the new state succeeds.
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                            LiveTvState.copy((LiveTvState) current, null, false, null, null, id, "", null, 0L, 0L, 799))) {}
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    String imageUrl = (String) this.owner;
                    MediaCardView content = (MediaCardView) this.argument;
                    AsyncImageView backdropImage = content.imageView;
                    // True when the backdrop load succeeded.
                    boolean success2 = (Boolean) responseObj;
                    // Results for a card that has since been bound to another image are dropped;
                    // only the load of content.loadedImageUrl may change visibility.
                    if (Intrinsics.areEqual(imageUrl, content.loadedImageUrl)) {
                        // hasBackdrop records the latest accepted result, and both visibility
                        // lines below read it.
                        content.hasBackdrop = success2;
                        if (success2) {
                            Context context2 = content.getContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                            // Only a successful load scales the image, to a 240dp width and the
                            // current height of the image container.
                            DrawableFactory.scaleImage(backdropImage, DimenUtils.dp(context2, 240), content.imageContainer.getLayoutParams().height);
                        }
                        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a missing backdrop still
                        // keeps its layout space.
                        backdropImage.setVisibility(content.hasBackdrop ? 0 : 4);
                        // 8 is View.GONE: the overview text is removed while a backdrop shows and
                        // becomes visible when there is none.
                        content.overviewText.setVisibility(content.hasBackdrop ? 8 : 0);
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    Function1 onQuery = (Function1) this.owner;
                    Function0 action5 = (Function0) this.argument;
                    String query = (String) responseObj;
                    Intrinsics.checkNotNullParameter(query, "query");
                    // The query is passed on first, and the follow-up action runs only after
                    // onQuery returns.
                    onQuery.invoke(query);
                    action5.invoke();
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    PreferenceCategory category = (PreferenceCategory) this.owner;
                    DurationScreen screen = (DurationScreen) this.argument;
                    ListPreference selection = (ListPreference) responseObj;
                    KProperty[] properties = DurationScreen.delegatedProperties;
                    Intrinsics.checkNotNullParameter(selection, "$this$list");
                    selection.title = selection.context.getString(2131886768);
                    // Seven options, from 30 seconds to 30 minutes, each paired with a quantity
                    // string built for that amount.
                    Pair[] pairs = {new Pair(Durations.of(30, DurationUnit.SECONDS), AppHelpersKt.getQuantityString2(category.context, 2131755019, 30)), new Pair(Durations.of(1, DurationUnit.MINUTES), AppHelpersKt.getQuantityString2(category.context, 2131755016, 1)), new Pair(Durations.of(2.5, DurationUnit.MINUTES), AppHelpersKt.getQuantityString2(category.context, 2131755016, 2.5)), new Pair(Durations.of(5, DurationUnit.MINUTES), AppHelpersKt.getQuantityString2(category.context, 2131755016, 5)), new Pair(Durations.of(10, DurationUnit.MINUTES), AppHelpersKt.getQuantityString2(category.context, 2131755016, 10)), new Pair(Durations.of(15, DurationUnit.MINUTES), AppHelpersKt.getQuantityString2(category.context, 2131755016, 15)), new Pair(Durations.of(30, DurationUnit.MINUTES), AppHelpersKt.getQuantityString2(category.context, 2131755016, 30))};
                    Map orderedMap = MapsKt.mapOf(pairs);
                    int capacity = MapsKt.mapCapacity(orderedMap.size());
                    // LinkedHashMap keeps the options in the array's order, which is the order the
                    // list shows them in.
                    Map linkedHashMap = new LinkedHashMap<>(capacity);
                    for (Map.Entry entry : (Set<Map.Entry>) orderedMap.entrySet()) {
                        Object key = entry.getKey();
                        // Keys are stored as millisecond strings; for example 2.5 minutes becomes
                        // "150000" and 30 seconds becomes "30000".
                        String valueOf3 = String.valueOf(Durations.inWholeMilliseconds(key));
                        Object value = entry.getValue();
                        linkedHashMap.put(valueOf3, value);
                    }
                    // If two durations ever produced the same millisecond string, the later entry
                    // would overwrite the earlier one.
                    selection.entries = linkedHashMap;
                    BindingBuilder builder = new BindingBuilder();
                    KProperty[] properties2 = DurationScreen.delegatedProperties;
                    builder.get = new ScreenGetter(screen, 0);
                    builder.set = new ScreenSetter(screen, 1);
                    builder.fallback = new DefaultLocalProvider(16);
                    Function0 supplier = builder.get;
                    // Getter, setter and fallback must all be set before the Binding is built; the
                    // checks throw if any is null. Note that Binding takes them in the order
                    // getter, fallback, setter.
                    Intrinsics.checkNotNull(supplier);
                    Function1 action = builder.set;
                    Intrinsics.checkNotNull(action);
                    Function0 supplier2 = builder.fallback;
                    Intrinsics.checkNotNull(supplier2);
                    selection.binding = new Binding(supplier, supplier2, action);
                    // A second getter on the same screen decides whether the list applies.
                    selection.condition = new ScreenGetter(screen, 1);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    StorageScreen screen = (StorageScreen) this.owner;
                    PreferenceCategory category = (PreferenceCategory) this.argument;
                    ActionPreference action2 = (ActionPreference) responseObj;
                    KProperty[] properties = StorageScreen.delegatedProperties;
                    Intrinsics.checkNotNullParameter(action2, "$this$action");
                    action2.title = action2.context.getString(2131886173);
                    Context context = category.context;
                    // The disk cache is read from the screen's image loader at the moment the
                    // preference is built, so the summary shows the size at that point.
                    DiskCache cache = ((ImageLoader) screen.cacheLoader.getValue()).getDiskCache();
                    long size;
                    if (cache != null) {
                        // With no cache the summary shows a size of 0 bytes.
                        size = cache.getSize();
                    } else {
                        size = 0L;
                    }
                    // Formatter.formatFileSize turns the byte count into a human-readable size for
                    // the summary.
                    action2.summary = screen.getString(2131886174, Formatter.formatFileSize(context, size));
                    // Activation is delegated to a StorageAction built with kind 22 and this
                    // screen.
                    action2.onActivate = new StorageAction(22, screen);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Pair[] extras = new Pair[2];
                    ServerUser user = (ServerUser) this.owner;
                    ServerAddress server = (ServerAddress) this.argument;
                    PreferenceLink link = (PreferenceLink) responseObj;
                    KProperty[] properties = ServerUsersScreen.delegatedProperties;
                    Intrinsics.checkNotNullParameter(link, "$this$link");
                    // Each user becomes a link titled with the user's name.
                    link.title = user.name;
                    link.icon = 2131230996;
                    UUID serverId = server.id;
                    extras[0] = new Pair("server_uuid", serverId);
                    UUID userId = user.userId;
                    extras[1] = new Pair("user_uuid", userId);
                    // Both ids travel in the bundle under server_uuid and user_uuid, so the
                    // destination screen receives the server and the user together.
                    Bundle bundle = BundleKt.bundleOf(extras);
                    // The link opens UserScreen, referenced through its Kotlin class.
                    link.destination = Reflection.getOrCreateKotlinClass(UserScreen.class);
                    link.extras = bundle;
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    DetailsScreen screenFragment = (DetailsScreen) this.owner;
                    Library info = (Library) this.argument;
                    PreferenceCategory simpleList = (PreferenceCategory) responseObj;
                    KProperty[] properties = DetailsScreen.delegatedProperties;
                    Intrinsics.checkNotNullParameter(simpleList, "$this$category");
                    // Rows pair a label with a value: the fixed fields come first, then one row
                    // per developer and one per license, in list order.
                    List rows = CollectionsKt.createListBuilder();
                    rows.add(new Pair(screenFragment.getString(2131886618), info.getName()));
                    rows.add(new Pair(screenFragment.getString(2131886621), info.getArtifactVersion()));
                    rows.add(new Pair(screenFragment.getString(2131886616), info.getArtifactId()));
                    rows.add(new Pair(screenFragment.getString(2131886622), info.getWebsite()));
                    String ownerLabel = screenFragment.getString(2131886620);
                    Organization ownerInfo = info.getOrganization();
                    // With no organization the owner row gets a null value and is dropped later.
                    rows.add(new Pair(ownerLabel, ownerInfo != null ? ownerInfo.getName() : null));
                    for (Developer entry : (Iterable<Developer>) info.getDevelopers()) {
                        rows.add(new Pair(screenFragment.getString(2131886617), entry.getName()));
                    }
                    for (License entry : (Iterable<License>) info.getLicenses()) {
                        rows.add(new Pair(screenFragment.getString(2131886619), entry.getName()));
                    }
                    ListIterator iterator = CollectionsKt.build(rows).listIterator(0);
                    while (true) {
                        // Walks the built rows in order; the branch returns once none are left.
                        ListIterator items = (ListIterator) iterator;
                        if (!items.hasNext()) {
                            return Unit.INSTANCE;
                        }
                        Pair labelTextPair = (Pair) items.next();
                        Object first = labelTextPair.getFirst();
                        Intrinsics.checkNotNullExpressionValue(first, "component1(...)");
                        String label = (String) first;
                        String text = (String) labelTextPair.getSecond();
                        // Rows whose value is null produce no link, so missing website or owner
                        // data simply leaves those entries out. Each link shows the value as its
                        // title and the label as its summary.
                        if (text != null) {
                            PreferenceLink link = new PreferenceLink(simpleList.context);
                            KProperty[] properties2 = DetailsScreen.delegatedProperties;
                            link.title = text;
                            link.summary = label;
                            simpleList.add(link);
                        }
                    }
                }
            case 25:
                {
                    UserScreen userScreen = (UserScreen) this.owner;
                    ServerUser user = (ServerUser) this.argument;
                    ActionPreference action6 = (ActionPreference) responseObj;
                    KProperty[] properties = UserScreen.delegatedProperties;
                    Intrinsics.checkNotNullParameter(action6, "$this$action");
                    Context context3 = action6.context;
                    action6.title = context3.getString(2131886561);
                    action6.summary = context3.getString(2131886562);
                    action6.icon = 2131230960;
                    // Activation and the visibility condition both use UserAction, and both are
                    // tied to this user.
                    action6.onActivate = new UserAction(userScreen, user, 28);
                    action6.condition = new UserAction(7, user);
                    return Unit.INSTANCE;
                }
            // Runs as the body of a Compose DisposableEffect, and the object it returns is what
            // Compose calls when the effect is disposed.
            case 6:
                {
                    Player player = (Player) this.owner;
                    MutableState accepted = (MutableState) this.argument;
                    Intrinsics.checkNotNullParameter((DisposableEffectScope) responseObj, "$this$DisposableEffect");
                    StateObserver observer = new StateObserver(player, accepted);
                    // A null player means no listener is registered, but a disposal object is
                    // still returned.
                    if (player != null) {
                        player.addListener(observer);
                    }
                    // The disposal holds both the player and the observer, which is what the
                    // listener registration needs on teardown.
                    return new PlayerListenerDisposal(player, observer, 4);
                }
            default:
                // Reached for any kind that has no case above.
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }

    /**
     * The order is owner, argument, kind, which differs from the order in which the fields are
     * declared.
     */
    public ActionDispatcher(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
