package app.login;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;

import app.viewmodel.HostViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * The two lambdas of the login fragments, which app.guide.LazyAction held as its kinds 5 and 6:
 * kind 5 is the view-model owner of LoginFragment (its activity), kind 6 resolves HostFragment's
 * HostViewModel from the fragment's Koin scope.
 */
public final class LoginLazyAction implements Function0 {
    public final int kind;
    public final Object receiver;

    public LoginLazyAction(int i, Object obj) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                return ((Fragment) this.receiver).requireActivity();
            default:
                return AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.receiver).get(Reflection.getOrCreateKotlinClass(HostViewModel.class), null, null);
        }
    }
}
