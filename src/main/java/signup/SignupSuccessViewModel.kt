package signup

import app.data.AppPreferences
import app.remote.CustomerInteractor
import mvi.BaseViewModel
import mvi.UiEvent

// Loads the new customer's data from the server after the sign-up.
class SignupSuccessViewModel(
    val customerInteractor: CustomerInteractor,
    val persistentDataSource: AppPreferences
) : BaseViewModel<SignupSuccessState>(SignupLoading) {

    object ShowError : UiEvent
}
