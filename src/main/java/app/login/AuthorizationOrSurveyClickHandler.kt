/*
 * Click listener for two screens, picked by mode. Mode 0 navigates from the authorization fragment
 * by a fixed action id. Any other mode continues a survey by opening its web URL in the link
 * handling activity.
 */
package app.login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.nav.NavigationActions
import analytics.events.SurveyContinueEvent
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.ui.authorization.AuthorizationFragment
import hu.jalbenex.core.ui.profile.survey.SurveyOptionsFragment

/**
 * The mode must match the fragment's type, because each branch casts the fragment and a mismatch
 * throws ClassCastException.
 */
class AuthorizationOrSurveyClickHandler(
    private val fragment: Fragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> NavigationActions.navigate(2131361884, (fragment as AuthorizationFragment).findNavController(), null)
            else -> (fragment as SurveyOptionsFragment).let {
                // With no web URL, a toast is shown and no event is tracked.
                if (it.navArgs.surveyDetails.webViewUrl != null) {
                    it.analyticsManager.trackEvent(
                        SurveyContinueEvent()
                    )
                    LinkHandlerActivity.Launcher.start(
                        it.requireContext(),
                        it.navArgs.surveyDetails.webViewUrl,
                        2132020051
                    )
                } else it.binding.coreToast.show(2132020011, null, null)
            }
        }
    }
}
