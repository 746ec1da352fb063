package app.login;

import app.auth.Account;
import app.auth.BrowseFiltersSerializer;
import app.binding.LayoutBinding;
import app.guide.LazyAction;
import app.home.OwnedLazyAction;
import app.state.LoadingState;

import M1.w_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.V_2;

import kotlin.jvm.internal.Intrinsics;

import n5.k_2;

import v5.l0_2;
import v5.y_2;

import y5.S_2;

/**
 * Email and password form. The editor action and both buttons all end in attemptLogin, so login
 * rules live in one place.
 */
public final class LoginFragment extends w_2
{

    public LoginFragment()
    {
        viewModel = O4.a_2.c(O4.i_2.NONE, new OwnedLazyAction(this, new LazyAction(5, this), 5));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = layoutinflater.inflate(2131623981, viewgroup, false);
        // i always holds the ID being looked up, so the error below names the first view that is
        // missing.
        int i = 2131427487;
        Button button = (Button) androidx.leanback.app.i_2.k(view, 2131427487);
        if (button != null)
        {
            i = 2131427558;
            TextView textview = (TextView) androidx.leanback.app.i_2.k(view, 2131427558);
            if (textview != null)
            {
                i = 2131427818;
                TextView textview1 = (EditText) androidx.leanback.app.i_2.k(view, 2131427818);
                if (textview1 != null)
                {
                    i = 2131427819;
                    // This view must be present but is not stored in the binding; the same applies
                    // to the check at 2131427978.
                    if ((TextView) androidx.leanback.app.i_2.k(view, 2131427819) != null)
                    {
                        i = 2131427848;
                        Button button1 = (Button) androidx.leanback.app.i_2.k(view, 2131427848);
                        if (button1 != null)
                        {
                            i = 2131427977;
                            EditText edittext = (EditText) androidx.leanback.app.i_2.k(view, 2131427977);
                            if (edittext != null)
                            {
                                i = 2131427978;
                                if ((TextView) androidx.leanback.app.i_2.k(view, 2131427978) != null)
                                {
                                    // The binding is non-null only from here until B() clears it.
                                    // Every later access checks it for null.
                                    binding = new LayoutBinding((ConstraintLayout) view, button, textview, textview1, button1, edittext);
                                    textview1.setOnEditorActionListener(new LoginEditorActionListener(this));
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        // A missing view fails at once instead of returning a view without its listeners.
        throw new NullPointerException(message);
    }

    @Override
    public final void B()
    {
        O = true;
        // After this, any listener or coroutine that touches the binding fails its null check.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        // The email field gets focus only on first creation; a restored state keeps whatever focus
        // was saved.
        if (bundle == null)
        {
            LayoutBinding binding1 = binding;
            Intrinsics.checkNotNull(binding1);
            ((EditText) binding1.emailField).requestFocus();
        }
        y_2.y(V_2.h(q()), null, null, new LoginObserver(this, null), 3);
    }

    public final void attemptLogin()
    {
        LayoutBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        String email = k_2.B0(((EditText) binding1.emailField).getText().toString()).toString();
        // An empty email shows a message, puts focus back on the email field, and never reaches
        // the view model.
        if (email.length() == 0)
        {
            LayoutBinding binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            ((TextView) binding2.messageView).setText(2131886659);
            LayoutBinding binding3 = binding;
            Intrinsics.checkNotNull(binding3);
            ((EditText) binding3.emailField).requestFocus();
            return;
        }
        BrowseFiltersSerializer browsefiltersserializer = (BrowseFiltersSerializer) ((O4.h) viewModel).getValue();
        LayoutBinding binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        // The password is passed as typed; it is not checked for empty here.
        String s = ((EditText) binding4.passwordField).getText().toString();
        S_2 state = browsefiltersserializer.state;
        Intrinsics.checkNotNullParameter(s, "password");
        l0_2 job = browsefiltersserializer.loginJob;
        LoadingState loading = LoadingState.INSTANCE;
        // A login that is still running is not started again.
        if (job != null && job.b() && Intrinsics.areEqual(state.getValue(), loading))
        {
            return;
        }
        // Any earlier job gets d(null) before the new attempt, so only the newest job stays stored
        // in loginJob.
        l0_2 job1 = browsefiltersserializer.loginJob;
        if (job1 != null)
        {
            job1.d(null);
        }
        state.getClass();
        // The state becomes loading before the new job is launched, so a repeat tap hits the guard
        // above.
        state.k(null, loading);
        browsefiltersserializer.loginJob = y_2.y(V_2.j(browsefiltersserializer), null, null, new Account(browsefiltersserializer, email, s, null), 3);
    }

    public final Object viewModel;
    public LayoutBinding binding;
}
