package app.di2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import content.ContentLoader
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.Provider
import dashboardvm.DashboardDataFactory
import app.dashboard.actions.DashboardViewModelFactory
import hu.jalbenex.core.controller.loyaltycard.LoyaltyCardActivity
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.controller.rootdetection.RootedActivity
import hu.jalbenex.core.controller.splash.SplashActivity
import hu.jalbenex.core.data.network.api.LoyaltyApi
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
import hu.jalbenex.core.ui.onboarding.OnboardingFragment
import hu.jalbenex.core.ui.pap.dialog.PaymentFailedDialogFragment
import hu.jalbenex.core.ui.pap.error.PapPollingErrorFragment
import hu.jalbenex.core.ui.pap.fuelinginfo.etc.UnableToReservePumpFragment
import hu.jalbenex.core.ui.pap.fuelinginfo.timeout.FuelingInfoErrorFragment
import hu.jalbenex.core.ui.pap.maintenance.PaymentMaintenanceDialogFragment
import hu.jalbenex.core.ui.pap.ongoing.OngoingTransactionDialogFragment
import hu.jalbenex.core.ui.pap.scanpumpqrcode.popup.ConfirmPumpDialogFragment
import hu.jalbenex.core.ui.pap.mivofen.paymentauthfailed.PaymentAuthFailedDialogFragment
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedFragment
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.ui.permission.LocationServicesFragment
import hu.jalbenex.core.ui.profile.ProfileFragment
import hu.jalbenex.core.ui.profile.invite.ReferFriendFragment
import hu.jalbenex.core.ui.profile.quanovik.alreadylinked.AlreadyLinkedPlasticCardFragment
import hu.jalbenex.core.ui.profile.survey.SurveyOptionsFragment
import hu.jalbenex.core.ui.rewards.RewardsFragment
import hu.jalbenex.core.ui.rewards.recentactivity.RecentActivityFragment
import hu.jalbenex.core.ui.signup.success.SignupSuccessFragment
import hu.jalbenex.core.ui.miletor.MileTorFragment
import hu.jalbenex.core.ui.miletor.details.StationDetailsFragment
import hu.jalbenex.core.ui.miletor.filter.MileTorFilterFragment
import hu.jalbenex.core.ui.tier.overview.TierOverviewFragment
import hu.jalbenex.core.ui.unverified.UnverifiedFragment
import hu.jalbenex.core.ui.update.UpdateFragment
import hu.jalbenex.core.util.PaymentHelper
import manager.AppSettings
import manager.AppSettingsFactory
import manager.DeviceManager
import manager.DeviceManagerFactory
import manager.InAppMessageCoordinator
import manager.InAppMessageStore
import manager.NetworkStatusMonitor
import app.di.PaymentHelperFactory
import manager.PushNotificationManager
import manager.PushNotificationManagerFactory
import manager.RequestExecutorFactory
import manager.ShareHelper
import manager.ShareHelperFactory
import repository.FuelingRepository
import repository.FuelingRepositoryFactory
import app.remote.PasswordRepository
import repository.PasswordRepositoryFactory
import repository.PerformanceTestRepositoryFactory
import repository.RegistrationRepository
import repository.RegistrationRepositoryFactory
import repository.RewardsRepository
import repository.SavedCardRepository
import repository.SavedCardRepositoryFactory
import repository.ScratchCardRepositoryFactory
import repository.StationFilterRepository
import repository.StationFilterRepositoryFactory
import repository.StationRepository
import repository.StationRepositoryFactory
import repository.SubscriptionRepository
import repository.SubscriptionRepositoryFactory
import rewardsvm.RewardsDataFactory
import rewardsvm.RewardsViewModelFactory
import javax.inject.Provider as JavaxProvider

