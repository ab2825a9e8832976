/*
 * Asks for the personalized-offers consent before a survey and, once ConsentsViewModel reports the
 * save, routes by the status of the survey passed in the navigation arguments. State rendering
 * either shows the loading overlay or fills the checkbox from the stored customer and hides the
 * overlay. A partial survey goes to its options and a completed one to editing, while an empty one
 * opens its web page in LinkHandlerActivity and leaves this screen. The analytics tracker is
 * injected in onCreate, and the info, checkbox and next-button listeners get this fragment in
 * onViewCreated.
 */
package hu.jalbenex.core.ui.consent

import app.analytics2.HitBoxTracker
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import app.consent.SurveyConsentBackClickListener
import app.consent.SurveyConsentCheckedListener
import app.consent.SurveyConsentFragmentArgs
import app.consent.SurveyPersonalOffersClickListener
import app.consents.ConsentsActionBase
import app.consents.ConsentsNoArgsAction
import app.consents.ConsentsNoArgsAction2
import analytics.events.SurveyEditEvent
import analytics.events.SurveyStartEvent
import app.ext.getCoreApplication
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.navigateSafe
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.data.network.model.customer.SurveyStatus
import hu.jalbenex.core.databinding.FragmentSurveyConsentBinding
import hu.jalbenex.core.ui.profile.consents.ConsentsViewModel
import javax.inject.Inject
import mvi.UiEvent
import mvi.viewModelFromApplicationInjector
import theme.resolveAttributeResourceId
import clicks.attachClickListener

class SurveyConsentFragment : BaseFragment<FragmentSurveyConsentBinding, ConsentsActionBase, ConsentsViewModel>(
    FragmentSurveyConsentBinding::bind
) {
    override val layoutId: Int
        get() = R.layout.fragment_survey_consent

    /**
     * Read lazily from the navigation arguments; surveyDetails supplies both the status used for
     * routing and the object passed on to the next screen.
     */
    private val navArgs by navArgs<SurveyConsentFragmentArgs>()

    /**
     * Filled by getCoreApplication().inject(this) in onCreate, so it must not be read before that
     * call.
     */
    @Inject
    lateinit var analyticsManager: HitBoxTracker


    override fun createViewModel(): ConsentsViewModel {
        return viewModelFromApplicationInjector()
    }

    override fun renderState(state: ConsentsActionBase) {
        when (state) {
            // With no stored customer, or no value for the flag, the checkbox is left unchecked.
            ConsentsNoArgsAction -> {
                binding.choicePersonalOffers.isChecked =
                    viewModel.persistentDataSource.customer?.isPersonalizedOffersConsentAccepted
                        ?: false
                binding.loadingView.root.isVisible = false
            }
            ConsentsNoArgsAction2 -> {
                binding.loadingView.root.isVisible = true
            }
        }
    }


    override fun onEvent(event: UiEvent) {
        super.onEvent(event)
        when (event) {
            ConsentsViewModel.SaveFailed -> {
                binding.toast.show(R.string.unknown_error)
            }

            ConsentsViewModel.ConsentsSaved -> {
                // A null status ends here with no navigation and no analytics event.
                when (navArgs.surveyDetails.status) {
                    SurveyStatus.PARTIAL -> {
                        navigateSafe(
                            findNavController(),
                            SurveyConsentFragmentDirections.actionSurveyConsentToSurveyOptions(navArgs.surveyDetails),
                            null
                        )
                    }

                    SurveyStatus.COMPLETED -> {
                        // The edit event is logged before navigation, so it is recorded even if
                        // navigateSafe does not move.
                        analyticsManager.logEvent(SurveyEditEvent())
                        navigateSafe(
                            findNavController(),
                            SurveyConsentFragmentDirections.actionSurveyConsentToSurveyEdit(
                                navArgs.surveyDetails
                            ),
                            null
                        )
                    }

                    SurveyStatus.EMPTY -> {
                        analyticsManager.logEvent(SurveyStartEvent())
                        // An EMPTY survey must carry a web URL; a null one throws at this point.
                        val webViewUrl = navArgs.surveyDetails.webViewUrl!!
                        LinkHandlerActivity.start(
                            requireContext(),
                            webViewUrl,
                            R.string.title_survey,
                        )
                        // Dispatches a back press after opening the link, so the activity's normal
                        // back handling runs and this consent screen is left instead of staying
                        // behind the web page.
                        requireActivity()
                            .onBackPressedDispatcher
                            .onBackPressed()
                    }

                    null -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so analyticsManager is set before the rest of the
        // lifecycle can reach onEvent.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        // The bottom bar stays hidden while this screen is shown.
        setBottomBarVisible(false)

        // Non-optional localized legal text, highlighted inside the checkbox label with the
        // theme's colorOnSurface so it matches the surface text color.
        val welcomeMessage = getLocalizedString(R.string.legal_terms2, optional = false)
        binding.choicePersonalOffers.highlightText(
            welcomeMessage,
            true,
            colorRes = requireContext().resolveAttributeResourceId(R.attr.colorOnSurface)
        )

        // The info link, checkbox changes and next button each get a listener object built with
        // this fragment.
        binding.personalOffersInfo.attachClickListener(SurveyPersonalOffersClickListener(this))
        binding.choicePersonalOffers.setOnCheckedChangeListener(SurveyConsentCheckedListener(this))
        binding.nextButton.attachClickListener(SurveyConsentBackClickListener(this))
    }
}
