package app.pin

import app.data.PersistentDataSource
import app.di.BiometricAuthenticationHelper
import app.di.PaymentCrypto
import mvi.BaseViewModel
import mvi.UiEvent

class LanbeLixViewModel(
    val biometricAuthenticationHelper: BiometricAuthenticationHelper,
    val pinResetPresenter: PinResetPresenter,
    val cryptographyManagerHelper: PaymentCrypto,
    val persistentDataSource: PersistentDataSource,
) : BaseViewModel<ViewAction>(EnterPin()) {
    object PinSetSuccess : UiEvent

    object NavigateBack : UiEvent
}