@Suppress("UNCHECKED_CAST")
class AppComponent(
    applicationModule: ApplicationModule,
    networkModule: NetworkModule,
    moshiModule: MoshiModule,
    val splashModule: androidx.lifecycle.u_2,
    val mainActivityModule: MainActivityModule,
    val loyaltyCardModule: LoyaltyCardModule,
    val mainModule: MainModule,
    promotionModule: PromotionModule,
    contentModule: contentconfig.ContentModule,
    inAppModule: inapp.InAppModule,
    sessionModule: SessionModule,
    tierModule: tierconfig.TierModule,
    onboardingModule: onboarding.OnboardingModule
) : AppInjector {
    val sessionManagerProvider: Provider<session.SessionManager>
    val sessionViewModelFactory: sessionvm.SessionViewModelFactory
    val contextProvider: Provider<Context>
    val applicationProvider: Provider<app.core.CoreApplication>
    val moshiProvider: Provider<com.squareup.moshi.Moshi>
    val mainConfigFactory: ProvideMainConfigFactory
    val deviceManagerProvider: Provider<DeviceManager>
    val locationTrackerProvider: Provider<location.LocationTracker>
    val eventTrackerProvider: Provider<tracking.EventTracker>
    val errorHandlerProvider: Provider<errors.ErrorHandler>
    val appSettingsProvider: Provider<AppSettings>
    val okHttpClientProvider: Provider<okhttp3.OkHttpClient>
    val retrofitProvider: Provider<retrofit2.Retrofit>
    val loyaltyApiProvider: Provider<LoyaltyApi>
    val networkStatusMonitorProvider: Provider<NetworkStatusMonitor>
    val accountApiProvider: Provider<api.AccountApi>
    val requestExecutorProvider: DelegateFactory<Any>
    val shareHelperProvider: Provider<ShareHelper>
    val preferenceStoreProvider: Provider<storage.PreferenceStore>
    val pushNotificationManagerProvider: Provider<PushNotificationManager>
    val biometricHelperProvider: Provider<manager.BiometricHelper>
    val privacyManagerProvider: Provider<privacy.PrivacyManager>
    val appStateRepositoryProvider: Provider<repository.AppStateRepository>
    val accountRepositoryProvider: Provider<repository.AccountRepository>
    val cardRepositoryProvider: Provider<repository.CardRepository>
    val stationApiProvider: Provider<api.StationApi>
    val stationRepositoryProvider: Provider<StationRepository>
    val stationFilterRepositoryProvider: Provider<StationFilterRepository>
    val remoteConfigRepositoryProvider: Provider<repository.RemoteConfigRepository>
    val paymentApiProvider: Provider<api.PaymentApi>
    val fuelingRepositoryProvider: Provider<FuelingRepository>
    val dashboardDataFactory: DashboardDataFactory
    val savedCardRepositoryProvider: Provider<SavedCardRepository>
    val setupFlowHelperProvider: Provider<SetupFlowHelper>
    val dashboardViewModelFactory: DashboardViewModelFactory
    val rewardsRepositoryProvider: Provider<RewardsRepository>
    val profileRepositoryProvider: Provider<repository.ProfileRepository>
    val rewardsDataFactory: RewardsDataFactory
    val promotionManagerProvider: Provider<promotion.PromotionManager>
    val rewardsViewModelFactory: RewardsViewModelFactory
    val personalizedConsentUseCaseFactory: personalizedconsent.PersonalizedConsentUseCaseFactory
    val personalizedConsentViewModelFactory: personalizedconsent.PersonalizedConsentViewModelFactory
    val mileTorViewModelFactory: miletor.MileTorViewModelFactory
    val stationFilterViewModelFactory: stationfilter.StationFilterViewModelFactory
    val stationsViewModelFactory: stations.StationsViewModelFactory
    val pinStorageProvider: Provider<manager.PinStorage>
    val profileViewModelFactory: profilevm.ProfileViewModelFactory
    val feedViewModelFactory: feed.FeedViewModelFactory
    val stationPrefilterViewModelFactory: stationprefilter.StationPrefilterViewModelFactory
    val rewardListViewModelFactory: rewardlist.RewardListViewModelFactory
    val rewardDetailViewModelFactory: rewarddetail.RewardDetailViewModelFactory
    val couponDetailViewModelFactory: coupondetail.CouponDetailViewModelFactory
    val tierOverviewViewModelFactory: tieroverview.TierOverviewViewModelFactory
    val challengeDetailsUseCaseFactory: challengedetails.ChallengeDetailsUseCaseFactory
    val challengeDetailsViewModelFactory: challengedetails.ChallengeDetailsViewModelFactory
    val punchCardViewModelFactory: punchcard.PunchCardViewModelFactory
    val consentViewModelFactory: consent.ConsentViewModelFactory
    val dornenoViewModelFactory: dorneno.DornenoViewModelFactory
    val startupViewModelFactory: newpassword.NewPasswordViewModelFactory
    val mainViewModelFactory: mainvm.MainViewModelFactory
    val unverifiedViewModelFactory: unverified.UnverifiedViewModelFactory
    val profileConsentsViewModelFactory: profileconsents.ProfileConsentsViewModelFactory
    val performanceTestViewModelFactory: app.performancetest.di.PerformanceTestViewModelFactory
    val pushViewModelFactory: push.PushViewModelFactory
    val performanceResultsViewModelFactory: performanceresults.PerformanceResultsViewModelFactory
    val surveyViewModelFactory: promocode.PromoCodeFactory
    val deactivationViewModelFactory: deactivation.DeactivationViewModelFactory
    val rewardSummaryViewModelFactory: rewardsummary.RewardSummaryViewModelFactory
    val sessionInfoViewModelFactory: sessioninfo.SessionInfoFactory
    val quanoVikViewModelFactory: quanovik.QuanoVikViewModelFactory
    val pwgTrackingViewModelFactory: pwgtracking.PwgTrackingViewModelFactory
    val pwgConsentViewModelFactory: pwgconsent.PwgConsentViewModelFactory
    val scratchCardViewModelFactory: scratchcard.ScratchCardViewModelFactory
    val registrationTrackingFactory: agencytracking.AgencyTrackingFactory
    val registrationRepositoryProvider: Provider<RegistrationRepository>
    val registrationViewModelFactory: registration.RegistrationViewModelFactory
    val registrationMethodUseCaseFactory: registrationmethod.RegistrationMethodUseCaseFactory
    val signInClientProvider: Provider<manager.SignInClient>
    val registrationMethodViewModelFactory: registrationmethod.RegistrationMethodViewModelFactory
    val loginViewModelFactory: login.LoginViewModelFactory
    val passwordRepositoryProvider: Provider<PasswordRepository>
    val passwordResetUseCaseFactory: passwordreset.PasswordResetUseCaseFactory
    val passwordResetViewModelFactory: passwordreset.PasswordResetViewModelFactory
    val newPasswordViewModelFactory: newpassword.NewPasswordViewModelFactory
    val passwordChangeViewModelFactory: passwordchange.PasswordChangeFactory
    val promoCodeViewModelFactory: promocode.PromoCodeViewModelFactory
    val profileDetailsViewModelFactory: profiledetails.ProfileDetailsViewModelFactory
    val offersViewModelFactory: offers.OffersViewModelFactory
    val historyViewModelFactory: history.HistoryViewModelFactory
    val rewardHistoryViewModelFactory: ProvideProfileApiFactory
    val goalsViewModelFactory: goals.GoalsViewModelFactory
    val checkYourBadgesViewModelFactory: checkyourbadges.CheckYourBadgesFactory
    val enrollmentViewModelFactory: enrollment.EnrollmentViewModelFactory
    val agencyTrackingViewModelFactory: agencytracking.AgencyTrackingViewModelFactory
    val missionsViewModelFactory: missions.MissionsViewModelFactory
    val helpViewModelFactory: help.HelpViewModelFactory
    val subscriptionRepositoryProvider: Provider<SubscriptionRepository>
    val subscriptionDetailViewModelFactory: subscriptiondetail.SubscriptionDetailViewModelFactory
    val paymentHelperProvider: Provider<PaymentHelper>
    val subscriptionPurchaseViewModelFactory: goals.GoalsFactory
    val savedCardUseCaseFactory: offers.OffersFactory
    val purchaseConfirmationViewModelFactory: purchaseconfirmation.PurchaseConfirmationViewModelFactory
    val catalogViewModelFactory: catalog.CatalogViewModelFactory
    val catalogDetailViewModelFactory: catalogdetail.CatalogDetailViewModelFactory
    val partnersViewModelFactory: partners.PartnersViewModelFactory
    val papIntroViewModelFactory: papintro.PapIntroViewModelFactory
    val papInfoViewModelFactory: papinfo.PapInfoViewModelFactory
    val setupStartViewModelFactory: setupstart.SetupStartViewModelFactory
    val paymentCardsUseCaseFactory: paymentcards.PaymentCardsUseCaseFactory
    val setupCardsViewModelFactory: setupcards.SetupCardsViewModelFactory
    val addPaymentMethodViewModelFactory: addpaymentmethod.AddPaymentMethodViewModelFactory
    val paymentAndBillingUseCaseFactory: paymentandbilling.PaymentAndBillingUseCaseFactory
    val paymentAndBillingViewModelFactory: paymentandbilling.PaymentAndBillingViewModelFactory
    val paymentCardsViewModelFactory: paymentcards.PaymentCardsViewModelFactory
    val checkLocationViewModelFactory: checkyourbadges.CheckYourBadgesFactory
    val taldeLioViewModelFactory: taldelio.TaldeLioViewModelFactory
    val garriMexViewModelFactory: garrimex.GarriMexFactory
    val fuelingInfoViewModelFactory: fuelinginfo.FuelingInfoViewModelFactory
    val fuelingStatusViewModelFactory: fuelingstatus.FuelingStatusViewModelFactory
    val pinCreateViewModelFactory: pincreate.PinCreateViewModelFactory
    val pinViewModelFactory: pin.PinViewModelFactory
    val pinChangeViewModelFactory: pinchange.PinChangeViewModelFactory
    val pinResetViewModelFactory: pinreset.PinResetViewModelFactory
    val pinVerifyViewModelFactory: pinverify.PinVerifyViewModelFactory
    val pinSetupViewModelFactory: pinsetup.PinSetupViewModelFactory
    val fuelingReceiptViewModelFactory: fuelingreceipt.FuelingReceiptViewModelFactory
    val fuelingProgressViewModelFactory: fuelingprogress.FuelingProgressViewModelFactory
    val transactionsViewModelFactory: transactions.TransactionsViewModelFactory
    val papOverviewViewModelFactory: papoverview.PapOverviewViewModelFactory
    val papSummaryViewModelFactory: garrimex.GarriMexFactory
    val selectStoredCardViewModelFactory: selectstoredcard.SelectStoredCardViewModelFactory
    val fuelAmountViewModelFactory: fuelamount.FuelAmountViewModelFactory
    val postPaymentViewModelFactory: postpayment.PostPaymentViewModelFactory
    val profileEditViewModelFactory: profileedit.ProfileEditViewModelFactory
    val viewModelFactoryProvider: Provider<viewmodel.AppViewModelFactory>
    val loyaltyCardIntentFactory: ProvideLoyaltyCardIntentFactory
    val inAppMessageManagerProvider: Provider<manager.InAppMessageManager>
    val inAppMessageStoreProvider: Provider<InAppMessageStore>
    val inAppMessageCoordinatorProvider: Provider<InAppMessageCoordinator>
    val onboardingPagesFactory: ProvideOnboardingPagesFactory
    val contentLoaderProvider: Provider<ContentLoader>
    val tierResourcesProvider: Provider<tieroverview.TierResources>
    val tierFormatterFactory: ProvideTierFormatterFactory

    init {
        sessionManagerProvider = DoubleCheck.provider(ProvideSessionManagerFactory(sessionModule))
        sessionViewModelFactory = sessionvm.SessionViewModelFactory(sessionManagerProvider)
        contextProvider = DoubleCheck.provider(ProvideContextFactory(applicationModule))
        applicationProvider = DoubleCheck.provider(ProvideApplicationFactory(applicationModule))
        moshiProvider = DoubleCheck.provider(ProvideMoshiFactory(moshiModule))
        mainConfigFactory = ProvideMainConfigFactory(mainModule, contextProvider)
        deviceManagerProvider = DoubleCheck.provider(DeviceManagerFactory(contextProvider, mainConfigFactory))
        locationTrackerProvider =
            DoubleCheck.provider(location.LocationTrackerFactory(deviceManagerProvider, contextProvider))
        eventTrackerProvider = DoubleCheck.provider(agencytracking.AgencyTrackingFactory(contextProvider, 2))
        errorHandlerProvider = DoubleCheck.provider(
            checkyourbadges.CheckYourBadgesFactory(moshiProvider, locationTrackerProvider, eventTrackerProvider, 2)
        )
        appSettingsProvider = DoubleCheck.provider(AppSettingsFactory(contextProvider, locationTrackerProvider))
        okHttpClientProvider = DoubleCheck.provider(
            ProvideOkHttpClientFactory(networkModule, applicationProvider, errorHandlerProvider, appSettingsProvider)
        )
        val jsonConverterProvider = DoubleCheck.provider(ProvideJsonConverterFactory(moshiModule, moshiProvider))
        retrofitProvider = DoubleCheck.provider(
            ProvideRetrofitFactory(networkModule, okHttpClientProvider, contextProvider, jsonConverterProvider)
        )
        loyaltyApiProvider = DoubleCheck.provider(ProvideLoyaltyApiFactory(networkModule, retrofitProvider))
        networkStatusMonitorProvider = DoubleCheck.provider(ProvideNetworkStatusMonitorFactory(networkModule))
        accountApiProvider = DoubleCheck.provider(ProvideAccountApiFactory(networkModule, retrofitProvider))
        requestExecutorProvider = DelegateFactory()
        shareHelperProvider = DoubleCheck.provider(ShareHelperFactory(errorHandlerProvider, contextProvider))
        preferenceStoreProvider = DoubleCheck.provider(storage.PreferenceStoreFactory(contextProvider))
        pushNotificationManagerProvider = DoubleCheck.provider(
            PushNotificationManagerFactory(
                contextProvider,
                errorHandlerProvider,
                preferenceStoreProvider,
                mainConfigFactory
            )
        )
        biometricHelperProvider =
            DoubleCheck.provider(manager.BiometricHelperFactory.InstanceHolder.INSTANCE)
        privacyManagerProvider = DoubleCheck.provider(privacy.PrivacyManagerFactory(contextProvider))
        appStateRepositoryProvider = DoubleCheck.provider(
            repository.AppStateRepositoryFactory(
                privacyManagerProvider,
                contextProvider,
                locationTrackerProvider,
                errorHandlerProvider,
                pushNotificationManagerProvider,
                biometricHelperProvider,
                eventTrackerProvider
            )
        )
        accountRepositoryProvider = DoubleCheck.provider(
            repository.AccountRepositoryFactory(
                appStateRepositoryProvider,
                accountApiProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                preferenceStoreProvider
            )
        )
        // The request executor depends on the account repository, which itself needs the executor.
        val requestExecutor = DoubleCheck.provider(
            RequestExecutorFactory(
                errorHandlerProvider,
                networkStatusMonitorProvider,
                accountRepositoryProvider,
                appSettingsProvider
            )
        )
        DelegateFactory.setDelegate(requestExecutorProvider, requestExecutor as Provider<Any>)
        cardRepositoryProvider = DoubleCheck.provider(
            repository.CardRepositoryFactory(
                loyaltyApiProvider,
                errorHandlerProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                appStateRepositoryProvider,
                preferenceStoreProvider
            )
        )
        stationApiProvider = DoubleCheck.provider(ProvideStationApiFactory(networkModule, retrofitProvider))
        val stationMapperProvider = DoubleCheck.provider(mapper.StationMapperFactory.InstanceHolder.INSTANCE)
        stationRepositoryProvider = DoubleCheck.provider(
            StationRepositoryFactory(
                stationMapperProvider,
                stationApiProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                appStateRepositoryProvider,
                preferenceStoreProvider
            )
        )
        val stationFilterCacheProvider = DoubleCheck.provider(cache.StationFilterCacheFactory.InstanceHolder.INSTANCE)
        stationFilterRepositoryProvider =
            DoubleCheck.provider(StationFilterRepositoryFactory(stationFilterCacheProvider))
        val configServiceFactory = ProvideConfigServiceFactory(networkModule, okHttpClientProvider, contextProvider)
        remoteConfigRepositoryProvider = DoubleCheck.provider(
            repository.RemoteConfigRepositoryFactory(configServiceFactory, appSettingsProvider)
        )
        paymentApiProvider = DoubleCheck.provider(ProvidePaymentApiFactory(networkModule, retrofitProvider))
        val fuelingApiProvider =
            DoubleCheck.provider(punchcard.PunchCardViewModelFactory(networkModule, retrofitProvider))
        fuelingRepositoryProvider = DoubleCheck.provider(
            FuelingRepositoryFactory(
                fuelingApiProvider,
                paymentApiProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                appStateRepositoryProvider,
                preferenceStoreProvider
            )
        )
        dashboardDataFactory = DashboardDataFactory(
            fuelingRepositoryProvider,
            contextProvider,
            cardRepositoryProvider,
            stationRepositoryProvider,
            stationFilterRepositoryProvider,
            remoteConfigRepositoryProvider,
            errorHandlerProvider
        )
        savedCardRepositoryProvider = DoubleCheck.provider(
            SavedCardRepositoryFactory(
                paymentApiProvider,
                errorHandlerProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                appStateRepositoryProvider,
                preferenceStoreProvider
            )
        )
        val setupFlowUseCaseFactory = setupflow.SetupFlowUseCaseFactory(savedCardRepositoryProvider)
        setupFlowHelperProvider = DoubleCheck.provider(
            setupflow.SetupFlowHelperFactory(
                contextProvider,
                setupFlowUseCaseFactory,
                errorHandlerProvider,
                appSettingsProvider,
                eventTrackerProvider
            )
        )
        val splashIntentFactory = ProvideSplashIntentFactory(splashModule, contextProvider)
        dashboardViewModelFactory = DashboardViewModelFactory(
            contextProvider,
            dashboardDataFactory,
            errorHandlerProvider,
            locationTrackerProvider,
            appSettingsProvider,
            eventTrackerProvider,
            setupFlowHelperProvider,
            splashIntentFactory,
            requestExecutorProvider,
            deviceManagerProvider
        )
        rewardsRepositoryProvider = DoubleCheck.provider(
            repository.RewardsRepositoryFactory(
                loyaltyApiProvider,
                errorHandlerProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                appStateRepositoryProvider,
                preferenceStoreProvider
            )
        )
        val profileApiProvider = DoubleCheck.provider(ProvideProfileApiFactory(networkModule, retrofitProvider))
        profileRepositoryProvider = DoubleCheck.provider(
            repository.ProfileRepositoryFactory(
                profileApiProvider,
                errorHandlerProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                appStateRepositoryProvider,
                preferenceStoreProvider
            )
        )
        rewardsDataFactory = RewardsDataFactory(
            contextProvider,
            rewardsRepositoryProvider,
            profileRepositoryProvider,
            errorHandlerProvider
        )
        promotionManagerProvider =
            DoubleCheck.provider(ProvidePromotionManagerFactory(promotionModule, errorHandlerProvider))
        rewardsViewModelFactory = RewardsViewModelFactory(
            contextProvider,
            rewardsDataFactory,
            promotionManagerProvider,
            errorHandlerProvider
        )
        personalizedConsentUseCaseFactory =
            personalizedconsent.PersonalizedConsentUseCaseFactory(profileRepositoryProvider)
        personalizedConsentViewModelFactory = personalizedconsent.PersonalizedConsentViewModelFactory(
            personalizedConsentUseCaseFactory as JavaxProvider<personalizedconsent.PersonalizedConsentUseCase>,
            eventTrackerProvider,
            errorHandlerProvider
        )
        val mileTorUseCaseFactory = miletor.MileTorUseCaseFactory(
            stationFilterRepositoryProvider,
            stationRepositoryProvider,
            rewardsRepositoryProvider,
            contextProvider
        )
        mileTorViewModelFactory = miletor.MileTorViewModelFactory(
            contextProvider,
            mileTorUseCaseFactory,
            eventTrackerProvider
        )
        val stationFilterUseCaseFactory =
            stationfilter.StationFilterUseCaseFactory(stationFilterRepositoryProvider, stationRepositoryProvider)
        stationFilterViewModelFactory = stationfilter.StationFilterViewModelFactory(stationFilterUseCaseFactory)
        val stationsUseCaseFactory = stations.StationsUseCaseFactory(stationRepositoryProvider)
        stationsViewModelFactory = stations.StationsViewModelFactory(stationsUseCaseFactory)
        pinStorageProvider = DoubleCheck.provider(manager.PinStorageFactory(contextProvider, 0))
        val profileUseCaseFactory = profilevm.ProfileUseCaseFactory(
            pinStorageProvider,
            contextProvider,
            appStateRepositoryProvider,
            profileRepositoryProvider,
            rewardsRepositoryProvider,
            savedCardRepositoryProvider,
            errorHandlerProvider
        )
        profileViewModelFactory =
            profilevm.ProfileViewModelFactory(profileUseCaseFactory, errorHandlerProvider, biometricHelperProvider)
        val feedApiProvider = DoubleCheck.provider(punchcard.PunchCardUseCaseFactory(networkModule, retrofitProvider))
        val feedRepositoryProvider = DoubleCheck.provider(
            repository.FeedRepositoryFactory(
                feedApiProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                appStateRepositoryProvider,
                preferenceStoreProvider
            )
        )
        val feedUseCaseFactory = feed.FeedUseCaseFactory(feedRepositoryProvider)
        feedViewModelFactory = feed.FeedViewModelFactory(
            contextProvider,
            feedUseCaseFactory,
            errorHandlerProvider,
            eventTrackerProvider
        )
        val stationPrefilterUseCaseFactory = stationprefilter.StationPrefilterUseCaseFactory(
            stationFilterRepositoryProvider,
            stationRepositoryProvider
        )
        stationPrefilterViewModelFactory = stationprefilter.StationPrefilterViewModelFactory(
            contextProvider,
            stationPrefilterUseCaseFactory,
            locationTrackerProvider
        )
        val rewardListUseCaseFactory = rewardlist.RewardListUseCaseFactory(rewardsRepositoryProvider)
        rewardListViewModelFactory = rewardlist.RewardListViewModelFactory(rewardListUseCaseFactory)
        val rewardDetailUseCaseFactory = profileedit.ProfileEditUseCaseFactory(rewardsRepositoryProvider, 1)
        rewardDetailViewModelFactory = rewarddetail.RewardDetailViewModelFactory(rewardDetailUseCaseFactory)
        val couponDetailUseCaseFactory = coupondetail.CouponDetailUseCaseFactory(
            contextProvider,
            rewardsRepositoryProvider,
            stationFilterRepositoryProvider
        )
        couponDetailViewModelFactory = coupondetail.CouponDetailViewModelFactory(
            couponDetailUseCaseFactory,
            promotionManagerProvider,
            errorHandlerProvider
        )
        val tierOverviewUseCaseFactory =
            tieroverview.TierOverviewUseCaseFactory(rewardsRepositoryProvider, errorHandlerProvider)
        tierOverviewViewModelFactory = tieroverview.TierOverviewViewModelFactory(tierOverviewUseCaseFactory)
        challengeDetailsUseCaseFactory = challengedetails.ChallengeDetailsUseCaseFactory(rewardsRepositoryProvider)
        challengeDetailsViewModelFactory = challengedetails.ChallengeDetailsViewModelFactory(
            challengeDetailsUseCaseFactory as JavaxProvider<challengedetails.ChallengeDetailsUseCase>
        )
        val punchCardUseCaseFactory =
            punchcard.PunchCardUseCaseFactory(rewardsRepositoryProvider, errorHandlerProvider)
        punchCardViewModelFactory = punchcard.PunchCardViewModelFactory(punchCardUseCaseFactory, errorHandlerProvider)
        val consentUseCaseFactory = consent.ConsentUseCaseFactory(profileRepositoryProvider)
        consentViewModelFactory = consent.ConsentViewModelFactory(
            contextProvider,
            consentUseCaseFactory,
            errorHandlerProvider,
            eventTrackerProvider
        )
        val dornenoUseCaseFactory =
            dorneno.DornenoUseCaseFactory(profileRepositoryProvider, appStateRepositoryProvider)
        dornenoViewModelFactory = dorneno.DornenoViewModelFactory(dornenoUseCaseFactory)
        val startupUseCaseFactory = startup.StartupUseCaseFactory(remoteConfigRepositoryProvider)
        startupViewModelFactory =
            newpassword.NewPasswordViewModelFactory(startupUseCaseFactory, sessionManagerProvider)
        val mainUseCaseFactory = mainvm.MainUseCaseFactory(
            remoteConfigRepositoryProvider,
            profileRepositoryProvider,
            errorHandlerProvider
        )
        mainViewModelFactory = mainvm.MainViewModelFactory(mainUseCaseFactory, errorHandlerProvider)
        val unverifiedUseCaseFactory =
            unverified.UnverifiedUseCaseFactory(profileRepositoryProvider, appStateRepositoryProvider)
        unverifiedViewModelFactory = unverified.UnverifiedViewModelFactory(
            contextProvider,
            unverifiedUseCaseFactory,
            errorHandlerProvider
        )
        val profileConsentsUseCaseFactory = profileconsents.ProfileConsentsUseCaseFactory(profileRepositoryProvider)
        profileConsentsViewModelFactory = profileconsents.ProfileConsentsViewModelFactory(
            profileConsentsUseCaseFactory,
            errorHandlerProvider,
            contextProvider,
            eventTrackerProvider
        )
        val performanceTestApiProvider =
            DoubleCheck.provider(ProvidePerformanceTestApiFactory(networkModule, retrofitProvider))
        val performanceTestRepositoryProvider = DoubleCheck.provider(
            PerformanceTestRepositoryFactory(
                performanceTestApiProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                appStateRepositoryProvider,
                preferenceStoreProvider
            )
        )
        val performanceTestUseCaseFactory = performancetest.PerformanceTestUseCaseFactory(
            performanceTestRepositoryProvider,
            contextProvider,
            cardRepositoryProvider,
            rewardsRepositoryProvider,
            stationRepositoryProvider,
            profileRepositoryProvider
        )
        performanceTestViewModelFactory = app.performancetest.di.PerformanceTestViewModelFactory(performanceTestUseCaseFactory)
        val pushUseCaseFactory = push.PushUseCaseFactory(pushNotificationManagerProvider)
        pushViewModelFactory = push.PushViewModelFactory(pushUseCaseFactory)
        val performanceResultsUseCaseFactory =
            performanceresults.PerformanceResultsUseCaseFactory(performanceTestRepositoryProvider)
        performanceResultsViewModelFactory = performanceresults.PerformanceResultsViewModelFactory(
            performanceResultsUseCaseFactory,
            eventTrackerProvider
        )
        val surveyUseCaseFactory = survey.SurveyUseCaseFactory(profileRepositoryProvider)
        surveyViewModelFactory = promocode.PromoCodeFactory(surveyUseCaseFactory, 1)
        val deactivationUseCaseFactory = deactivation.DeactivationUseCaseFactory(profileRepositoryProvider)
        deactivationViewModelFactory =
            deactivation.DeactivationViewModelFactory(deactivationUseCaseFactory, eventTrackerProvider)
        rewardSummaryViewModelFactory = rewardsummary.RewardSummaryViewModelFactory(
            rewardsDataFactory as JavaxProvider<app.rewards.RewardsDataSource>
        )
        sessionInfoViewModelFactory = sessioninfo.SessionInfoFactory(sessionManagerProvider, 0)
        val quanoVikUseCaseFactory = quanovik.QuanoVikUseCaseFactory(profileRepositoryProvider)
        quanoVikViewModelFactory = quanovik.QuanoVikViewModelFactory(
            contextProvider,
            quanoVikUseCaseFactory,
            eventTrackerProvider
        )
        val pwgTrackingUseCaseFactory = pwgtracking.PwgTrackingUseCaseFactory(rewardsRepositoryProvider)
        pwgTrackingViewModelFactory = pwgtracking.PwgTrackingViewModelFactory(
            pwgTrackingUseCaseFactory,
            errorHandlerProvider,
            eventTrackerProvider
        )
        val pwgConsentUseCaseFactory =
            pwgconsent.PwgConsentUseCaseFactory(rewardsRepositoryProvider, profileRepositoryProvider)
        pwgConsentViewModelFactory = pwgconsent.PwgConsentViewModelFactory(
            pwgConsentUseCaseFactory,
            errorHandlerProvider,
            eventTrackerProvider,
            privacyManagerProvider
        )
        val scratchCardRepositoryProvider = DoubleCheck.provider(
            ScratchCardRepositoryFactory(
                loyaltyApiProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                appStateRepositoryProvider,
                preferenceStoreProvider
            )
        )
        val scratchCardUseCaseFactory =
            scratchcard.ScratchCardUseCaseFactory(scratchCardRepositoryProvider, rewardsRepositoryProvider)
        scratchCardViewModelFactory =
            scratchcard.ScratchCardViewModelFactory(scratchCardUseCaseFactory, errorHandlerProvider)
        registrationTrackingFactory = agencytracking.AgencyTrackingFactory(accountRepositoryProvider, 1)
        registrationRepositoryProvider = DoubleCheck.provider(
            RegistrationRepositoryFactory(
                errorHandlerProvider,
                pushNotificationManagerProvider,
                eventTrackerProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                appStateRepositoryProvider,
                preferenceStoreProvider
            )
        )
        registrationViewModelFactory = registration.RegistrationViewModelFactory(
            registrationRepositoryProvider,
            registrationTrackingFactory,
            appSettingsProvider,
            errorHandlerProvider,
            eventTrackerProvider,
            privacyManagerProvider,
            sessionManagerProvider
        )
        registrationMethodUseCaseFactory = registrationmethod.RegistrationMethodUseCaseFactory(accountRepositoryProvider)
        signInClientProvider =
            DoubleCheck.provider(manager.SignInClientFactory(moshiProvider, contextProvider, appSettingsProvider))
        val signInHandlerProvider =
            DoubleCheck.provider(manager.SignInHandlerFactory(signInClientProvider, appSettingsProvider))
        registrationMethodViewModelFactory = registrationmethod.RegistrationMethodViewModelFactory(
            signInHandlerProvider,
            registrationMethodUseCaseFactory,
            sessionManagerProvider
        )
        val loginUseCaseFactory = login.LoginUseCaseFactory(accountRepositoryProvider)
        loginViewModelFactory = login.LoginViewModelFactory(
            loginUseCaseFactory,
            eventTrackerProvider,
            errorHandlerProvider,
            appSettingsProvider,
            registrationRepositoryProvider,
            sessionManagerProvider,
            signInHandlerProvider
        )
        val passwordApiProvider = DoubleCheck.provider(ProvidePasswordApiFactory(networkModule, retrofitProvider))
        passwordRepositoryProvider = DoubleCheck.provider(
            PasswordRepositoryFactory(
                passwordApiProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                appStateRepositoryProvider,
                preferenceStoreProvider
            )
        )
        passwordResetUseCaseFactory =
            passwordreset.PasswordResetUseCaseFactory(passwordRepositoryProvider, accountRepositoryProvider)
        passwordResetViewModelFactory =
            passwordreset.PasswordResetViewModelFactory(passwordResetUseCaseFactory, eventTrackerProvider)
        val newPasswordUseCaseFactory =
            newpassword.NewPasswordUseCaseFactory(accountRepositoryProvider, passwordRepositoryProvider)
        newPasswordViewModelFactory = newpassword.NewPasswordViewModelFactory(newPasswordUseCaseFactory)
        val passwordChangeUseCaseFactory = passwordchange.PasswordChangeUseCaseFactory(passwordRepositoryProvider)
        passwordChangeViewModelFactory =
            passwordchange.PasswordChangeFactory(passwordChangeUseCaseFactory, appSettingsProvider, 0)
        val promoCodeUseCaseFactory = promocode.PromoCodeFactory(rewardsRepositoryProvider, 0)
        promoCodeViewModelFactory = promocode.PromoCodeViewModelFactory(promoCodeUseCaseFactory, contextProvider)
        val profileDetailsUseCaseFactory =
            profiledetails.ProfileDetailsUseCaseFactory(profileRepositoryProvider, rewardsRepositoryProvider)
        profileDetailsViewModelFactory = profiledetails.ProfileDetailsViewModelFactory(
            eventTrackerProvider,
            profileDetailsUseCaseFactory,
            errorHandlerProvider
        )
        val offersUseCaseFactory = offers.OffersFactory(rewardsRepositoryProvider, 0)
        offersViewModelFactory = offers.OffersViewModelFactory(offersUseCaseFactory, errorHandlerProvider)
        val historyUseCaseFactory = history.HistoryUseCaseFactory(rewardsRepositoryProvider)
        historyViewModelFactory = history.HistoryViewModelFactory(errorHandlerProvider, historyUseCaseFactory)
        val rewardHistoryUseCaseFactory = rewardhistory.RewardHistoryUseCaseFactory(rewardsRepositoryProvider)
        rewardHistoryViewModelFactory = ProvideProfileApiFactory(errorHandlerProvider, rewardHistoryUseCaseFactory)
        val goalsUseCaseFactory = goals.GoalsFactory(rewardsRepositoryProvider, 0)
        goalsViewModelFactory = goals.GoalsViewModelFactory(goalsUseCaseFactory, errorHandlerProvider)
        val checkYourBadgesUseCaseFactory = checkyourbadges.CheckYourBadgesUseCaseFactory(profileRepositoryProvider)
        checkYourBadgesViewModelFactory = checkyourbadges.CheckYourBadgesFactory(
            checkYourBadgesUseCaseFactory,
            errorHandlerProvider,
            eventTrackerProvider,
            0
        )
        val enrollmentUseCaseFactory =
            enrollment.EnrollmentUseCaseFactory(rewardsRepositoryProvider, profileRepositoryProvider)
        enrollmentViewModelFactory = enrollment.EnrollmentViewModelFactory(
            enrollmentUseCaseFactory,
            errorHandlerProvider,
            eventTrackerProvider,
            privacyManagerProvider
        )
        val agencyTrackingUseCaseFactory = agencytracking.AgencyTrackingFactory(rewardsRepositoryProvider, 0)
        agencyTrackingViewModelFactory = agencytracking.AgencyTrackingViewModelFactory(
            agencyTrackingUseCaseFactory,
            errorHandlerProvider,
            eventTrackerProvider
        )
        val missionsUseCaseFactory = missions.MissionsUseCaseFactory(rewardsRepositoryProvider)
        missionsViewModelFactory = missions.MissionsViewModelFactory(missionsUseCaseFactory)
        helpViewModelFactory = help.HelpViewModelFactory(errorHandlerProvider)
        val subscriptionApiProvider =
            DoubleCheck.provider(ProvideSubscriptionApiFactory(networkModule, retrofitProvider))
        subscriptionRepositoryProvider = DoubleCheck.provider(
            SubscriptionRepositoryFactory(
                paymentApiProvider,
                subscriptionApiProvider,
                loyaltyApiProvider,
                errorHandlerProvider,
                contextProvider,
                retrofitProvider,
                requestExecutorProvider,
                shareHelperProvider,
                appStateRepositoryProvider,
                preferenceStoreProvider
            )
        )
        val subscriptionDetailUseCaseFactory = subscriptiondetail.SubscriptionDetailUseCaseFactory(
            subscriptionRepositoryProvider,
            savedCardRepositoryProvider
        )
        subscriptionDetailViewModelFactory = subscriptiondetail.SubscriptionDetailViewModelFactory(
            errorHandlerProvider,
            eventTrackerProvider,
            subscriptionDetailUseCaseFactory,
            contextProvider
        )
        paymentHelperProvider = DoubleCheck.provider(PaymentHelperFactory(contextProvider))
        val subscriptionPurchaseUseCaseFactory = subscriptionpurchase.SubscriptionPurchaseUseCaseFactory(
            paymentHelperProvider,
            savedCardRepositoryProvider,
            subscriptionRepositoryProvider,
            contextProvider,
            appSettingsProvider,
            errorHandlerProvider
        )
        subscriptionPurchaseViewModelFactory = goals.GoalsFactory(subscriptionPurchaseUseCaseFactory, 1)
        val purchaseConfirmationUseCaseFactory =
            purchaseconfirmation.PurchaseConfirmationUseCaseFactory(savedCardRepositoryProvider)
        savedCardUseCaseFactory = offers.OffersFactory(savedCardRepositoryProvider, 1)
        purchaseConfirmationViewModelFactory = purchaseconfirmation.PurchaseConfirmationViewModelFactory(
            purchaseConfirmationUseCaseFactory,
            errorHandlerProvider,
            paymentHelperProvider,
            savedCardUseCaseFactory,
            contextProvider
        )
        val catalogUseCaseFactory = catalog.CatalogUseCaseFactory(rewardsRepositoryProvider)
        catalogViewModelFactory = catalog.CatalogViewModelFactory(eventTrackerProvider, catalogUseCaseFactory)
        val catalogDetailUseCaseFactory = catalogdetail.CatalogDetailUseCaseFactory(rewardsRepositoryProvider)
        catalogDetailViewModelFactory = catalogdetail.CatalogDetailViewModelFactory(catalogDetailUseCaseFactory)
        val partnersUseCaseFactory = partners.PartnersUseCaseFactory(rewardsRepositoryProvider)
        partnersViewModelFactory = partners.PartnersViewModelFactory(partnersUseCaseFactory, errorHandlerProvider)
        papIntroViewModelFactory = papintro.PapIntroViewModelFactory(errorHandlerProvider, eventTrackerProvider)
        papInfoViewModelFactory = papinfo.PapInfoViewModelFactory(eventTrackerProvider)
        setupStartViewModelFactory =
            setupstart.SetupStartViewModelFactory(errorHandlerProvider, setupFlowHelperProvider)
        paymentCardsUseCaseFactory = paymentcards.PaymentCardsUseCaseFactory(savedCardRepositoryProvider)
        setupCardsViewModelFactory = setupcards.SetupCardsViewModelFactory(
            paymentCardsUseCaseFactory,
            setupFlowHelperProvider,
            errorHandlerProvider,
            eventTrackerProvider,
            contextProvider
        )
        val addPaymentMethodUseCaseFactory =
            addpaymentmethod.AddPaymentMethodUseCaseFactory(fuelingRepositoryProvider)
        addPaymentMethodViewModelFactory = addpaymentmethod.AddPaymentMethodViewModelFactory(
            contextProvider,
            paymentHelperProvider,
            setupFlowHelperProvider,
            addPaymentMethodUseCaseFactory,
            eventTrackerProvider
        )
        paymentAndBillingUseCaseFactory = paymentandbilling.PaymentAndBillingUseCaseFactory(
            savedCardRepositoryProvider,
            profileRepositoryProvider
        )
        paymentAndBillingViewModelFactory = paymentandbilling.PaymentAndBillingViewModelFactory(
            paymentAndBillingUseCaseFactory as JavaxProvider<paymentandbilling.PaymentAndBillingUseCase>,
            appSettingsProvider,
            contextProvider,
            paymentHelperProvider,
            errorHandlerProvider,
            savedCardUseCaseFactory,
            eventTrackerProvider
        )
        paymentCardsViewModelFactory = paymentcards.PaymentCardsViewModelFactory(
            paymentCardsUseCaseFactory as JavaxProvider<paymentcards.PaymentCardsUseCase>,
            eventTrackerProvider,
            contextProvider
        )
        val checkLocationUseCaseFactory =
            passwordchange.PasswordChangeFactory(stationRepositoryProvider, contextProvider, 1)
        checkLocationViewModelFactory = checkyourbadges.CheckYourBadgesFactory(
            checkLocationUseCaseFactory,
            eventTrackerProvider,
            contextProvider,
            1
        )
        val taldeLioUseCaseFactory = taldelio.TaldeLioUseCaseFactory(fuelingRepositoryProvider)
        taldeLioViewModelFactory = taldelio.TaldeLioViewModelFactory(
            contextProvider,
            errorHandlerProvider,
            taldeLioUseCaseFactory,
            eventTrackerProvider
        )
        val garriMexUseCaseFactory = manager.PinStorageFactory(fuelingRepositoryProvider, 1)
        garriMexViewModelFactory = garrimex.GarriMexFactory(
            garriMexUseCaseFactory,
            errorHandlerProvider,
            eventTrackerProvider,
            0
        )
        val fuelingInfoUseCaseFactory =
            fuelinginfo.FuelingInfoUseCaseFactory(fuelingRepositoryProvider, errorHandlerProvider)
        fuelingInfoViewModelFactory = fuelinginfo.FuelingInfoViewModelFactory(
            fuelingInfoUseCaseFactory,
            errorHandlerProvider,
            eventTrackerProvider
        )
        val fuelingStatusUseCaseFactory = fuelingstatus.FuelingStatusUseCaseFactory(fuelingRepositoryProvider)
        fuelingStatusViewModelFactory = fuelingstatus.FuelingStatusViewModelFactory(fuelingStatusUseCaseFactory)
        val pinCreateUseCaseFactory = pincreate.PinCreateUseCaseFactory(savedCardRepositoryProvider)
        pinCreateViewModelFactory = pincreate.PinCreateViewModelFactory(
            pinStorageProvider,
            pinCreateUseCaseFactory,
            setupFlowHelperProvider,
            biometricHelperProvider,
            errorHandlerProvider,
            eventTrackerProvider
        )
        val pinUseCaseFactory = pin.PinUseCaseFactory(savedCardRepositoryProvider)
        pinViewModelFactory = pin.PinViewModelFactory(
            pinStorageProvider,
            errorHandlerProvider,
            pinUseCaseFactory,
            biometricHelperProvider
        )
        val pinChangeUseCaseFactory = pinchange.PinChangeUseCaseFactory(savedCardRepositoryProvider)
        pinChangeViewModelFactory = pinchange.PinChangeViewModelFactory(
            pinStorageProvider,
            errorHandlerProvider,
            pinChangeUseCaseFactory,
            biometricHelperProvider,
            eventTrackerProvider
        )
        val pinResetUseCaseFactory = pinreset.PinResetUseCaseFactory(savedCardRepositoryProvider)
        pinResetViewModelFactory = pinreset.PinResetViewModelFactory(
            pinStorageProvider,
            errorHandlerProvider,
            pinResetUseCaseFactory,
            biometricHelperProvider
        )
        val pinVerifyUseCaseFactory = pinverify.PinVerifyUseCaseFactory(savedCardRepositoryProvider)
        pinVerifyViewModelFactory = pinverify.PinVerifyViewModelFactory(
            pinStorageProvider,
            pinVerifyUseCaseFactory,
            biometricHelperProvider,
            errorHandlerProvider
        )
        pinSetupViewModelFactory = pinsetup.PinSetupViewModelFactory(
            setupFlowHelperProvider,
            pinStorageProvider,
            biometricHelperProvider,
            errorHandlerProvider,
            eventTrackerProvider
        )
        val fuelingReceiptUseCaseFactory = fuelingreceipt.FuelingReceiptUseCaseFactory(fuelingRepositoryProvider)
        fuelingReceiptViewModelFactory =
            fuelingreceipt.FuelingReceiptViewModelFactory(fuelingReceiptUseCaseFactory, eventTrackerProvider)
        val fuelingUseCaseFactory = fueling.FuelingUseCaseFactory(fuelingRepositoryProvider)
        fuelingProgressViewModelFactory = fuelingprogress.FuelingProgressViewModelFactory(
            eventTrackerProvider,
            contextProvider,
            errorHandlerProvider,
            fuelingUseCaseFactory
        )
        val transactionsUseCaseFactory = transactions.TransactionsUseCaseFactory(fuelingRepositoryProvider)
        transactionsViewModelFactory =
            transactions.TransactionsViewModelFactory(transactionsUseCaseFactory, eventTrackerProvider)
        val papOverviewUseCaseFactory = papoverview.PapOverviewUseCaseFactory(savedCardRepositoryProvider)
        papOverviewViewModelFactory = papoverview.PapOverviewViewModelFactory(
            contextProvider,
            paymentHelperProvider,
            papOverviewUseCaseFactory,
            errorHandlerProvider,
            savedCardUseCaseFactory,
            eventTrackerProvider
        )
        papSummaryViewModelFactory = garrimex.GarriMexFactory(
            eventTrackerProvider,
            contextProvider,
            errorHandlerProvider,
            1
        )
        val selectStoredCardUseCaseFactory = selectstoredcard.SelectStoredCardUseCaseFactory(
            paymentHelperProvider,
            appSettingsProvider,
            contextProvider,
            savedCardRepositoryProvider
        )
        selectStoredCardViewModelFactory = selectstoredcard.SelectStoredCardViewModelFactory(
            eventTrackerProvider,
            selectStoredCardUseCaseFactory,
            paymentHelperProvider,
            savedCardUseCaseFactory
        )
        val fuelAmountUseCaseFactory = ProvideContentLoaderFactory(fuelingRepositoryProvider, 1)
        fuelAmountViewModelFactory = fuelamount.FuelAmountViewModelFactory(
            fuelAmountUseCaseFactory,
            savedCardUseCaseFactory,
            eventTrackerProvider
        )
        val postPaymentUseCaseFactory = postpayment.PostPaymentUseCaseFactory(savedCardRepositoryProvider)
        postPaymentViewModelFactory = postpayment.PostPaymentViewModelFactory(
            fuelingUseCaseFactory,
            contextProvider,
            postPaymentUseCaseFactory,
            savedCardUseCaseFactory,
            paymentHelperProvider,
            errorHandlerProvider,
            eventTrackerProvider
        )
        val profileEditUseCaseFactory = profileedit.ProfileEditUseCaseFactory(profileRepositoryProvider, 0)
        profileEditViewModelFactory =
            profileedit.ProfileEditViewModelFactory(profileEditUseCaseFactory, eventTrackerProvider)

        // View model providers keyed by view model class.
        val viewModelMapBuilder = MapProviderFactory.builder<Class<*>, Any>(83)
        viewModelMapBuilder.put(sessionvm.SessionViewModel::class.java, sessionViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.dashboard.DashboardViewModel::class.java,
            dashboardViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.rewards.RewardsViewModel::class.java,
            rewardsViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.rewards.personalizedconsent.PersonalizedConsentViewModel::class.java,
            personalizedConsentViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.miletor.MileTorViewModel::class.java,
            mileTorViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.miletor.filter.MileTorFilterViewModel::class.java,
            stationFilterViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(stations.StationsViewModel::class.java, stationsViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.ProfileViewModel::class.java,
            profileViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(feed.FeedViewModel::class.java, feedViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.dashboard.stationprefilter.StationPrefilterViewModel::class.java,
            stationPrefilterViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            rewardlist.RewardListViewModel::class.java,
            rewardListViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            rewarddetail.RewardDetailViewModel::class.java,
            rewardDetailViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.coupondetail.CouponDetailViewModel::class.java,
            couponDetailViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.tier.overview.TierOverviewViewModel::class.java,
            tierOverviewViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.challenges.details.ChallengeDetailsViewModel::class.java,
            challengeDetailsViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.challenges.punchcard.PunchCardViewModel::class.java,
            punchCardViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.consent.ConsentViewModel::class.java,
            consentViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.controller.dorneno.DornenoViewModel::class.java,
            dornenoViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(startup.StartupViewModel::class.java, startupViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            hu.jalbenex.core.controller.main.MainViewModel::class.java,
            mainViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.unverified.UnverifiedViewModel::class.java,
            unverifiedViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.consents.ConsentsViewModel::class.java,
            profileConsentsViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.performancetest.PerformanceTestViewModel::class.java,
            performanceTestViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(push.PushViewModel::class.java, pushViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            performanceresults.PerformanceResultsViewModel::class.java,
            performanceResultsViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.survey.SurveyViewModel::class.java,
            surveyViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.deactivation.DeactivationViewModel::class.java,
            deactivationViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            rewardsummary.RewardSummaryViewModel::class.java,
            rewardSummaryViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            sessioninfo.SessionInfoViewModel::class.java,
            sessionInfoViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.quanovik.QuanoVikViewModel::class.java,
            quanoVikViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pwg.tracking.PwgTrackingViewModel::class.java,
            pwgTrackingViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pwg.consent.PwgConsentViewModel::class.java,
            pwgConsentViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.scratchcard.ScratchCardViewModel::class.java,
            scratchCardViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.authorization.registration.RegistrationViewModel::class.java,
            registrationViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodViewModel::class.java,
            registrationMethodViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.authorization.login.LoginViewModel::class.java,
            loginViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            passwordreset.PasswordResetViewModel::class.java,
            passwordResetViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel::class.java,
            newPasswordViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            passwordchange.PasswordChangeViewModel::class.java,
            passwordChangeViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeViewModel::class.java,
            promoCodeViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            profiledetails.ProfileDetailsViewModel::class.java,
            profileDetailsViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(offers.OffersViewModel::class.java, offersViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(history.HistoryViewModel::class.java, historyViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            rewardhistory.RewardHistoryViewModel::class.java,
            rewardHistoryViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(goals.GoalsViewModel::class.java, goalsViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesViewModel::class.java,
            checkYourBadgesViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            enrollment.EnrollmentViewModel::class.java,
            enrollmentViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.agency.tracking.AgencyTrackingViewModel::class.java,
            agencyTrackingViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(missions.MissionsViewModel::class.java, missionsViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(help.HelpViewModel::class.java, helpViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailViewModel::class.java,
            subscriptionDetailViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            subscriptionpurchase.SubscriptionPurchaseViewModel::class.java,
            subscriptionPurchaseViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseConfirmationViewModel::class.java,
            purchaseConfirmationViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(catalog.CatalogViewModel::class.java, catalogViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            catalogdetail.CatalogDetailViewModel::class.java,
            catalogDetailViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(partners.PartnersViewModel::class.java, partnersViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(papintro.PapIntroViewModel::class.java, papIntroViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(papinfo.PapInfoViewModel::class.java, papInfoViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            setupstart.SetupStartViewModel::class.java,
            setupStartViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            setupcards.SetupCardsViewModel::class.java,
            setupCardsViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod.AddPaymentMethodViewModel::class.java,
            addPaymentMethodViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingViewModel::class.java,
            paymentAndBillingViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            paymentcards.PaymentCardsViewModel::class.java,
            paymentCardsViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.checklocation.CheckLocationViewModel::class.java,
            checkLocationViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeViewModel::class.java,
            taldeLioViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.garrimex.GarriMexViewModel::class.java,
            garriMexViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            fuelinginfo.FuelingInfoViewModel::class.java,
            fuelingInfoViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            fuelingstatus.FuelingStatusViewModel::class.java,
            fuelingStatusViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.pin.create.CreatePinViewModel::class.java,
            pinCreateViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.pin.PinViewModel::class.java, pinViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(app.biometric.PinChangeViewModel::class.java, pinChangeViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(pinreset.PinResetViewModel::class.java, pinResetViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(pinverify.PinVerifyViewModel::class.java, pinVerifyViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(pinsetup.PinSetupViewModel::class.java, pinSetupViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            fuelingreceipt.FuelingReceiptViewModel::class.java,
            fuelingReceiptViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            fuelingprogress.FuelingProgressViewModel::class.java,
            fuelingProgressViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            transactions.TransactionsViewModel::class.java,
            transactionsViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.overview.OverviewViewModel::class.java,
            papOverviewViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            papsummary.PapSummaryViewModel::class.java,
            papSummaryViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardViewModel::class.java,
            selectStoredCardViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.mivofen.options.FuelAmountOptionsViewModel::class.java,
            fuelAmountViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.postpayment.PostPaymentViewModel::class.java,
            postPaymentViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.profileedit.ProfileEditViewModel::class.java,
            profileEditViewModelFactory as Provider<Any>
        )
        val viewModelMap = viewModelMapBuilder.build()
        viewModelFactoryProvider = DoubleCheck.provider(viewmodel.AppViewModelFactoryProvider(viewModelMap))
        loyaltyCardIntentFactory = ProvideLoyaltyCardIntentFactory(loyaltyCardModule, contextProvider)
        inAppMessageManagerProvider = DoubleCheck.provider(sessioninfo.SessionInfoFactory(inAppModule, 1))
        inAppMessageStoreProvider = DoubleCheck.provider(ProvideInAppMessageStoreFactory(inAppModule))
        inAppMessageCoordinatorProvider = DoubleCheck.provider(
            manager.InAppMessageCoordinatorFactory(
                inAppMessageStoreProvider,
                sessionManagerProvider,
                inAppMessageManagerProvider
            )
        )
        onboardingPagesFactory =
            ProvideOnboardingPagesFactory(onboardingModule, contextProvider, sessionManagerProvider)
        contentLoaderProvider = DoubleCheck.provider(ProvideContentLoaderFactory(contentModule, 0))
        tierResourcesProvider = DoubleCheck.provider(ProvideTierResourcesFactory(tierModule))
        tierFormatterFactory = ProvideTierFormatterFactory(tierModule)
    }

    override fun inject(fragment: PapPollingErrorFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: SignupSuccessFragment) {
        fragment.locationTracker = locationTrackerProvider.get()
        fragment.errorHandler = errorHandlerProvider.get()
        fragment.sessionManager = sessionManagerProvider.get()
        fragment.mainIntent = createMainIntent()
    }

    override fun inject(fragment: RewardsFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: AlreadyLinkedPlasticCardFragment) {
        fragment.errorHandler = errorHandlerProvider.get()
    }

    override fun inject(fragment: ConfirmPumpDialogFragment) {
        errorHandlerProvider.get()
        eventTrackerProvider.get()
    }

    override fun inject(activity: OnboardingActivity) {
        activity.errorHandler = errorHandlerProvider.get()
    }

    override fun inject(fragment: ErrorFragment) {
        fragment.errorHandler = errorHandlerProvider.get()
    }

    override fun viewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactoryProvider.get()
    }

    override fun inject(fragment: UnverifiedFragment) {
        val context = contextProvider.get()
        fragment.loyaltyCardIntent = Intent(context, LoyaltyCardActivity::class.java)
        fragment.mainIntent = createMainIntent()
    }

    override fun inject(fragment: PaymentFailedDialogFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: StationPrefilterFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: CompletedChallengesFragment) {
        fragment.contentLoader = contentLoaderProvider.get()
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: OnboardingFragment) {
        fragment.onboardingPages = DoubleCheck.lazy(onboardingPagesFactory)
        fragment.errorHandler = errorHandlerProvider.get()
    }

    override fun inject(fragment: UpdateFragment) {
        val context = contextProvider.get()
        fragment.loyaltyCardIntent = Intent(context, LoyaltyCardActivity::class.java)
        fragment.errorHandler = errorHandlerProvider.get()
    }

    override fun inject(fragment: CouponDetailFragment) {
        fragment.shareHelper = shareHelperProvider.get()
    }

    override fun inject(fragment: RecentActivityFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
        fragment.contentLoader = contentLoaderProvider.get()
    }

    override fun inject(view: promotionui.PromotionView) {
        view.promotionManager = promotionManagerProvider.get()
    }

    override fun inject(fragment: FuelingInfoErrorFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: hu.jalbenex.core.ui.rewards.BaseRewardsFragment<androidx.viewbinding.ViewBinding>) {
        fragment.eventTracker = eventTrackerProvider.get()
        fragment.contentLoader = contentLoaderProvider.get()
        fragment.shareHelper = shareHelperProvider.get()
        fragment.errorHandler = errorHandlerProvider.get()
    }

    override fun inject(service: FuelingPaymentService) {
        service.profileRepository = profileRepositoryProvider.get()
        service.errorHandler = errorHandlerProvider.get()
        service.eventTracker = eventTrackerProvider.get()
        service.paymentRepository = fuelingRepositoryProvider.get()
    }

    override fun inject(fragment: SurveyConsentFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: RegistrationMethodSelectorFragment) {
        fragment.signInClient = signInClientProvider.get()
    }

    override fun inject(fragment: TierOverviewFragment) {
        fragment.tierResources = tierResourcesProvider.get()
        fragment.tierFormatterProvider = tierFormatterFactory as JavaxProvider<tier.TierFormatter>
    }

    fun createSplashIntent(): Intent {
        val context = contextProvider.get()
        return Intent(context, SplashActivity::class.java)
    }

    fun createMainIntent(): Intent {
        val context = contextProvider.get()
        return Intent(context, MainActivity::class.java)
    }

    override fun inject(fragment: StationDetailsFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(activity: LoyaltyCardActivity) {
        activity.promotionManager = promotionManagerProvider.get()
        activity.errorHandler = errorHandlerProvider.get()
        activity.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(application: app.core.CoreApplication) {
        application.splashIntent = createSplashIntent()
        application.pushNotificationManager = pushNotificationManagerProvider.get()
        application.shareHelper = shareHelperProvider.get()
        application.errorHandler = errorHandlerProvider.get()
        application.appSettings = appSettingsProvider.get()
        application.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(activity: RootedActivity) {
        activity.errorHandler = errorHandlerProvider.get()
        activity.splashIntent = createSplashIntent()
    }

    override fun inject(activity: SplashActivity) {
        activity.errorHandler = errorHandlerProvider.get()
        activity.pushNotificationManager = pushNotificationManagerProvider.get()
        activity.eventTracker = eventTrackerProvider.get()
        activity.privacyManager = privacyManagerProvider.get()
        activity.mainIntent = createMainIntent()
    }

    override fun inject(fragment: ProfileFragment) {
        fragment.splashIntent = createSplashIntent()
        fragment.appSettings = appSettingsProvider.get()
        fragment.eventTracker = eventTrackerProvider.get()
        fragment.errorHandler = errorHandlerProvider.get()
    }

    override fun inject(fragment: MileTorFragment) {
        fragment.locationTracker = locationTrackerProvider.get()
        fragment.shareHelper = shareHelperProvider.get()
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: DashboardFragment) {
        fragment.locationTracker = locationTrackerProvider.get()
        fragment.errorHandler = errorHandlerProvider.get()
        fragment.pushNotificationManager = pushNotificationManagerProvider.get()
        fragment.shareHelper = shareHelperProvider.get()
        fragment.eventTracker = eventTrackerProvider.get()
        fragment.inAppMessageManager = inAppMessageManagerProvider.get()
        fragment.inAppMessageStore = inAppMessageStoreProvider.get()
        fragment.contentLoader = contentLoaderProvider.get()
        fragment.inAppMessageCoordinator = inAppMessageCoordinatorProvider.get()
    }

    override fun inject(fragment: ContactMainFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: UnableToReservePumpFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: PaymentAuthFailedDialogFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: ReferFriendFragment) {
        fragment.shareHelper = shareHelperProvider.get()
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: OngoingTransactionDialogFragment) {
        fragment.errorHandler = errorHandlerProvider.get()
    }

    override fun inject(fragment: BadgeOnboardingFragment) {
        fragment.errorHandler = errorHandlerProvider.get()
    }

    override fun inject(service: SubscriptionPaymentService) {
        service.profileRepository = profileRepositoryProvider.get()
        service.errorHandler = errorHandlerProvider.get()
        service.eventTracker = eventTrackerProvider.get()
        service.paymentRepository = subscriptionRepositoryProvider.get()
    }

    override fun inject(fragment: LocationServicesFragment) {
        fragment.pushNotificationManager = pushNotificationManagerProvider.get()
        fragment.eventTracker = eventTrackerProvider.get()
        fragment.mainIntent = createMainIntent()
    }

    override fun inject(activity: MainActivity) {
        activity.errorHandler = errorHandlerProvider.get()
        activity.promotionManager = promotionManagerProvider.get()
        activity.splashIntent = createSplashIntent()
        activity.loyaltyCardIntentProvider = loyaltyCardIntentFactory as JavaxProvider<Intent>
        activity.mainActivityHelper = main.MainActivityHelper()
        activity.networkStatusMonitor = networkStatusMonitorProvider.get()
        activity.inAppMessageCoordinator = inAppMessageCoordinatorProvider.get()
        activity.deviceManager = deviceManagerProvider.get()
        activity.eventTracker = eventTrackerProvider.get()
        activity.privacyManager = privacyManagerProvider.get()
        activity.preferenceStore = preferenceStoreProvider.get()
    }

    override fun inject(fragment: InboxFragment) {
        fragment.pushNotificationManager = pushNotificationManagerProvider.get()
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: LoginFragment) {
        fragment.signInClient = signInClientProvider.get()
        fragment.mainIntent = createMainIntent()
    }

    override fun inject(fragment: MileTorFilterFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: PersonalOffersDialogFragment) {
        fragment.contentLoader = contentLoaderProvider.get()
        fragment.eventTracker = eventTrackerProvider.get()
        fragment.promotionManager = promotionManagerProvider.get()
    }

    override fun inject(fragment: SurveyOptionsFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(service: SaveCardPaymentService) {
        service.profileRepository = profileRepositoryProvider.get()
        service.errorHandler = errorHandlerProvider.get()
        service.eventTracker = eventTrackerProvider.get()
        service.paymentRepository = savedCardRepositoryProvider.get()
    }

    override fun inject(fragment: PaymentMaintenanceDialogFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: SetupCompletedFragment) {
        fragment.errorHandler = errorHandlerProvider.get()
        eventTrackerProvider.get()
    }

    override fun inject(fragment: ConsentRequestDialogFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }
}
