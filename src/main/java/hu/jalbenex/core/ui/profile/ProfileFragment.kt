/*
 * Shows the signed-in customer's profile as one RecyclerView list and routes each list action to a
 * screen, an external activity or a view-model job. onStart asks the view model to load the
 * profile. renderState turns each resulting ProfileState into loader visibility and, for
 * ProfileReady, into a flat list of toolbar, block and divider models that goes to the delegate
 * adapter built in onViewCreated. handleEvent reacts to one-off UiEvents such as sign-out,
 * failures and survey outcomes, while block taps arrive in onBlockClicked. The adapter and view
 * binding exist only after onViewCreated, so rendering depends on that order.
 */
package hu.jalbenex.core.ui.profile

import app.adapter.DelegatesAdapter
import app.analytics2.HitBoxTracker
import base.BaseFragment
import app.di.AutoLoginModel
import app.di.LanguageManager
import app.di.launch
import app.di.navigateToSignedOut
import app.core.Refreshable
import app.data.AppPreferences
import app.ui.binding.ProfileFragmentBinding
import app.dashboard.actions.DeepLinkHandler
import fuelamount.adapter.ItemDelegate
import analytics.events.SurveyEditEvent
import analytics.events.SurveyStartEvent
import app.ext.CallbackAdapter
import app.ext.coreApplication
import app.ext.navigateSafe
import app.ext.navigateWithOptionalElement
import app.ext.navigateWithSharedElement
import app.ext.observeResult
import app.ext.setBottomBarVisible
import app.ext.setScrollToTopListener
import app.ext.sharedElementOptions
import app.ext.trackScreenView
import mvi.UiEvent
import mvi.viewModel
import profile.ActionProfileToReferAFriend
import profile.ActionProfileToSurveyConsent
import profile.ActionProfileToSurveyEdit
import profile.ActionProfileToSurveyOptions
import profile.BadgesLinkHandler
import profile.BadgesNavAction
import profile.EditProfileHandler
import profile.FuelingPaymentHandler
import profile.PasswordChangedHandler
import profile.PinResetHandler
import profile.PostponedEnterTransitionListener
import profile.ProfileBlockHandler
import profile.ProfileChannelHandler
import profile.ProfileEmpty
import profile.ProfileError
import profile.ProfileLoading
import profile.ProfileReady
import profile.ProfileRefreshListener
import profile.ProfileSignOutAction
import profile.ProfileState
import profile.ProfileToastHandler
import profile.PromotionLinkHandler
import profile.ProfileToastHandler2 as ToastMessageResultHandler
import app.adapters.AnalyticsBinding
import app.adapters.BaseProfileBlockMatcher
import app.adapters.ClickAdapter
import app.adapters.CommunicationChannelBlockMatcher
import app.adapters.ContactBinding
import app.adapters.DelegateBinder
import app.adapters.DividerMatcher
import app.adapters.EmptyDelegateInitializer
import app.adapters.HeaderMatcher
import app.adapters.ProfileBlockDelegateBinder
import app.adapters.ProfileDataBinding
import app.adapters.ProfileHeaderDelegateInitializer
import app.adapters.RecentActivityBinding
import app.adapters.SignOutPredicate
import app.toolbar.ToolbarAdapterDelegate
import app.toolbar.ToolbarViewTypeMatcher
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.web.LinkHandlerActivity
import hu.jalbenex.core.domain.model.CoreToolbarModel
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.profile.Badges
import hu.jalbenex.core.domain.model.profile.BaseProfileBlockData
import hu.jalbenex.core.domain.model.profile.ChangePassword
import hu.jalbenex.core.domain.model.profile.ChangePinCode
import hu.jalbenex.core.domain.model.profile.Consents
import hu.jalbenex.core.domain.model.profile.ContactAndSupport
import hu.jalbenex.core.domain.model.profile.Divider
import hu.jalbenex.core.domain.model.profile.Faq
import hu.jalbenex.core.domain.model.profile.InviteFriends
import hu.jalbenex.core.domain.model.profile.LanguageSelector
import hu.jalbenex.core.domain.model.profile.QuanoVik
import hu.jalbenex.core.domain.model.profile.MoreAboutMe
import hu.jalbenex.core.domain.model.profile.MySubscriptions
import hu.jalbenex.core.domain.model.profile.LinkMobility
import hu.jalbenex.core.domain.model.profile.NotificationSettings
import hu.jalbenex.core.domain.model.profile.PaymentAndBilling
import hu.jalbenex.core.domain.model.profile.PromoCode
import hu.jalbenex.core.domain.model.profile.RecentActivity
import hu.jalbenex.core.ui.pap.pin.change.PinChangeData
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import hu.jalbenex.core.ui.profile.ProfileViewModel.ChangePreferredCommunicationChannelFailure
import hu.jalbenex.core.ui.profile.ProfileViewModel.ChangePreferredCommunicationChannelSuccess
import hu.jalbenex.core.ui.profile.ProfileViewModel.ProfileLoadFailure
import hu.jalbenex.core.ui.profile.ProfileViewModel.ResetState
import hu.jalbenex.core.ui.profile.ProfileViewModel.ShowSurveyOptions
import hu.jalbenex.core.ui.profile.ProfileViewModel.StartSurveyEdit
import hu.jalbenex.core.ui.profile.ProfileViewModel.StartSurveyInWebview
import hu.jalbenex.core.ui.profile.ProfileViewModel.SurveyStartFailure
import hu.jalbenex.core.ui.profile.badges.BadgesData
import hu.jalbenex.core.ui.profile.promotions.PromotionsListFragment
import hu.jalbenex.core.util.GatewayLinkType
import hu.jalbenex.core.util.analytics.AnalyticsEnum.SurveyName
import hu.jalbenex.core.util.analytics.event.CommunicationChannelChangedEvent
import hu.jalbenex.core.util.analytics.event.ContactTapEvent
import hu.jalbenex.core.util.analytics.event.RecentActivityTapEvent
import java.io.Serializable
import javax.inject.Inject
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Binds ProfileFragmentBinding, renders ProfileState and supplies its view model through
 * obtainViewModel; Refreshable adds scrollToTop.
 */
