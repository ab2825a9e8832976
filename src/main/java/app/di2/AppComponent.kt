package app.di2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.Provider
import app.dashboard.actions.DashboardDebugFactory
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
import app.di.LanguageManager
import app.di.StorageFactory
import app.di.ShortcutPublisher
import app.di.ActivityIntentFactory
import manager.InAppMessageCoordinator
import manager.InAppMessageStore
import app.di.RefreshStateLiveData
import app.di.PaymentHelperFactory
import manager.PushNotificationManager
import app.di.IntentHandlerFactory
import app.di.PresenterFactory
import app.di.RateTheAppManager
import app.di.ContextRepositoryFactory
import app.remote.PaymentRepository
import repository.FuelingRepositoryFactory
import app.remote.PasswordRepository
import repository.PasswordRepositoryFactory
import repository.PerformanceTestRepositoryFactory
import app.remote.SessionRepository
import repository.RegistrationRepositoryFactory
import app.remote.LoyaltyInteractor
import app.remote.PaymentInteractor
import repository.SavedCardRepositoryFactory
import repository.ScratchCardRepositoryFactory
import repository.StationFilterRepository
import repository.StationFilterRepositoryFactory
import repository.StationRepository
import repository.StationRepositoryFactory
import app.remote.SubscriptionInteractor
import repository.SubscriptionRepositoryFactory
import app.rewards.LoyaltyRepositoryProvider
import app.rewards.RewardsViewModelProvider
import javax.inject.Provider as JavaxProvider

