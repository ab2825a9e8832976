/*
 * Casts its two captured values and the single argument to the types its kind expects. It then
 * maps a loyalty response to a subscription, turns sign-in errors into view model events, or wires
 * a survey binder into an item holder. Arguments of the wrong type make the casts throw.
 */
package app.subscription

import app.subscription.holder.ItemViewHolder
import app.authorization.navigation.ActionRegistrationBackToStart
import app.survey.SurveyItemBinder
import app.survey.SurveyListener
import hu.jalbenex.core.data.network.model.Error
import hu.jalbenex.core.data.network.model.auth.Idp
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodViewModel
import hu.jalbenex.core.ui.profile.survey.SurveyEditFragment

/**
 * Shared callback whose behaviour is chosen by [kind]:
 * 0 maps an updated loyalty member, 1 handles social sign-in errors,
 * anything else sets up a survey item view holder.
 */
class ResultMapper(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val first = this.first
        val second = this.second
        return when (kind) {
            0 -> {
                // second must be the subscription id String that is handed to findSubscription.
                val response = p1 as LoyaltyMemberResponse
                (first as EditSubscriptionPresenter).findSubscription(response, second as String)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val errors = p1 as List<Error>?
                val idp = (second as IdpSignUpInDto).idp
                val viewModel = first as RegistrationMethodViewModel
                // The state is reset to the start before any error event is emitted.
                viewModel.setState(ActionRegistrationBackToStart)
                // A null error list and a list with no recognised code both emit the same message
                // id.
                if (errors == null) {
                    viewModel.emitEvent(RegistrationMethodViewModel.ErrorMessage(2132019369))
                } else if (errors.any { it.errorCode == "SOCIAL_LOGIN_MISSING_EMAIL" }) {
                    // Error code is "R", the provider's initial, then "A"
                    val idpLetter = when (idp) {
                        Idp.NATIVE -> 'N'
                        Idp.GOOGLE -> 'G'
                        Idp.FACEBOOK -> 'F'
                        Idp.APPLE -> 'A'
                    }
                    // For example, Idp.GOOGLE gives "RGA". The when is used as an expression and
                    // covers every Idp constant, so a new constant fails to compile until it gets
                    // a letter.
                    viewModel.emitEvent(RegistrationMethodViewModel.SocialError("R" + idpLetter + "A"))
                } else if (errors.any { it.errorCode == "APP_COUNTY_DOES_NOT_MATCH_CRM_COUNTRY" }) {
                    // This code is checked only after the missing-email code, so a list holding
                    // both codes emits the social error.
                    viewModel.emitEvent(RegistrationMethodViewModel.ErrorMessage(2132018164))
                } else {
                    viewModel.emitEvent(RegistrationMethodViewModel.ErrorMessage(2132019369))
                }
                Unit
            }
            else -> {
                val holder = p1 as ItemViewHolder
                val listener: SurveyListener = second as SurveyEditFragment.SurveyOptionsListener
                val items = first as List<*>
                val binder = SurveyItemBinder(holder, items, listener)
                // Every bind call builds a new SurveyBinder with kind 2, which falls into
                // SurveyBinder's survey branch, using this binder and holder.
                holder.bind { SurveyBinder(2, binder, holder)(it) }
                Unit
            }
        }
    }
}
