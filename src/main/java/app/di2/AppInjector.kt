package app.di2

import androidx.lifecycle.ViewModelProvider
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.controller.rootdetection.RootedActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.payment.service.FuelingPaymentService
import hu.jalbenex.core.payment.service.SaveCardPaymentService
import hu.jalbenex.core.payment.service.SubscriptionPaymentService
import hu.jalbenex.core.ui.advertisement.PersonalOffersDialogFragment
import hu.jalbenex.core.ui.authorization.login.LoginFragment
import hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodSelectorFragment
import hu.jalbenex.core.ui.challenges.completed.CompletedChallengesFragment
import hu.jalbenex.core.ui.consent.SurveyConsentFragment
import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogFragment
import hu.jalbenex.core.ui.contactmain.ContactMainFragment
import hu.jalbenex.core.ui.coupondetail.CouponDetailFragment
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment
import hu.jalbenex.core.ui.dashboard.stationprefilter.StationPrefilterFragment
import hu.jalbenex.core.ui.errorhandling.ErrorFragment
import hu.jalbenex.core.ui.inbox.InboxFragment
import hu.jalbenex.core.ui.miletor.MileTorFragment
import hu.jalbenex.core.ui.miletor.details.StationDetailsFragment
import hu.jalbenex.core.ui.miletor.filter.MileTorFilterFragment
import hu.jalbenex.core.ui.onboarding.OnboardingFragment
import hu.jalbenex.core.ui.pap.dialog.PaymentFailedDialogFragment
import hu.jalbenex.core.ui.pap.error.PapPollingErrorFragment
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpFragment
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoErrorFragment
import hu.jalbenex.core.ui.pap.maintenance.PaymentMaintenanceDialogFragment
import hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed.PaymentAuthFailedDialogFragment
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogFragment
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedFragment
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.ui.profile.ProfileFragment
import hu.jalbenex.core.ui.profile.invite.ReferFriendFragment
import hu.jalbenex.core.ui.profile.quanovik.alreadylinked.AlreadyLinkedPlasticCardFragment
import hu.jalbenex.core.ui.profile.survey.SurveyOptionsFragment
import hu.jalbenex.core.ui.rewards.RewardsFragment
import hu.jalbenex.core.ui.rewards.recentactivity.RecentActivityFragment
import hu.jalbenex.core.ui.signup.success.SignupSuccessFragment
import hu.jalbenex.core.ui.tier.overview.TierOverviewFragment
import hu.jalbenex.core.ui.unverified.UnverifiedFragment
import hu.jalbenex.core.ui.update.UpdateFragment

// What the app's component hands out: member injection of each activity, fragment, view and service that asks
// for it (`getCoreApplication().inject(this)`), and the ViewModel factory the screens build their ViewModels with.
interface AppInjector {
    fun inject(fragment: PapPollingErrorFragment)
    fun inject(fragment: SignupSuccessFragment)
    fun inject(fragment: RewardsFragment)
    fun inject(fragment: AlreadyLinkedPlasticCardFragment)
    fun inject(fragment: ConfirmPumpDialogFragment)
    fun inject(activity: OnboardingActivity)
    fun inject(fragment: ErrorFragment)
    fun inject(fragment: UnverifiedFragment)
    fun inject(fragment: PaymentFailedDialogFragment)
    fun inject(fragment: StationPrefilterFragment)
    fun inject(fragment: CompletedChallengesFragment)
    fun inject(fragment: OnboardingFragment)
    internal fun inject(fragment: UpdateFragment)
    fun inject(fragment: CouponDetailFragment)
    fun inject(fragment: RecentActivityFragment)
    internal fun inject(fragment: FuelingInfoErrorFragment)
    fun inject(service: FuelingPaymentService)
    fun inject(fragment: SurveyConsentFragment)
    fun inject(fragment: RegistrationMethodSelectorFragment)
    fun inject(fragment: TierOverviewFragment)
    fun inject(fragment: StationDetailsFragment)
    fun inject(activity: LoyaltyCardActivity)
    fun inject(application: app.core.CoreApplication)
    fun inject(activity: RootedActivity)
    fun inject(activity: SplashActivity)
    fun inject(fragment: ProfileFragment)
    fun inject(fragment: MileTorFragment)
    fun inject(fragment: DashboardFragment)
    fun inject(fragment: ContactMainFragment)
    internal fun inject(fragment: UnableToReservePumpFragment)
    fun inject(fragment: PaymentAuthFailedDialogFragment)
    fun inject(fragment: ReferFriendFragment)
    internal fun inject(fragment: OngoingTransactionDialogFragment)
    fun inject(fragment: BadgeOnboardingFragment)
    fun inject(service: SubscriptionPaymentService)
    fun inject(fragment: LocationServicesFragment)
    fun inject(activity: MainActivity)
    fun inject(fragment: InboxFragment)
    fun inject(fragment: LoginFragment)
    fun inject(fragment: MileTorFilterFragment)
    fun inject(fragment: PersonalOffersDialogFragment)
    fun inject(fragment: SurveyOptionsFragment)
    fun inject(service: SaveCardPaymentService)
    internal fun inject(fragment: PaymentMaintenanceDialogFragment)
    fun inject(fragment: SetupCompletedFragment)
    fun inject(fragment: ConsentRequestDialogFragment)
    fun inject(dialog: raltevex.warning.RaltevexWarningDialog)

    fun beginInjection(fragment: hu.jalbenex.core.ui.rewards.BaseRewardsFragment<*>)

    fun viewModelFactory(): ViewModelProvider.Factory

    val viewModelFactory: ViewModelProvider.Factory

    fun activityDetailsViewModelFactory(): ViewModelProvider.Factory

    val bcmRewardsViewModelFactory: ViewModelProvider.Factory
}