@Suppress("UNCHECKED_CAST")
class AppComponent(
    applicationModule: ContextModule,
    networkModule: ApiModule,
    val mainModule: MainModule,
    val splashModule: androidx.lifecycle.LifecycleScopes,
    moshiModule: NetworkModule,
    val mainActivityModule: MainActivityModule,
    val loyaltyCardModule: LoyaltyCardModule,
    promotionModule: PromotionModule,
    contentModule: contentconfig.ContentModule,
    tierModule: app.component.ServiceModule,
    sessionModule: ConfigModule,
    inAppModule: inapp.InAppModule,
    onboardingModule: onboarding.OnboardingModule
) : AppInjector {
    val sessionManagerProvider: Provider<session.SessionManager>
    val sessionViewModelFactory: sessionvm.SessionViewModelFactory
    val contextProvider: Provider<Context>
    val applicationProvider: Provider<app.core.CoreApplication>
    val moshiProvider: Provider<com.squareup.moshi.Moshi>
    val mainConfigFactory: MainIntentProvider
    val deviceManagerProvider: Provider<ShortcutPublisher>
    val locationTrackerProvider: Provider<location.LocationTracker>
    val eventTrackerProvider: Provider<app.analytics2.HitBoxTracker>
    val errorHandlerProvider: Provider<app.data.AppPreferences>
    val appSettingsProvider: Provider<LanguageManager>
    val okHttpClientProvider: Provider<okhttp3.OkHttpClient>
    val retrofitProvider: Provider<retrofit2.Retrofit>
    val loyaltyApiProvider: Provider<LoyaltyApi>
    val networkStatusMonitorProvider: Provider<RefreshStateLiveData>
    val accountApiProvider: Provider<app.network.api.AuthApi>
    val requestExecutorProvider: DelegateFactory<Any>
    val shareHelperProvider: Provider<RateTheAppManager>
    val preferenceStoreProvider: Provider<storage.PreferenceStore>
    val pushNotificationManagerProvider: Provider<PushNotificationManager>
    val biometricHelperProvider: Provider<manager.BiometricHelper>
    val privacyManagerProvider: Provider<privacy.PrivacyManager>
    val appStateRepositoryProvider: Provider<repository.AppStateRepository>
    val accountRepositoryProvider: Provider<app.remote.AuthRepository>
    val cardRepositoryProvider: Provider<app.remote.DashboardRepository>
    val stationApiProvider: Provider<app.network.api.MileTorApi>
    val stationRepositoryProvider: Provider<StationRepository>
    val stationFilterRepositoryProvider: Provider<StationFilterRepository>
    val remoteConfigRepositoryProvider: Provider<app.remote.AzureBlobCache>
    val paymentApiProvider: Provider<app.network.api.CorePaymentApi>
    val fuelingRepositoryProvider: Provider<PaymentRepository>
    val dashboardDataFactory: DashboardDebugFactory
    val savedCardRepositoryProvider: Provider<PaymentInteractor>
    val setupFlowHelperProvider: Provider<SetupFlowHelper>
    val dashboardViewModelFactory: DashboardViewModelFactory
    val rewardsRepositoryProvider: Provider<LoyaltyInteractor>
    val profileRepositoryProvider: Provider<app.remote.CustomerInteractor>
    val rewardsDataFactory: LoyaltyRepositoryProvider
    val promotionManagerProvider: Provider<promotion.PromotionManager>
    val rewardsViewModelFactory: RewardsViewModelProvider
    val personalizedConsentUseCaseFactory: personalizedconsent.PersonalizedConsentUseCaseFactory
    val personalizedConsentViewModelFactory: personalizedconsent.PersonalizedConsentViewModelFactory
    val mileTorViewModelFactory: app.miletor.MileTorPresenterFactory
    val stationFilterViewModelFactory: stationfilter.StationFilterViewModelFactory
    val stationsViewModelFactory: stations.StationsViewModelFactory
    val pinStorageProvider: Provider<manager.PinStorage>
    val profileViewModelFactory: profile.ProfilePresenterProvider
    val feedViewModelFactory: feed.FeedViewModelFactory
    val stationPrefilterViewModelFactory: stationprefilter.StationPrefilterViewModelFactory
    val rewardListViewModelFactory: rewardlist.RewardListViewModelFactory
    val rewardDetailViewModelFactory: rewarddetail.RewardDetailViewModelFactory
    val couponDetailViewModelFactory: app.coupon2.CouponViewModelProvider
    val tierOverviewViewModelFactory: tieroverview.TierOverviewViewModelFactory
    val challengeDetailsUseCaseFactory: challengedetails.ChallengeDetailsUseCaseFactory
    val challengeDetailsViewModelFactory: challengedetails.ChallengeDetailsViewModelFactory
    val punchCardViewModelFactory: app.punchcard.PunchcardViewModelProvider
    val consentViewModelFactory: app.consent.ConsentScreenProvider
    val dornenoViewModelFactory: dorneno.DornenoViewModelFactory
    val startupViewModelFactory: newpassword.NewPasswordViewModelFactory
    val mainViewModelFactory: mainvm.MainViewModelFactory
    val unverifiedViewModelFactory: unverified.UnverifiedViewModelFactory
    val profileConsentsViewModelFactory: profileconsents.ProfileConsentsViewModelFactory
    val performanceTestViewModelFactory: app.performancetest.di.PerformanceTestViewModelProvider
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
    val registrationRepositoryProvider: Provider<SessionRepository>
    val registrationViewModelFactory: registration.RegistrationViewModelFactory
    val registrationMethodUseCaseFactory: registrationmethod.RegistrationMethodUseCaseFactory
    val signInClientProvider: Provider<app.di.ServiceContainer>
    val registrationMethodViewModelFactory: registrationmethod.RegistrationMethodViewModelFactory
    val loginViewModelFactory: login.LoginViewModelFactory
    val passwordRepositoryProvider: Provider<PasswordRepository>
    val passwordResetUseCaseFactory: passwordreset.PasswordResetUseCaseFactory
    val passwordResetViewModelFactory: passwordreset.PasswordResetViewModelFactory
    val newPasswordViewModelFactory: newpassword.NewPasswordViewModelFactory
    val passwordChangeViewModelFactory: passwordchange.PasswordChangeFactory
    val promoCodeViewModelFactory: promocode.PromoCodeViewModelFactory
    val profileDetailsViewModelFactory: app.promotions.PromotionsPresenterFactory
    val offersViewModelFactory: offers.OffersViewModelFactory
    val historyViewModelFactory: history.HistoryViewModelFactory
    val rewardHistoryViewModelFactory: ProvideProfileApiFactory
    val goalsViewModelFactory: goals.GoalsViewModelFactory
    val checkYourBadgesViewModelFactory: checkyourbadges.CheckYourBadgesFactory
    val enrollmentViewModelFactory: enrollment.EnrollmentViewModelFactory
    val agencyTrackingViewModelFactory: agencytracking.AgencyTrackingViewModelFactory
    val missionsViewModelFactory: missions.MissionsViewModelFactory
    val helpViewModelFactory: help.HelpViewModelFactory
    val subscriptionRepositoryProvider: Provider<SubscriptionInteractor>
    val subscriptionDetailViewModelFactory: app.subscription.clicks.SubscriptionDetailPresenterProvider
    val paymentHelperProvider: Provider<PaymentHelper>
    val subscriptionPurchaseViewModelFactory: goals.GoalsFactory
    val savedCardUseCaseFactory: offers.OffersFactory
    val purchaseConfirmationViewModelFactory: purchaseconfirmation.PurchaseConfirmationViewModelFactory
    val catalogViewModelFactory: catalog.CatalogViewModelFactory
    val catalogDetailViewModelFactory: catalogdetail.CatalogDetailViewModelFactory
    val partnersViewModelFactory: partners.PartnersViewModelFactory
    val papIntroViewModelFactory: papintro.PapIntroViewModelFactory
    val papInfoViewModelFactory: papinfo.PapInfoViewModelFactory
    val setupStartViewModelFactory: app.setupflow2.SetupFlowFactory
    val paymentCardsUseCaseFactory: paymentcards.PaymentCardsUseCaseFactory
    val setupCardsViewModelFactory: setupcards.SetupCardsViewModelFactory
    val addPaymentMethodViewModelFactory: app.ui.factories.AddPaymentMethodProvider
    val paymentAndBillingUseCaseFactory: app.payment.factories.PaymentStateProvider
    val paymentAndBillingViewModelFactory: app.payment.factories.PaymentAndBillingViewModelProvider
    val paymentCardsViewModelFactory: paymentcards.PaymentCardsViewModelFactory
    val checkLocationViewModelFactory: checkyourbadges.CheckYourBadgesFactory
    val taldeLioViewModelFactory: taldelio.TaldeLioViewModelFactory
    val garriMexViewModelFactory: garrimex.GarriMexFactory
    val fuelingInfoViewModelFactory: fuelinginfo.FuelingInfoViewModelFactory
    val fuelingStatusViewModelFactory: app.ui.fueling.ViewModelFactory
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
    val fuelAmountViewModelFactory: app.fueling.nav.FuelOptionsFactory
    val postPaymentViewModelFactory: postpayment.PostPaymentViewModelFactory
    val profileEditViewModelFactory: app.profile.edit.ProfileEditViewModelProvider
    val viewModelFactoryProvider: Provider<viewmodel.AppViewModelFactory>
    val loyaltyCardIntentFactory: LoyaltyCardIntentProvider
    val inAppMessageManagerProvider: Provider<app.di.BooleanStateLiveData>
    val inAppMessageStoreProvider: Provider<InAppMessageStore>
    val inAppMessageCoordinatorProvider: Provider<InAppMessageCoordinator>
    val onboardingPagesFactory: ProvideOnboardingPagesFactory
    val contentLoaderProvider: Provider<app.adapters2.DelegateFactory>
    val tierResourcesProvider: Provider<tieroverview.TierResources>
    val tierFormatterFactory: OfferServiceProvider

    init {
        sessionManagerProvider = DoubleCheck.provider(ProvideSessionManagerFactory(sessionModule))
        sessionViewModelFactory = sessionvm.SessionViewModelFactory(sessionManagerProvider)
        contextProvider = DoubleCheck.provider(CacheProvider(applicationModule))
        applicationProvider = DoubleCheck.provider(StorageProvider(applicationModule))
        moshiProvider = DoubleCheck.provider(MoshiProvider(moshiModule))
        mainConfigFactory = MainIntentProvider(mainModule, contextProvider)
        deviceManagerProvider = DoubleCheck.provider(ActivityIntentFactory(contextProvider, mainConfigFactory))
        locationTrackerProvider =
            DoubleCheck.provider(location.LocationTrackerFactory(deviceManagerProvider, contextProvider))
        eventTrackerProvider = DoubleCheck.provider(agencytracking.AgencyTrackingFactory(contextProvider, 2))
        errorHandlerProvider = DoubleCheck.provider(
            checkyourbadges.CheckYourBadgesFactory(moshiProvider, locationTrackerProvider, eventTrackerProvider, 2)
        )
        appSettingsProvider = DoubleCheck.provider(StorageFactory(contextProvider, locationTrackerProvider))
        okHttpClientProvider = DoubleCheck.provider(
            OkHttpClientProvider(networkModule, applicationProvider, errorHandlerProvider, appSettingsProvider)
        )
        val jsonConverterProvider = DoubleCheck.provider(ProvideJsonConverterFactory(moshiModule, moshiProvider))
        retrofitProvider = DoubleCheck.provider(
            ProvideRetrofitFactory(networkModule, okHttpClientProvider, contextProvider, jsonConverterProvider)
        )
        loyaltyApiProvider = DoubleCheck.provider(LoyaltyApiProvider(networkModule, retrofitProvider))
        networkStatusMonitorProvider = DoubleCheck.provider(ApiServiceProvider(networkModule))
        accountApiProvider = DoubleCheck.provider(AuthApiProvider(networkModule, retrofitProvider))
        requestExecutorProvider = DelegateFactory()
        shareHelperProvider = DoubleCheck.provider(ContextRepositoryFactory(errorHandlerProvider, contextProvider))
        preferenceStoreProvider = DoubleCheck.provider(lifecycle.data.ContextPresenterFactory(contextProvider))
        pushNotificationManagerProvider = DoubleCheck.provider(
            IntentHandlerFactory(
                contextProvider,
                errorHandlerProvider,
                preferenceStoreProvider,
                mainConfigFactory
            )
        )
        biometricHelperProvider =
            DoubleCheck.provider(app.di.ObjectFactory.SingletonHolder.instance)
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
            PresenterFactory(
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
        val configServiceFactory = RetrofitProvider(networkModule, okHttpClientProvider, contextProvider)
        remoteConfigRepositoryProvider = DoubleCheck.provider(
            repository.RemoteConfigRepositoryFactory(configServiceFactory, appSettingsProvider)
        )
        paymentApiProvider = DoubleCheck.provider(CorePaymentApiProvider(networkModule, retrofitProvider))
        val fuelingApiProvider =
            DoubleCheck.provider(app.punchcard.PunchcardViewModelProvider(networkModule, retrofitProvider))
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
        dashboardDataFactory = DashboardDebugFactory(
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
        rewardsDataFactory = LoyaltyRepositoryProvider(
            contextProvider,
            rewardsRepositoryProvider,
            profileRepositoryProvider,
            errorHandlerProvider
        )
        promotionManagerProvider =
            DoubleCheck.provider(ProvidePromotionManagerFactory(promotionModule, errorHandlerProvider))
        rewardsViewModelFactory = RewardsViewModelProvider(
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
        val mileTorUseCaseFactory = app.miletor.MileTorDataFactory(
            stationFilterRepositoryProvider,
            stationRepositoryProvider,
            rewardsRepositoryProvider,
            contextProvider
        )
        mileTorViewModelFactory = app.miletor.MileTorPresenterFactory(
            contextProvider,
            mileTorUseCaseFactory,
            eventTrackerProvider
        )
        val stationFilterUseCaseFactory =
            stationfilter.StationFilterUseCaseFactory(stationFilterRepositoryProvider, stationRepositoryProvider)
        stationFilterViewModelFactory = stationfilter.StationFilterViewModelFactory(stationFilterUseCaseFactory)
        val stationsUseCaseFactory = stations.StationsUseCaseFactory(stationRepositoryProvider)
        stationsViewModelFactory = stations.StationsViewModelFactory(stationsUseCaseFactory)
        pinStorageProvider = DoubleCheck.provider(app.di.ContextAwareFactory(contextProvider, 0))
        val profileUseCaseFactory = profile.ProfileRepositoryProvider(
            pinStorageProvider,
            contextProvider,
            appStateRepositoryProvider,
            profileRepositoryProvider,
            rewardsRepositoryProvider,
            savedCardRepositoryProvider,
            errorHandlerProvider
        )
        profileViewModelFactory =
            profile.ProfilePresenterProvider(profileUseCaseFactory, errorHandlerProvider, biometricHelperProvider)
        val feedApiProvider = DoubleCheck.provider(app.punchcard.PunchcardRepositoryProvider(networkModule, retrofitProvider))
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
        val rewardDetailUseCaseFactory = app.profile.edit.ProfileDependencyProvider(rewardsRepositoryProvider, 1)
        rewardDetailViewModelFactory = rewarddetail.RewardDetailViewModelFactory(rewardDetailUseCaseFactory)
        val couponDetailUseCaseFactory = app.coupon2.CouponViewModelFactory(
            contextProvider,
            rewardsRepositoryProvider,
            stationFilterRepositoryProvider
        )
        couponDetailViewModelFactory = app.coupon2.CouponViewModelProvider(
            couponDetailUseCaseFactory,
            promotionManagerProvider,
            errorHandlerProvider
        )
        val tierOverviewUseCaseFactory =
            tieroverview.TierOverviewUseCaseFactory(rewardsRepositoryProvider, errorHandlerProvider)
        tierOverviewViewModelFactory = tieroverview.TierOverviewViewModelFactory(tierOverviewUseCaseFactory)
        challengeDetailsUseCaseFactory = challengedetails.ChallengeDetailsUseCaseFactory(rewardsRepositoryProvider)
        challengeDetailsViewModelFactory = challengedetails.ChallengeDetailsViewModelFactory(
            challengeDetailsUseCaseFactory as JavaxProvider<app.challenge.ChallengeLoyaltyHolder>
        )
        val punchCardUseCaseFactory =
            app.punchcard.PunchcardRepositoryProvider(rewardsRepositoryProvider, errorHandlerProvider)
        punchCardViewModelFactory = app.punchcard.PunchcardViewModelProvider(punchCardUseCaseFactory, errorHandlerProvider)
        val consentUseCaseFactory = app.consent.ConsentStateProviderFactory(profileRepositoryProvider)
        consentViewModelFactory = app.consent.ConsentScreenProvider(
            contextProvider,
            consentUseCaseFactory,
            errorHandlerProvider,
            eventTrackerProvider
        )
        val dornenoUseCaseFactory =
            dorneno.DornenoUseCaseFactory(profileRepositoryProvider, appStateRepositoryProvider)
        dornenoViewModelFactory = dorneno.DornenoViewModelFactory(dornenoUseCaseFactory)
        val startupUseCaseFactory = splash.ui.SplashPresenterFactory(remoteConfigRepositoryProvider)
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
            DoubleCheck.provider(ElreLorApiProvider(networkModule, retrofitProvider))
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
        val performanceTestUseCaseFactory = app.performancetest.di.PerformanceTestViewModelFactory(
            performanceTestRepositoryProvider,
            contextProvider,
            cardRepositoryProvider,
            rewardsRepositoryProvider,
            stationRepositoryProvider,
            profileRepositoryProvider
        )
        performanceTestViewModelFactory = app.performancetest.di.PerformanceTestViewModelProvider(performanceTestUseCaseFactory)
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
            DoubleCheck.provider(app.di.ApiClientFactory(moshiProvider, contextProvider, appSettingsProvider))
        val signInHandlerProvider =
            DoubleCheck.provider(app.di.ServiceBinderFactory(signInClientProvider, appSettingsProvider))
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
        val passwordApiProvider = DoubleCheck.provider(PasswordApiProvider(networkModule, retrofitProvider))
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
            app.promotions.PromotionsViewModelFactory(profileRepositoryProvider, rewardsRepositoryProvider)
        profileDetailsViewModelFactory = app.promotions.PromotionsPresenterFactory(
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
        val subscriptionDetailUseCaseFactory = app.subscription.clicks.SwitchListenerProvider(
            subscriptionRepositoryProvider,
            savedCardRepositoryProvider
        )
        subscriptionDetailViewModelFactory = app.subscription.clicks.SubscriptionDetailPresenterProvider(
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
            app.setupflow2.SetupFlowFactory(errorHandlerProvider, setupFlowHelperProvider)
        paymentCardsUseCaseFactory = paymentcards.PaymentCardsUseCaseFactory(savedCardRepositoryProvider)
        setupCardsViewModelFactory = setupcards.SetupCardsViewModelFactory(
            paymentCardsUseCaseFactory,
            setupFlowHelperProvider,
            errorHandlerProvider,
            eventTrackerProvider,
            contextProvider
        )
        val addPaymentMethodUseCaseFactory =
            app.ui.factories.HolderProvider(fuelingRepositoryProvider)
        addPaymentMethodViewModelFactory = app.ui.factories.AddPaymentMethodProvider(
            contextProvider,
            paymentHelperProvider,
            setupFlowHelperProvider,
            addPaymentMethodUseCaseFactory,
            eventTrackerProvider
        )
        paymentAndBillingUseCaseFactory = app.payment.factories.PaymentStateProvider(
            savedCardRepositoryProvider,
            profileRepositoryProvider
        )
        paymentAndBillingViewModelFactory = app.payment.factories.PaymentAndBillingViewModelProvider(
            paymentAndBillingUseCaseFactory as JavaxProvider<app.payment.factories.PaymentInteractors>,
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
        val garriMexUseCaseFactory = app.di.ContextAwareFactory(fuelingRepositoryProvider, 1)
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
        val fuelingStatusUseCaseFactory = app.ui.fueling.ViewModelProviderFactory(fuelingRepositoryProvider)
        fuelingStatusViewModelFactory = app.ui.fueling.ViewModelFactory(fuelingStatusUseCaseFactory)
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
        val fuelAmountUseCaseFactory = ScopedProvider(fuelingRepositoryProvider, 1)
        fuelAmountViewModelFactory = app.fueling.nav.FuelOptionsFactory(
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
        val profileEditUseCaseFactory = app.profile.edit.ProfileDependencyProvider(profileRepositoryProvider, 0)
        profileEditViewModelFactory =
            app.profile.edit.ProfileEditViewModelProvider(profileEditUseCaseFactory, eventTrackerProvider)

        // View model providers keyed by view model class.
        val viewModelMapBuilder = MapProviderFactory.builder<Class<*>, Any>(83)
        viewModelMapBuilder.put(app.login.MaintenanceViewModel::class.java, sessionViewModelFactory as Provider<Any>)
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
        viewModelMapBuilder.put(app.stationdetails.StationDetailsPresenter::class.java, stationsViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.ProfileViewModel::class.java,
            profileViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(app.contact.ContactGetInTouchViewModel::class.java, feedViewModelFactory as Provider<Any>)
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
            hu.jalbenex.core.ui.challenges.punchcard.PunchcardViewModel::class.java,
            punchCardViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.consent.PromotionsViewModel::class.java,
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
        viewModelMapBuilder.put(inbox.InboxViewModel::class.java, pushViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            performanceresults.PerformanceResultsViewModel::class.java,
            performanceResultsViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.survey.SurveyEditViewModel::class.java,
            surveyViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.deactivation.ProfileDeactivationViewModel::class.java,
            deactivationViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            app.challenges.rewards.CompletedChallengesPresenter::class.java,
            rewardSummaryViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            app.maintenance.MaintenanceViewModel::class.java,
            sessionInfoViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.quanovik.QuanoVikViewModel::class.java,
            quanoVikViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingViewModel::class.java,
            pwgTrackingViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pwg.consent.PrizeWinningGameConsentViewModel::class.java,
            pwgConsentViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.scratchcard.ScratchCardModel::class.java,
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
            app.password.change.ChangePasswordViewModel::class.java,
            passwordResetViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel::class.java,
            newPasswordViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            app.passwordreset.emailinput.EmailInputPresenter::class.java,
            passwordChangeViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeViewModel::class.java,
            promoCodeViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            app.promotions.PromotionsListViewModel::class.java,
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
        viewModelMapBuilder.put(app.subscription.onboarding.SubscriptionOnboardingViewModel::class.java, helpViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailViewModel::class.java,
            subscriptionDetailViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            app.subscription.EditSubscriptionViewModel::class.java,
            subscriptionPurchaseViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel::class.java,
            purchaseConfirmationViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(catalog.CatalogViewModel::class.java, catalogViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            catalogdetail.CatalogDetailViewModel::class.java,
            catalogDetailViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(partners.PartnersViewModel::class.java, partnersViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(app.setupflow.SetupFlowIntroViewModel::class.java, papIntroViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(app.onboarding3.PapOnboardingViewModel::class.java, papInfoViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            app.setupflow2.SetupFlowLoader::class.java,
            setupStartViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            setupcards.SetupCardsViewModel::class.java,
            setupCardsViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod.SetupFlowAddPaymentMethodViewModel::class.java,
            addPaymentMethodViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel::class.java,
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
            mivofen.MivoFenPresenter::class.java,
            fuelingInfoViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            app.ui.fueling.QuitFuelingPresenter::class.java,
            fuelingStatusViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.pin.create.PinCreateViewModel::class.java,
            pinCreateViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.pin.LanbeLixPresenter::class.java, pinViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(app.biometric.PinChangeViewModel::class.java, pinChangeViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(pinreset.PinResetViewModel::class.java, pinResetViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(app.pin.LanbeLixViewModel::class.java, pinVerifyViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(privarel.PrivaRelViewModel::class.java, pinSetupViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(
            fuelingreceipt.FuelingReceiptViewModel::class.java,
            fuelingReceiptViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            app.fueling.SummaryPresenter::class.java,
            fuelingProgressViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            transactions.TransactionsViewModel::class.java,
            transactionsViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.overview.FuelingOverviewViewModel::class.java,
            papOverviewViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            billing.selection.SelectBillingAddressViewModel::class.java,
            papSummaryViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardViewModel::class.java,
            selectStoredCardViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel::class.java,
            fuelAmountViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingPresenter::class.java,
            postPaymentViewModelFactory as Provider<Any>
        )
        viewModelMapBuilder.put(
            hu.jalbenex.core.ui.profile.profileedit.ProfileEditViewModel::class.java,
            profileEditViewModelFactory as Provider<Any>
        )
        val viewModelMap = viewModelMapBuilder.build()
        viewModelFactoryProvider = DoubleCheck.provider(viewmodel.AppViewModelFactoryProvider(viewModelMap))
        loyaltyCardIntentFactory = LoyaltyCardIntentProvider(loyaltyCardModule, contextProvider)
        inAppMessageManagerProvider = DoubleCheck.provider(sessioninfo.SessionInfoFactory(inAppModule, 1))
        inAppMessageStoreProvider = DoubleCheck.provider(ProvideInAppMessageStoreFactory(inAppModule))
        inAppMessageCoordinatorProvider = DoubleCheck.provider(
            app.di.ComponentFactory(
                inAppMessageStoreProvider,
                sessionManagerProvider,
                inAppMessageManagerProvider
            )
        )
        onboardingPagesFactory =
            ProvideOnboardingPagesFactory(onboardingModule, contextProvider, sessionManagerProvider)
        contentLoaderProvider = DoubleCheck.provider(ScopedProvider(contentModule, 0))
        tierResourcesProvider = DoubleCheck.provider(ProvideTierResourcesFactory(tierModule))
        tierFormatterFactory = OfferServiceProvider(tierModule)
    }

    override fun inject(fragment: PapPollingErrorFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: SignupSuccessFragment) {
        fragment.secureStorage = locationTrackerProvider.get()
        fragment.persistentDataSource = errorHandlerProvider.get()
        fragment.remoteConfig = sessionManagerProvider.get()
        fragment.intent = createMainIntent()
    }

    override fun inject(fragment: RewardsFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: AlreadyLinkedPlasticCardFragment) {
        fragment.persistentDataSource = errorHandlerProvider.get()
    }

    override fun inject(fragment: ConfirmPumpDialogFragment) {
        errorHandlerProvider.get()
        eventTrackerProvider.get()
    }

    override fun inject(activity: OnboardingActivity) {
        activity.persistentDataSource = errorHandlerProvider.get()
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
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: StationPrefilterFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: CompletedChallengesFragment) {
        fragment.contentLoader = contentLoaderProvider.get()
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: OnboardingFragment) {
        fragment.onboardingPresentationModels = DoubleCheck.lazy(onboardingPagesFactory)
        fragment.tracker = errorHandlerProvider.get()
    }

    override fun inject(fragment: UpdateFragment) {
        val context = contextProvider.get()
        fragment.updateIntent = Intent(context, LoyaltyCardActivity::class.java)
        fragment.persistentDataSource = errorHandlerProvider.get()
    }

    override fun inject(fragment: CouponDetailFragment) {
        fragment.rateTheAppHandler = shareHelperProvider.get()
    }

    override fun inject(fragment: RecentActivityFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
        fragment.presenter = contentLoaderProvider.get()
    }

    override fun inject(view: promotionui.PromotionView) {
        view.promotionManager = promotionManagerProvider.get()
    }

    override fun inject(fragment: FuelingInfoErrorFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: hu.jalbenex.core.ui.rewards.BaseRewardsFragment<androidx.viewbinding.ViewBinding>) {
        fragment.analyticsManager = eventTrackerProvider.get()
        fragment.navigator = contentLoaderProvider.get()
        fragment.rateTheAppManager = shareHelperProvider.get()
        fragment.persistentDataSource = errorHandlerProvider.get()
    }

    override fun inject(service: FuelingPaymentService) {
        service.profileRepository = profileRepositoryProvider.get()
        service.errorHandler = errorHandlerProvider.get()
        service.eventTracker = eventTrackerProvider.get()
        service.paymentRepository = fuelingRepositoryProvider.get()
    }

    override fun inject(fragment: SurveyConsentFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: RegistrationMethodSelectorFragment) {
        fragment.signInClient = signInClientProvider.get()
    }

    override fun inject(fragment: TierOverviewFragment) {
        fragment.tierResources = tierResourcesProvider.get()
        fragment.tierDetailsFragmentProvider = tierFormatterFactory as JavaxProvider<app.tier.TierDetailsFragment>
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
        fragment.hitBoxTracker = eventTrackerProvider.get()
    }

    override fun inject(activity: LoyaltyCardActivity) {
        activity.raltevexHelper = promotionManagerProvider.get()
        activity.persistentDataSource = errorHandlerProvider.get()
        activity.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(application: app.core.CoreApplication) {
        application.splashIntent = createSplashIntent()
        application.marketingCloudManager = pushNotificationManagerProvider.get()
        application.rateTheAppHandler = shareHelperProvider.get()
        application.persistentDataSource = errorHandlerProvider.get()
        application.languageManager = appSettingsProvider.get()
        application.appExecutor = eventTrackerProvider.get()
    }

    override fun inject(activity: RootedActivity) {
        activity.persistentDataSource = errorHandlerProvider.get()
        activity.pendingIntent = createSplashIntent()
    }

    override fun inject(activity: SplashActivity) {
        activity.persistentDataSource = errorHandlerProvider.get()
        activity.marketingCloudManager = pushNotificationManagerProvider.get()
        activity.analyticsManager = eventTrackerProvider.get()
        activity.facebookManager = privacyManagerProvider.get()
        activity.mainIntent = createMainIntent()
    }

    override fun inject(fragment: ProfileFragment) {
        fragment.splashIntent = createSplashIntent()
        fragment.languageManager = appSettingsProvider.get()
        fragment.analyticsManager = eventTrackerProvider.get()
        fragment.persistentDataSource = errorHandlerProvider.get()
    }

    override fun inject(fragment: MileTorFragment) {
        fragment.secureStorage = locationTrackerProvider.get()
        fragment.rateTheAppHandler = shareHelperProvider.get()
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: DashboardFragment) {
        fragment.secureStorage = locationTrackerProvider.get()
        fragment.appPreferences = errorHandlerProvider.get()
        fragment.marketingCloudManager = pushNotificationManagerProvider.get()
        fragment.rateTheAppHandler = shareHelperProvider.get()
        fragment.analyticsManager = eventTrackerProvider.get()
        fragment.internetAvailableLiveData = inAppMessageManagerProvider.get()
        fragment.delegateFactory = contentLoaderProvider.get()
        fragment.maintenanceConfigManager = inAppMessageCoordinatorProvider.get()
    }

    override fun inject(fragment: ContactMainFragment) {
        fragment.eventTracker = eventTrackerProvider.get()
    }

    override fun inject(fragment: UnableToReservePumpFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: PaymentAuthFailedDialogFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: ReferFriendFragment) {
        fragment.presenter = shareHelperProvider.get()
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: OngoingTransactionDialogFragment) {
        fragment.viewModelFactory = errorHandlerProvider.get()
    }

    override fun inject(fragment: BadgeOnboardingFragment) {
        fragment.persistentDataSource = errorHandlerProvider.get()
    }

    override fun inject(service: SubscriptionPaymentService) {
        service.profileRepository = profileRepositoryProvider.get()
        service.errorHandler = errorHandlerProvider.get()
        service.eventTracker = eventTrackerProvider.get()
        service.paymentRepository = subscriptionRepositoryProvider.get()
    }

    override fun inject(fragment: LocationServicesFragment) {
        fragment.presenter = pushNotificationManagerProvider.get()
        fragment.analyticsManager = eventTrackerProvider.get()
        fragment.mainIntent = createMainIntent()
    }

    override fun inject(activity: MainActivity) {
        activity.persistentDataSource = errorHandlerProvider.get()
        activity.raltevexHelper = promotionManagerProvider.get()
        activity.splashIntent = createSplashIntent()
        activity.loyaltyCardIntent = loyaltyCardIntentFactory as JavaxProvider<Intent>
        activity.bottomNavInitializer = main.MainActivityHelper()
        activity.tokenRefreshStateLiveData = networkStatusMonitorProvider.get()
        activity.maintenanceConfigManager = inAppMessageCoordinatorProvider.get()
        activity.shortcutHelper = deviceManagerProvider.get()
        activity.analyticsManager = eventTrackerProvider.get()
        activity.facebookManager = privacyManagerProvider.get()
        activity.liveDataOwner = preferenceStoreProvider.get()
    }

    override fun inject(fragment: InboxFragment) {
        fragment.marketingCloudManager = pushNotificationManagerProvider.get()
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: LoginFragment) {
        fragment.signInClient = signInClientProvider.get()
        fragment.mainIntent = createMainIntent()
    }

    override fun inject(fragment: MileTorFilterFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: PersonalOffersDialogFragment) {
        fragment.viewModelFactory = contentLoaderProvider.get()
        fragment.tracker = eventTrackerProvider.get()
        fragment.imageLoader = promotionManagerProvider.get()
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
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: SetupCompletedFragment) {
        fragment.persistentDataSource = errorHandlerProvider.get()
        eventTrackerProvider.get()
    }

    override fun inject(fragment: ConsentRequestDialogFragment) {
        fragment.factory = eventTrackerProvider.get()
    }
}
