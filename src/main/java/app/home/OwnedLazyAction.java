package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import app.auth.LoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.viewmodel.GetViewModelKt;

/**
 * The body of a fragment's lazy activity view model: the view model is kept in the store of the
 * owner that ownerProducer gives (the activity), made with the activity's creation extras and
 * resolved from the fragment's Koin scope. kind 5 resolves LoginFragment's LoginViewModel.
 */
public final class OwnedLazyAction implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProducer;
    public final int kind;

    public OwnedLazyAction(Fragment fragment, Function0 ownerProducer, int kind) {
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(LoginViewModel.class), owner.getViewModelStore(), null, this.fragment.requireActivity().getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
    }
}
