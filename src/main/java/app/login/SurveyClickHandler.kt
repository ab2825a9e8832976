/*
 * Click listener picked by mode. Mode 0 navigates from the authorization fragment by a fixed
 * action id. Any other mode logs a survey edit event and opens survey editing with the current
 * survey details.
 */
package app.login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ext.navigateSafe
import app.survey.ActionSurveyOptionsToSurveyEdit
import app.ui.nav.NavigationActions
import analytics.events.SurveyEditEvent
import hu.jalbenex.core.ui.authorization.AuthorizationFragment
import hu.jalbenex.core.ui.profile.survey.SurveyOptionsFragment

class SurveyClickHandler(
    private val fragment: Fragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            // Each branch casts the fragment, so the mode must match its type or the cast throws.
            0 -> NavigationActions.navigate(2131361884, (fragment as AuthorizationFragment).findNavController(), null)
            else -> (fragment as SurveyOptionsFragment).let {
                it.analyticsManager.trackEvent(SurveyEditEvent())
                it.findNavController().navigateSafe(
                    ActionSurveyOptionsToSurveyEdit(it.navArgs.surveyDetails),
                    null
                )
            }
        }
    }
}
