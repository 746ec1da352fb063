package app.binding;

import android.view.View;

/**
 * The views of the login layout (0x7f0e002d) that LoginFragment keeps: the root, both buttons,
 * the message line and the two text fields.
 */
public final class LayoutBinding {
    public final View root;
    public final View submitButton;
    public final View messageView;
    public final View passwordField;
    public final View nextButton;
    public final View emailField;

    public LayoutBinding(View root, View submitButton, View messageView, View passwordField, View nextButton, View emailField) {
        this.root = root;
        this.submitButton = submitButton;
        this.messageView = messageView;
        this.passwordField = passwordField;
        this.nextButton = nextButton;
        this.emailField = emailField;
    }
}
