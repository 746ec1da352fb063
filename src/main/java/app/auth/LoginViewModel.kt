package app.auth

import androidx.lifecycle.ViewModel
import app.quicksilver.CrashReportConfig
import app.quicksilver.QuicksilverRepository
import app.state.EmailRequiredState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sign-in form's model, kept in the activity's view-model store. LoginFragment starts a sign-in
 * ([Account]) and keeps it in [loginJob]; LoginObserver shows [state].
 */
class LoginViewModel(
    /** What a sign-in needs: the sessions, the authentication store and the device's name. */
    @JvmField val context: CrashReportConfig,
    /** The server catalogue: the built-in server that sign-in goes to. */
    @JvmField val servers: QuicksilverRepository,
) : ViewModel() {
    /**
     * null while the form waits; app.state.LoadingState while a sign-in runs; then the
     * model.SignInState that ended it, or [EmailRequiredState] after [onBlankEmail].
     */
    @JvmField
    val state = MutableStateFlow<Any?>(null)

    /** The last sign-in started; LoginFragment cancels it before starting another. */
    @JvmField
    var loginJob: Job? = null

    /** "Next" was pressed with a blank email: ask for it, unless a sign-in is running. */
    fun onBlankEmail() {
        if (loginJob?.isActive == true) return
        state.value = EmailRequiredState
    }
}
