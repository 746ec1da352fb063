/*
 * Editor-action listener that LoginFragment sets on one of its text fields: the done action starts
 * a login and reports the event as handled, while any other action returns false.
 */
package app.login;

import android.view.KeyEvent;
import android.widget.TextView;

public final class LoginEditorActionListener
    implements TextView.OnEditorActionListener
{

    public LoginEditorActionListener(LoginFragment loginfragment)
    {
        owner = loginfragment;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        // 6 is the "done" editor action
        if (i == 6)
        {
            owner.attemptLogin();
            return true;
        } else
        {
            // Returning false leaves every other action to the default handling.
            return false;
        }
    }

    public final LoginFragment owner;
}
