package app.login

import android.widget.EditText
import android.widget.TextView
import app.auth.LoginViewModel
import app.state.EmailRequiredState
import app.state.LoadingState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.AccountDisabled
import model.Active
import model.InvalidCredentials
import model.ProbeAddress
import model.RateLimited
import model.ReconnectServer
import model.ServerError
import org.daldano.androidtv.R

/**
 * Runs in the view's lifecycle scope of [fragment]: collects the view model's sign-in state and
 * shows it in the message line, moving focus to the field to correct. The Java caller passes null
 * for [completion].
 */
class LoginObserver(
    private val fragment: LoginFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = (fragment.viewModel as Lazy<*>).value as LoginViewModel
        viewModel.state.collect { state -> show(state) }
    }

    private fun show(state: Any?) {
        // The view may be gone already; the next view collects again.
        val binding = fragment.binding ?: return
        val message = binding.messageView as TextView
        when (state) {
            null -> message.text = ""
            LoadingState, Active -> message.setText(R.string.login_signing_in)
            EmailRequiredState -> {
                // The message attemptLogin shows for an empty email (0x7f120263).
                message.setText(R.string.login_email_required)
                (binding.emailField as EditText).requestFocus()
            }
            InvalidCredentials -> {
                message.setText(R.string.login_invalid_credentials)
                (binding.passwordField as EditText).requestFocus()
            }
            AccountDisabled -> message.setText(R.string.login_account_disabled)
            RateLimited -> message.setText(R.string.login_rate_limited)
            ServerError -> message.setText(R.string.login_server_error)
            is ReconnectServer, is ProbeAddress -> message.setText(R.string.login_server_unreachable)
        }
    }
}
