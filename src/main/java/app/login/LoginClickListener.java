/*
 * One click handler shared by two LoginFragment buttons, chosen by kind. Kind 0 starts a login
 * straight away. Any other kind moves focus to the submit button, then either asks the view model
 * to report a blank email or starts the login. LoginFragment installs kind 0 on submitButton and
 * kind 1 on nextButton.
 */
package app.login;

import app.auth.LoginViewModel;
import app.binding.LayoutBinding;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.text.StringsKt;

public final class LoginClickListener
    implements View.OnClickListener
{

    public LoginClickListener(LoginFragment loginfragment, int i)
    {
        kind = i;
        fragment = loginfragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind)
        {
        case 0:
            fragment.attemptLogin();
            return;

        default:
            LoginFragment loginfragment = fragment;
            LayoutBinding binding = loginfragment.binding;
            Intrinsics.checkNotNull(binding);
            ((Button) binding.submitButton).requestFocus();
            LayoutBinding binding1 = loginfragment.binding;
            Intrinsics.checkNotNull(binding1);
            Editable text = ((EditText) binding1.emailField).getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            // isBlank treats whitespace-only input as blank, so an email of three spaces calls
            // onBlankEmail instead of attemptLogin.
            if (StringsKt.isBlank(text))
            {
                ((LoginViewModel) ((Lazy) loginfragment.viewModel).getValue()).onBlankEmail();
            } else
            {
                loginfragment.attemptLogin();
            }
            return;
        }
    }

    /**
     * Fixed at construction and selects the branch taken in onClick.
     */
    public final int kind;
    public final LoginFragment fragment;
}
