/*
 * Packs several small closures into one Supplier class, chosen by index, with component and
 * capturedParam holding two captured values whose types depend on that index. Most cases resolve
 * an object from a fragment's Koin scope, either directly or as a view model bound to a chosen
 * ViewModelStore. One case forwards a category to an Action. Another drives an HTTP/2 reader loop
 * and closes its connection with codes that depend on how the loop ended.
 */
package app.home;

import account.AccountFragment;
import account.AccountFragmentOwner;
import androidx.lifecycle.ViewModelStore;
import app.image.loader.Completable;
import app.iptv.ChannelViewModel;
import app.media.detail.PreferenceDecoder;
import auth.AuthViewModel;
import auth.LoginViewModel;
import core.Unit;
import fragments.HostActivity;
import fragments.ScreenFragment;
import functions.Action;
import functions.Supplier;
import http2.Http2Connection;
import http2.Http2Reader;
import io.IoUtils;
import java.io.IOException;
import jvm.Reflection;
import koin.KoinViewModelFactory;
import livetv.ChannelsFragment;
import livetv.FragmentOwner;
import app.guide.LiveCategoryEntry;
import livetv.OwnerHolder;
import app.login.LoginFragment;
import models.ViewModelDelegate;
import parameter.ParametersHolder;
import scope.KoinScope;
import viewmodel.CreationExtras;

public final class CapturedLambda implements Supplier {
    /**
     * Cases 0 to 5 are explicit; any other value runs the AccountFragment branch.
     */
    public final int index;
    public final Object capturedParam;
    public final Object component;

    public CapturedLambda(Object component, Object capturedParam, int index) {
        this.index = index;
        this.component = component;
        this.capturedParam = capturedParam;
    }

    // The index selects which of the captured lambda bodies runs
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    CardBrowseFragment fragment = (CardBrowseFragment) this.component;
                    ParametersHolder parameters = (ParametersHolder) this.capturedParam;
                    // Passes the captured parameters, with no qualifier, to the scope lookup for
                    // Completable.
                    return PreferenceDecoder.getKoinScope(fragment).get(null, parameters, Reflection.getOrCreateKotlinClass(Completable.class));
                }
            case 1:
                {
                    ChannelsFragment fragment = (ChannelsFragment) this.component;
                    // The store and extras come from the owner fragment's activity, so the
                    // ViewModelDelegate lives as long as that activity. The Koin scope is still
                    // the ChannelsFragment's.
                    HostActivity activity = ((FragmentOwner) this.capturedParam).fragment.requireActivity();
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    KoinScope scope = PreferenceDecoder.getKoinScope(fragment);
                    return KoinViewModelFactory.resolveViewModel(Reflection.getOrCreateKotlinClass(ViewModelDelegate.class), viewModelStore, extras, scope);
                }
            case 2:
                {
                    ScreenFragment fragment = (ChannelsFragment) this.component;
                    // Here the store belongs to the captured owner fragment, while the creation
                    // extras and scope come from the component fragment.
                    ViewModelStore viewModelStore = ((FragmentOwner) this.capturedParam).fragment.getViewModelStore();
                    CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                    KoinScope scope = PreferenceDecoder.getKoinScope(fragment);
                    return KoinViewModelFactory.resolveViewModel(Reflection.getOrCreateKotlinClass(ChannelViewModel.class), viewModelStore, extras, scope);
                }
            case 3:
                {
                    ((Action) this.component).invoke(((LiveCategoryEntry) this.capturedParam).category);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Http2Connection connection = (Http2Connection) this.capturedParam;
                    Http2Reader reader = (Http2Reader) this.component;
                    // Read the connection preface, then frames until the peer stops sending
                    try {
                        // The first call passes true. A false result there becomes an IOException
                        // with the preface message, so it takes the same path as a read error.
                        if (!reader.nextFrame(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        // Later calls pass false. The loop body is empty because all the work
                        // happens inside nextFrame.
                        while (reader.nextFrame(false, this)) {}
                    } catch (IOException e) {
                        // An IOException is absorbed: the connection is closed with codes 2 and 2
                        // carrying the exception, and the closure returns normally.
                        connection.close(2, 2, e);
                        IoUtils.closeQuietly(reader);
                        return Unit.INSTANCE;
                    } catch (Throwable e) {
                        // Any other failure closes the connection with codes 3 and 3 and is
                        // rethrown once the reader is closed.
                        connection.close(3, 3, null);
                        IoUtils.closeQuietly(reader);
                        throw e;
                    }
                    // When the loop ends normally, the connection closes with codes 1 and 9. On
                    // every path the reader is closed quietly after the connection.
                    connection.close(1, 9, null);
                    IoUtils.closeQuietly(reader);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    LoginFragment fragment = (LoginFragment) this.component;
                    // The owner held by OwnerHolder must be a LoginFragment, or the cast throws
                    // ClassCastException.
                    HostActivity activity = ((LoginFragment) ((OwnerHolder) this.capturedParam).owner).requireActivity();
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    KoinScope scope = PreferenceDecoder.getKoinScope(fragment);
                    return KoinViewModelFactory.resolveViewModel(Reflection.getOrCreateKotlinClass(LoginViewModel.class), viewModelStore, extras, scope);
                }
            default:
                {
                    AccountFragment fragment = (AccountFragment) this.component;
                    // As in case 1, the AuthViewModel is bound to the owner fragment's activity
                    // store.
                    HostActivity activity = ((AccountFragmentOwner) this.capturedParam).fragment.requireActivity();
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                    KoinScope scope = PreferenceDecoder.getKoinScope(fragment);
                    return KoinViewModelFactory.resolveViewModel(Reflection.getOrCreateKotlinClass(AuthViewModel.class), viewModelStore, extras, scope);
                }
        }
    }

    /**
     * Fixes index 4. The connection goes into capturedParam and the reader into component, the
     * reverse of the argument order.
     */
    public CapturedLambda(Http2Connection connection, Http2Reader reader) {
        this.index = 4;
        this.capturedParam = connection;
        this.component = reader;
    }
}
