/*
 * Declares one abstract inject method for each class that receives members, each parameter typed
 * as that exact class, plus accessors for ViewModel factories. All injection methods share the
 * name inject, so the overload is chosen at compile time from the argument's static type. An
 * implementation must provide every member, and the internal ones can be called only from code in
 * the same module. The order of the declarations has no effect.
 */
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
abstract class AppInjector {
    /**
     * A value typed only as Fragment or Activity matches none of these overloads and does not
     * compile; callers pass this from inside the concrete class.
     */
    abstract fun inject(fragment: PapPollingErrorFragment)
    abstract fun inject(fragment: SignupSuccessFragment)
    abstract fun inject(fragment: RewardsFragment)
    abstract fun inject(fragment: AlreadyLinkedPlasticCardFragment)
    abstract fun inject(fragment: ConfirmPumpDialogFragment)
    /**
     * Activities, services, the application and a dialog share the single name inject with the
     * fragments; the parameter names are only labels.
     */
    abstract fun inject(activity: OnboardingActivity)
    abstract fun inject(fragment: ErrorFragment)
    abstract fun inject(fragment: UnverifiedFragment)
    abstract fun inject(fragment: PaymentFailedDialogFragment)
    abstract fun inject(fragment: StationPrefilterFragment)
    abstract fun inject(fragment: CompletedChallengesFragment)
    abstract fun inject(fragment: OnboardingFragment)
    /**
     * Internal like the four other internal overloads, so code outside this module cannot call it.
     */
    internal abstract fun inject(fragment: UpdateFragment)
    abstract fun inject(fragment: CouponDetailFragment)
    abstract fun inject(fragment: RecentActivityFragment)
    internal abstract fun inject(fragment: FuelingInfoErrorFragment)
    /**
     * Named in full because FuelingInfoFragment is not among the imports; the same holds for
     * CoreApplication and RaltevexWarningDialog below.
     */
    abstract fun inject(fragment: hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragment)
    /**
     * The three payment services are injected through this same overload set, each by its own
     * exact type.
     */
    abstract fun inject(service: FuelingPaymentService)
    abstract fun inject(fragment: SurveyConsentFragment)
    abstract fun inject(fragment: RegistrationMethodSelectorFragment)
    abstract fun inject(fragment: TierOverviewFragment)
    abstract fun inject(fragment: StationDetailsFragment)
    abstract fun inject(activity: LoyaltyCardActivity)
    /**
     * Takes the application object itself, so it can be injected like the screens.
     */
    abstract fun inject(application: app.core.CoreApplication)
    abstract fun inject(activity: RootedActivity)
    abstract fun inject(activity: SplashActivity)
    abstract fun inject(fragment: ProfileFragment)
    abstract fun inject(fragment: MileTorFragment)
    abstract fun inject(fragment: DashboardFragment)
    abstract fun inject(fragment: ContactMainFragment)
    internal abstract fun inject(fragment: UnableToReservePumpFragment)
    abstract fun inject(fragment: PaymentAuthFailedDialogFragment)
    abstract fun inject(fragment: ReferFriendFragment)
    internal abstract fun inject(fragment: OngoingTransactionDialogFragment)
    abstract fun inject(fragment: BadgeOnboardingFragment)
    abstract fun inject(service: SubscriptionPaymentService)
    abstract fun inject(fragment: LocationServicesFragment)
    abstract fun inject(activity: MainActivity)
    abstract fun inject(fragment: InboxFragment)
    abstract fun inject(fragment: LoginFragment)
    abstract fun inject(fragment: MileTorFilterFragment)
    abstract fun inject(fragment: PersonalOffersDialogFragment)
    abstract fun inject(fragment: SurveyOptionsFragment)
    abstract fun inject(service: SaveCardPaymentService)
    internal abstract fun inject(fragment: PaymentMaintenanceDialogFragment)
    abstract fun inject(fragment: SetupCompletedFragment)
    abstract fun inject(fragment: ConsentRequestDialogFragment)
    /**
     * No parameter type appears twice; two inject methods with the same parameter type would be
     * conflicting overloads and fail to compile.
     */
    abstract fun inject(dialog: raltevex.warning.RaltevexWarningDialog)

    /**
     * Has its own name, so it never competes with the inject overloads; it accepts a
     * BaseRewardsFragment with any type argument.
     */
    abstract fun beginInjection(fragment: hu.jalbenex.core.ui.rewards.BaseRewardsFragment<*>)

    /**
     * The function and the property below both give a ViewModelProvider.Factory; the property's
     * JVM getter is getViewModelFactory, so they do not clash. Nothing here requires them to
     * return the same instance.
     */
    abstract fun viewModelFactory(): ViewModelProvider.Factory

    abstract val viewModelFactory: ViewModelProvider.Factory

    /**
     * A separate factory accessor, kept apart from viewModelFactory; which ViewModels it can
     * create is up to the implementation.
     */
    abstract fun activityDetailsViewModelFactory(): ViewModelProvider.Factory

    /**
     * Another separate factory, exposed as a property rather than a function.
     */
    abstract val bcmRewardsViewModelFactory: ViewModelProvider.Factory
}
