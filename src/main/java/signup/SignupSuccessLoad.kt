package signup

import app.remote.ServiceResult
import kotlinx.coroutines.CoroutineScope

// Fetches the customer and stores it; the screen's button shows once it is done.
class SignupSuccessLoad(private val viewModel: SignupSuccessViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(SignupIdle)
        val result = viewModel.customerInteractor.getCustomer(forceRemote = true)
        viewModel.persistentDataSource.updateCustomer(result)
        if (result !is ServiceResult.Success<*>) {
            viewModel.emitEvent(SignupSuccessViewModel.ShowError)
        }
        viewModel.setState(SignupLoaded)
    }
}
