/*
 * Login form screen. onCreateView inflates the form, checks seven required views, builds a
 * LayoutBinding and wires an editor action and two button listeners whose handlers start logins
 * through attemptLogin. attemptLogin validates the trimmed email and then drives the
 * LoginViewModel directly: it sets the state flow to LoadingState and launches an Account
 * coroutine in the view-model scope, keeping the job so a login that is still running is not
 * duplicated. onViewCreated focuses the email field on first creation and launches a LoginObserver
 * in the view lifecycle scope. binding is non-null only between onCreateView and onDestroyView.
 */
package app.login;

import app.auth.Account;
import app.auth.LoginViewModel;
import app.binding.LayoutBinding;
import app.home.OwnedLazyAction;
import app.state.LoadingState;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import java.util.concurrent.CancellationException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoginFragment extends Fragment
{

    public LoginFragment()
    {
        // The view model is created on first access by an OwnedLazyAction wrapping
        // LoginLazyAction(5, this); NONE adds no locking, so first access is expected on a single
        // thread, as fragment callbacks are.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnedLazyAction(this, new LoginLazyAction(5, this), 5));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        View view = layoutinflater.inflate(2131623981, viewgroup, false);
        // i follows each lookup so the thrown message names the first missing id; two of the seven
        // views are only checked and never stored.
        int i = 2131427487;
        Button button = (Button) view.findViewById(2131427487);
        if (button != null)
        {
            i = 2131427558;
            TextView textview = (TextView) view.findViewById(2131427558);
            if (textview != null)
            {
                i = 2131427818;
                TextView textview1 = (EditText) view.findViewById(2131427818);
                if (textview1 != null)
                {
                    i = 2131427819;
                    if ((TextView) view.findViewById(2131427819) != null)
                    {
                        i = 2131427848;
                        Button button1 = (Button) view.findViewById(2131427848);
                        if (button1 != null)
                        {
                            i = 2131427977;
                            EditText edittext = (EditText) view.findViewById(2131427977);
                            if (edittext != null)
                            {
                                i = 2131427978;
                                if ((TextView) view.findViewById(2131427978) != null)
                                {
                                    // The root and five of the looked-up views go into
                                    // LayoutBinding; the rest of the class reaches them only
                                    // through its named fields.
                                    binding = new LayoutBinding((ConstraintLayout) view, button, textview, textview1, button1, edittext);
                                    // The done action on this field calls attemptLogin via
                                    // LoginEditorActionListener.
                                    textview1.setOnEditorActionListener(new LoginEditorActionListener(this));
                                    // Submit gets kind 0, which starts a login at once, and next
                                    // gets kind 1, which first checks for a blank email.
                                    LayoutBinding binding1 = binding;
                                    Intrinsics.checkNotNull(binding1);
                                    ((Button) binding1.submitButton).setOnClickListener(new LoginClickListener(this, 0));
                                    LayoutBinding binding2 = binding;
                                    Intrinsics.checkNotNull(binding2);
                                    ((Button) binding2.nextButton).setOnClickListener(new LoginClickListener(this, 1));
                                    LayoutBinding binding3 = binding;
                                    Intrinsics.checkNotNull(binding3);
                                    ConstraintLayout root = (ConstraintLayout) binding3.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, with the missing view's resource name in the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Cleared so views are not held after destruction; attemptLogin and the click listeners
        // fail their checkNotNull if they are called after this.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        // bundle is null only on first creation, so focus is not forced back to the email field
        // after a restore.
        if (bundle == null)
        {
            LayoutBinding binding1 = binding;
            Intrinsics.checkNotNull(binding1);
            ((EditText) binding1.emailField).requestFocus();
        }
        // The LoginObserver coroutine lives in the view lifecycle scope, so it is cancelled when
        // the view is destroyed and launched again for each new view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginObserver(this, null));
    }

    /**
     * Reads the form and starts a login, or shows an error and stops when the email is empty.
     */
    public final void attemptLogin()
    {
        LayoutBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        // Surrounding whitespace is trimmed, so an email of two spaces becomes "" and takes the
        // error branch below.
        String email = StringsKt.trim((CharSequence) ((EditText) binding1.emailField).getText().toString()).toString();
        if (email.length() == 0)
        {
            // A string resource is shown in the message view and focus returns to the email field;
            // no login starts.
            LayoutBinding binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            ((TextView) binding2.messageView).setText(2131886659);
            LayoutBinding binding3 = binding;
            Intrinsics.checkNotNull(binding3);
            ((EditText) binding3.emailField).requestFocus();
            return;
        }
        LoginViewModel browsefiltersserializer = (LoginViewModel) ((Lazy) viewModel).getValue();
        LayoutBinding binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        // The password is taken exactly as typed, without trimming.
        String s = ((EditText) binding4.passwordField).getText().toString();
        MutableStateFlow state = browsefiltersserializer.state;
        Intrinsics.checkNotNullParameter(s, "password");
        Job job = browsefiltersserializer.loginJob;
        LoadingState loading = LoadingState.INSTANCE;
        // A login that is still running is not started again.
        if (job != null && job.isActive() && Intrinsics.areEqual(state.getValue(), loading))
        {
            return;
        }
        // Reached when there is no job, the job has ended, or it is active but the state is no
        // longer loading; in that last case the old job is cancelled before being replaced.
        Job job1 = browsefiltersserializer.loginJob;
        if (job1 != null)
        {
            job1.cancel((CancellationException) null);
        }
        state.getClass();
        // The state becomes LoadingState before the launch, so the guard above treats the new
        // login as running even before its coroutine starts.
        state.setValue(loading);
        // The Account block receives the view model, the trimmed email and the raw password; the
        // returned Job is stored for the next call's guard.
        browsefiltersserializer.loginJob = BuildersKt.launch(ViewModelKt.getViewModelScope(browsefiltersserializer), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Account(browsefiltersserializer, email, s, null));
    }

    /**
     * Holds the kotlin Lazy typed as Object; each use casts it back before getValue().
     */
    public final Object viewModel;
    public LayoutBinding binding;
}
