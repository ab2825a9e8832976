/*
 * Shows two entry points for a survey, continue and edit, and each one passes this fragment and
 * the survey details from the navigation arguments to the injected presenter. Dependencies are
 * injected in onCreate before the view is set up, so the click handlers can use the lateinit
 * presenter. The bottom bar is kept visible here, unlike on the edit screen.
 */
package hu.jalbenex.core.ui.profile.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.analytics2.HitBoxTracker
import base.BaseBindingFragment
import clicks.onClick
import app.ext.getCoreApplication
import app.ext.getLocalizedString
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.highlightText
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentSurveyOptionsBinding
import javax.inject.Inject
import presentation.UploadAesRequestLambda
import app.survey.SurveyOptionsFragmentArgs

/**
 * Fragment that shows entry points for the customer to start editing his survey details.
 */
open class SurveyOptionsFragment :
        BaseBindingFragment<FragmentSurveyOptionsBinding>(FragmentSurveyOptionsBinding::bind) {
    @Inject
    lateinit var presenter: UploadAesRequestLambda
    @Inject
    lateinit var analyticsManager: HitBoxTracker
    val navArgs by navArgs<SurveyOptionsFragmentArgs>()

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit presenter and tracker are set before any
        // later lifecycle step reads them.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates fragment_survey_options, the layout that FragmentSurveyOptionsBinding::bind
     * expects.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_survey_options, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        setBottomBarVisible(true)

        binding.surveyContinueLayout.onClick {
            presenter.continueSurvey(this, navArgs.surveyDetails)
        }

        binding.surveyEditLayout.onClick {
            presenter.editSurvey(this, navArgs.surveyDetails)
        }

        // Highlights a localized string inside the continue subtitle.
        binding.continueSurveySubTitle.highlightText(getLocalizedString(2132020050, false), true)
    }
}