open class ProfileFragment : BaseFragment<ProfileFragmentBinding, ProfileState, ProfileViewModel>(ProfileFragmentBinding::bind), Refreshable {
    /**
     * Built on first use, which is the first ProfileReady render whose list contains a promo code
     * or badges block; it is given this fragment.
     */
    private val deepLinkHandler by lazy { DeepLinkHandler(this) }

    @Inject
    lateinit var analyticsManager: HitBoxTracker

    /**
     * Intent used to restart the app after a language change; onBlockClicked adds flags to this
     * same injected instance on each change.
     */
    @Inject
    lateinit var splashIntent: Intent

    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    lateinit var persistentDataSource: AppPreferences


    /**
     * Resource id of the profile layout, reported to the base fragment.
     */
    final override val layoutId: Int get() {
        return R.layout.profile_fragment
    }

    /**
     * Handles one-off events, as opposed to renderState, which draws persistent state. Most
     * branches hide the full-screen loading view before acting, and failures show the same generic
     * error toast.
     */
    final override fun handleEvent(event: UiEvent) {
        when (event) {
            // ResetState triggers navigation to the signed-out flow, and nothing else on screen is
            // touched.
            ResetState -> navigateToSignedOut()

            ProfileLoadFailure -> {
                // A load failure only shows the toast and leaves the loading view as it is.
                binding.toast.show(R.string.an_error_happened_try_again_later, null, null)
            }

            // Channel-change and survey-start failures share one branch: hide the loader, then
            // show the error toast.
            ChangePreferredCommunicationChannelFailure, SurveyStartFailure -> {
                binding.loadingView.root.visibility = View.GONE
                binding.toast.show(R.string.an_error_happened_try_again_later, null, null)
            }

            is ChangePreferredCommunicationChannelSuccess -> {
                // Analytics records the new channel type only when the view model reports success.
                analyticsManager.logEvent(CommunicationChannelChangedEvent(event.communicationType))
                binding.loadingView.root.visibility = View.GONE
            }

            is ShowSurveyOptions -> {
                // All three survey branches follow one rule. Missing survey details give the error
                // toast. A required consent update sends the user to the consent screen first,
                // whatever the event. Otherwise each event goes to its own target.
                binding.loadingView.root.visibility = View.GONE
                val surveyDetails = event.surveyDetails
                if(surveyDetails != null) {
                    if (event.isConsentUpdateRequired){
                        // Consent takes priority: ShowSurveyOptions with isConsentUpdateRequired
                        // true opens the consent screen, not the options list. Every survey route
                        // passes waitForFardTransition false.
                        navigateWithOptionalElement(
                            ActionProfileToSurveyConsent(surveyDetails),
                            anchorView,
                            waitForFardTransition = false
                        )
                    } else {
                        navigateWithOptionalElement(
                            ActionProfileToSurveyOptions(surveyDetails),
                            anchorView,
                            waitForFardTransition = false
                        )
                    }
                } else{
                    binding.toast.show(
                        R.string.an_error_happened_try_again_later,
                        null,
                        null
                    )
                }
            }

            is StartSurveyEdit -> {
                binding.loadingView.root.visibility = View.GONE
                val surveyDetails = event.surveyDetails
                if(surveyDetails != null) {
                    if (event.isConsentUpdateRequired){
                        navigateWithOptionalElement(
                            ActionProfileToSurveyConsent(surveyDetails),
                            anchorView,
                            waitForFardTransition = false
                        )
                    } else {
                        // The edit event is logged only when editing actually opens, not on the
                        // consent detour.
                        analyticsManager.logEvent(SurveyEditEvent())
                        navigateWithOptionalElement(
                            ActionProfileToSurveyEdit(
                                surveyDetails
                            ),
                            anchorView,
                            waitForFardTransition = false
                        )
                    }
                } else{
                    binding.toast.show(
                        R.string.an_error_happened_try_again_later,
                        null,
                        null
                    )
                }
            }

            is StartSurveyInWebview -> {
                binding.loadingView.root.visibility = View.GONE

                val surveyDetails = event.surveyDetails
                // The web route needs a URL as well as details. The null-safe check also lets
                // surveyDetails and its webViewUrl be used as non-null below.
                if(surveyDetails?.webViewUrl != null) {
                    if (event.isConsentUpdateRequired){
                        navigateWithOptionalElement(
                            ActionProfileToSurveyConsent(surveyDetails),
                            anchorView,
                            waitForFardTransition = false
                        )
                    } else {
                        analyticsManager.logEvent(SurveyStartEvent())
                        // Opens the survey URL in LinkHandlerActivity under the more-about-me
                        // title. Shared-element options are built only when anchorView is set;
                        // otherwise null is passed.
                        LinkHandlerActivity.Launcher.start(
                            requireContext(),
                            surveyDetails.webViewUrl,
                            R.string.more_about_me_screen_title,
                            withOptionsBundle = anchorView?.let{it1 -> this.sharedElementOptions(it1)},
                        )
                    }
                } else{
                    binding.toast.show(
                        R.string.an_error_happened_try_again_later,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Draws persistent state. Every branch except ProfileLoading stops the pull-to-refresh
     * spinner.
     */
    final override fun renderState(viewState: ProfileState) {
        when (viewState) {
            ProfileError -> {
                binding.loadingView.root.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
            }

            ProfileLoading -> {
                // During pull-to-refresh the swipe spinner is the indicator, so the full-screen
                // loader stays hidden; a plain load shows it.
                binding.loadingView.root.visibility = if (binding.swipeRefresh.isRefreshing) View.GONE else View.VISIBLE
            }

            ProfileEmpty -> {
                binding.loadingView.root.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                // Hides the recent-activity "more" control if it is currently in the view tree.
                // When no such view is bound, findViewById returns null and the call is skipped.
                requireView().findViewById<View>(R.id.show_recent_activity_more)?.run { visibility = View.GONE }
            }

            is ProfileReady -> {
                binding.loadingView.root.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                // With a null customer nothing is rebuilt, and the adapter keeps its previous
                // list.
                viewState.customer?.let { customer ->
                    val delegateList = mutableListOf<AutoLoginModel>(CoreToolbarModel(R.string.profile_screen_title, false))
                    // Builds the list with the toolbar model first, then each group from
                    // profileBlockOrder in order. A group contributes only the blocks whose
                    // getProfileData returns non-null, and is skipped if none does; each block is
                    // queried once in the check and again when mapping. A Divider follows every
                    // contributing group except the one at the last index. Example: three groups
                    // where group 1 yields nothing give toolbar, group 0 items, Divider, group 2
                    // items.
                    customer.profileBlockOrder.forEachIndexed { index, blockNames ->
                        if (!blockNames.isNullOrEmpty() && blockNames.any { it.getProfileData(customer, requireContext()) != null }) {
                            blockNames.mapNotNullTo(delegateList) { it.getProfileData(customer, requireContext()) }
                            if (index < customer.profileBlockOrder.size - 1) {
                                delegateList += Divider
                            }
                        }
                    }
                    // A fresh copy replaces the adapter data, and the whole list is redrawn
                    // because no per-item diff is computed.
                    val items = delegateList.toMutableList()
                    adapter.data = items
                    adapter.notifyDataSetChanged()
                    if(items.contains(PromoCode)) {
                        deepLinkHandler.handleDataRegex(
                            "^.*?://promocode\\?id=(.*?)$",
                            PromotionLinkHandler(this)
                        )
                    }
                    // Badge links need a Badges block in the displayed data.
                    if(adapter.data?.contains(Badges) == true) {
                        // Matches a badges link with or without a trailing slash. The activity
                        // intent's data is cleared before the badges screen opens with no
                        // preselected badge.
                        deepLinkHandler.ifSetDataRegex("^.*?://badges/?$") {
                            this@ProfileFragment.apply {
                                requireActivity().intent.data = null
                                navigateToBadges(null)
                            }
                        }
                        deepLinkHandler.handleDataRegex(
                            "^.*?://badge-received/show\\?loyaltyBadgeID=(.+?)&pointsReceived=(\\d+?)$",
                            BadgesLinkHandler(this, 0)
                        )
                    }
                }
            }
        }

    }

    /**
     * Created through the mvi viewModel helper for ProfileViewModel.
     */
    final override fun obtainViewModel(): ProfileViewModel {
        return viewModel<ProfileViewModel>()
    }

    final override fun scrollToTop() {
      // Uses the nullable backing binding, so the call does nothing when the view is gone instead
      // of throwing.
      _binding?.profileDynamicPart?.scrollToPosition(0)
    }

    /**
     * Anchor for shared-element transitions on survey navigation. The code here only reads it, so
     * when it is null, navigation and the web launch run without an anchor.
     */
    var anchorView: View? = null
    /**
     * Routes a block tap by block type. Most cases log an analytics event, then navigate with
     * sharedElementView as the transition anchor. The method is open, so subclasses can change the
     * routing.
     */
    open fun onBlockClicked(sharedElementView: View, baseProfileBlockData: BaseProfileBlockData) {
        when (baseProfileBlockData) {
            is MoreAboutMe -> {
                analyticsManager.sendEvent("survey_tap", null)
                val profileViewModel = viewModel
                // Starts the survey job on the view model through launchExclusive, with a null
                // second argument.
                profileViewModel.launchExclusive(StartSurveyCoroutine(profileViewModel, null))
            }

            is RecentActivity -> {
                analyticsManager.logEvent(RecentActivityTapEvent(RecentActivityTapEvent.Location.profile))
                navigateWithSharedElement(
                   ActionOnlyNavDirections(R.id.action_profileBlockAction_to_recentActivityFragment),
                    sharedElementView,
                    R.string.recent_activities_screen_title,
                   waitForFardTransition = false
                )
            }

            is InviteFriends -> {
                val referralCode = baseProfileBlockData.referralCode
                analyticsManager.sendEvent("invite_friends_tap", null)
                navigateWithOptionalElement(
                    ActionProfileToReferAFriend(referralCode),
                    sharedElementView,
                    waitForFardTransition = false
                )
            }

            is QuanoVik -> {
                // The linked flag picks the target: a linked plastic card opens the QuanoVik home
                // screen; otherwise the intro screen opens.
                val plasticLoyaltyCardLinked = baseProfileBlockData.plasticLoyaltyCardLinked
                analyticsManager.sendEvent("plastic_card_linking_tap", null)
                if (plasticLoyaltyCardLinked){
                    navigateWithOptionalElement(
                        ActionOnlyNavDirections(R.id.action_profileBlockAction_to_quanoVikHomeFragment),
                        sharedElementView,
                        waitForFardTransition = false
                    )
                } else {
                    navigateWithOptionalElement(
                        ActionOnlyNavDirections(R.id.action_profileBlockAction_to_quanoVikIntroFragment),
                        sharedElementView,
                        waitForFardTransition = false
                    )
                }
            }

            is PaymentAndBilling -> {
                navigateWithOptionalElement(
                    ActionOnlyNavDirections(R.id.action_profileBlockAction_to_paymentMethodsFragment),
                    sharedElementView,
                    waitForFardTransition = false
                )
            }


            is ChangePinCode -> {
                // A blocked PIN maps to pinValidationRequired true; the change data is tied to the
                // fueling payment type.
                val pinValidationRequired = baseProfileBlockData.isBlocked
                val pinChangeData = PinChangeData(pinValidationRequired, TypeOfPayment.Fueling)
                // Navigation arguments: PinChangeData is stored under "data"
                val bundle = Bundle()
                // Chooses the bundle write by the runtime type of PinChangeData. Parcelable is
                // preferred and Serializable is the fallback; a class that is neither throws
                // UnsupportedOperationException before any navigation.
                if (Parcelable::class.java.isAssignableFrom(PinChangeData::class.java)) {
                    bundle.putParcelable("data", pinChangeData as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PinChangeData::class.java)) {
                        throw UnsupportedOperationException(
                            PinChangeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("data", pinChangeData as Serializable)
                }
                // Navigates to the PIN change graph by id, with the bundle as arguments and no
                // options.
                navigateSafe(
                    findNavController(),
                    R.id.pin_change_graph,
                    bundle,
                    null,
                    null
                )
            }

            is ChangePassword -> {
                analyticsManager.sendEvent("password_changing_tap", null)
                navigateWithOptionalElement(
                    ActionOnlyNavDirections(R.id.action_profileBlockAction_to_changePasswordBlockAction),
                    sharedElementView,
                    waitForFardTransition = false
                )
            }

            is Faq -> {
                analyticsManager.sendEvent("faq_tap", null)
                // FAQ is an external gateway link opened through launch with the FAQ title, not a
                // nav destination.
                launch(context = requireContext(), GatewayLinkType.FAQ, R.string.faq_screen_title, bundle = sharedElementOptions(sharedElementView))
            }

            is ContactAndSupport -> {
                analyticsManager.logEvent(ContactTapEvent(ContactTapEvent.Location.profile))
                // Uses the shared-element variant with a title. The trailing false is passed by
                // position for the same transition flag that the other routes name.
                navigateWithSharedElement(
                    ActionOnlyNavDirections(R.id.action_profileBlockAction_to_contactSupportFragment),
                    sharedElementView,
                    R.string.contact_screen_title,
                    false
                )
            }

            is Consents -> {
                analyticsManager.sendEvent("consent_menu_tap", null)
                navigateWithOptionalElement(
                    ActionOnlyNavDirections(R.id.action_profileBlockAction_to_consentsListFragment),
                    sharedElementView,
                    waitForFardTransition = false
                )
            }

            is LanguageSelector -> {
                analyticsManager.sendEvent("language_changed", null)

                val languageManager = languageManager
                val currentLang = languageManager.getLanguage()

                // Cycles to the next supported language. Example: with [a, b, c] and current b
                // (index 1), the result is index 2, c; with current c, (2 + 1) % 3 = 0 gives a. A
                // current language missing from the list gives index -1, so the first language is
                // picked.
                val languages = languageManager.getSupportedLanguages()
                val currentLangIndex = languages.indexOf(currentLang)
                val nextLangIndex = (currentLangIndex + 1) % languages.size
                languageManager.setLanguage(languages[nextLangIndex])

                // Restarts through the injected intent. CLEAR_TOP and NEW_TASK are added to that
                // same instance, and adding them again on later taps changes nothing.
                val intent = splashIntent
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(intent)
            }

            is PromoCode ->{
                analyticsManager.sendEvent("promo_code_tap", null)
                // Promotions use their own navigator rather than a nav action from this screen.
                PromotionsListFragment.Navigator.navigateToPromotions(this@ProfileFragment)
            }

            is NotificationSettings -> {
                analyticsManager.sendEvent("notification_settings_tap", null)
                // Opens the system notification settings for this app's package in a new task.
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                )
            }
            is Badges -> navigateWithOptionalElement(
                BadgesNavAction(data = null),
                sharedElementView,
                waitForFardTransition = false
            )

            is LinkMobility -> {
                navigateWithOptionalElement(
                    ActionOnlyNavDirections(R.id.action_profileBlockAction_to_linkMobilityAccountsFragment),
                    sharedElementView,
                    waitForFardTransition = false
                )
            }

            is MySubscriptions -> {
                navigateWithOptionalElement(
                    ActionOnlyNavDirections(R.id.action_profileBlockAction_to_mySubscriptionsFragment),
                    sharedElementView,
                    waitForFardTransition = false
                )
            }

            is Divider -> {}
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before any later
        // code in this fragment reads them.
        coreApplication.inject(this)
        super.onCreate(savedInstanceState)
        // Listens for the change-password result key; PasswordChangedHandler receives the result.
        setFragmentResultListener("KEY_CHANGE_PASSWORD_RESULT_REQUEST",
            PasswordChangedHandler(this))

    }
    /**
     * Assigned in onViewCreated. renderState reads it, so states must not render before the view
     * exists.
     */
    lateinit var adapter: DelegatesAdapter<List<AutoLoginModel>>

    final override fun onResume() {
        super.onResume()
        // Each resume logs the profile screen view and clears the tracker's visibility logs.
        trackScreenView(ScreenName.PROFILE)
        analyticsManager.clearVisibilityLogs()
    }

    final override fun onStart() {
        super.onStart()
        setBottomBarVisible(true)
        val profileViewModel = viewModel
        // Reloads profile data on every start. launchExclusive is given LoadProfileDataCoroutine
        // with a false flag and a null argument.
        profileViewModel.launchExclusive(LoadProfileDataCoroutine(profileViewModel, false, null))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each ItemDelegate pairs a row layout with a matcher that selects the list models it
        // takes, and a binder that fills the row. The binders wire clicks back to this fragment
        // through handler objects.
        adapter = DelegatesAdapter(

            ItemDelegate(
                R.layout.toolbar_view,
                ToolbarViewTypeMatcher,
                ToolbarAdapterDelegate {}
            ),

            ItemDelegate(
                R.layout.profile_header_block_view,
                HeaderMatcher,
                ProfileHeaderDelegateInitializer(
                    EditProfileHandler(this@ProfileFragment))::invoke
            ),

            ItemDelegate(R.layout.divider, DividerMatcher, EmptyDelegateInitializer()::invoke),

            ItemDelegate(R.layout.recent_activity_block_view,
                ContactBinding,
                RecentActivityBinding(FuelingPaymentHandler(this@ProfileFragment))
            ),

            ItemDelegate(
                R.layout.sign_out_block_view,
                SignOutPredicate,
                DelegateBinder(ProfileSignOutAction(this@ProfileFragment), binding.profileDynamicPart)
            ),

            ItemDelegate(R.layout.profile_data_block_view,
                ProfileDataBinding,
                ClickAdapter(persistentDataSource)
            ),

            ItemDelegate(R.layout.communication_channel_block_view,
                CommunicationChannelBlockMatcher,
                AnalyticsBinding(analyticsManager,
                    handler = ProfileToastHandler(this@ProfileFragment) ,
                    channelHandler = ProfileChannelHandler(this@ProfileFragment, 0))
            ),

            ItemDelegate(
                R.layout.profile_block_view,
                BaseProfileBlockMatcher,
                ProfileBlockDelegateBinder(ProfileBlockHandler(this@ProfileFragment))::invoke
            )
        )
        // The list uses a vertical LinearLayoutManager and the delegate adapter built just above.
        binding.profileDynamicPart.adapter = adapter
        binding.profileDynamicPart.layoutManager = LinearLayoutManager(requireContext())

        // postponeEnterTransition holds the enter transition. The pre-draw listener attached to
        // the list receives this fragment, which ties the transition to the list's drawing.
        postponeEnterTransition()
        binding.profileDynamicPart.viewTreeObserver.addOnPreDrawListener(PostponedEnterTransitionListener(this))

        // Pull-to-refresh is handed to ProfileRefreshListener; renderState later stops the
        // spinner.
        binding.swipeRefresh.setOnRefreshListener(ProfileRefreshListener(this))

        setScrollToTopListener(this)
        // Toast results are observed through a CallbackAdapter. PIN-reset results are observed
        // with false as the second argument.
        observeResult("KEY_TOAST_MESSAGE", callback = CallbackAdapter(ToastMessageResultHandler(this)))
        observeResult("KEY_SUCCESSFUL_PIN_RESET_RESULT", false, callback = PinResetHandler(this))
    }

    /**
     * Opens badges through navigateSafe. Null data means no specific badge, as in the badges deep
     * link.
     */
    fun navigateToBadges(badgesData: BadgesData?){
        navigateSafe(
            findNavController(),
            BadgesNavAction(badgesData),
            null
        )
    }

}
