/*
 * Submits a mobility linking code and moves the view model to the matching state. It sets
 * LoadingState, posts the code through the customer interactor on the IO dispatcher, then inspects
 * the result. Only a successful response whose plugee status is LINKED ends in LinkedState; every
 * other outcome calls showError with a message resource and ErrorState.
 */
package app.mobility.linking

import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.customer.MobilityLinkStatus
import hu.jalbenex.move.R
import hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountViewModel
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

class HandleLinkingResultLambda(
    private val viewModel: LinkMobilityAccountViewModel,
    private val linkingCode: String
) {
    suspend operator fun invoke() {
        viewModel.setState(LoadingState)

        val customer = with(viewModel.interactors) {
            withContext(IoDispatcher) { customerInteractor.postPlugeeRegistration(linkingCode) }
        }

        when (customer) {
            is ServiceResult.Success -> {
                if (customer.body.plugeeLinkStatus == MobilityLinkStatus.LINKED) {
                    viewModel.setState(LinkedState)
                    return
                } else {
                    // A successful call that still leaves the plugee account unlinked is reported
                    // as an invalid code.
                    viewModel.showError(R.string.link_account_invalid_code_error, ErrorState)
                }
            }
            is ServiceResult.HttpError -> {
                // A "DUPLICATE_VALUE" error code gets its own message
                val errorMessage = if (customer.errors.orEmpty().any {
                        // The error list may be null; orEmpty makes that case fall through to the
                        // generic message.
                        it.errorCode == "DUPLICATE_VALUE"
                    }) {
                    R.string.link_mobility_invalid_code_message
                } else {
                    R.string.link_account_invalid_code_error
                }
                viewModel.showError(errorMessage, ErrorState)
            }
            else -> viewModel.showError(R.string.link_account_invalid_code_error, ErrorState)
        }
    }
}
