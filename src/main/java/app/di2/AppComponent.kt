/*
 * Builds and holds the app's object graph by hand, in the style of a Dagger component. The init
 * block creates one provider per dependency. Most are wrapped in DoubleCheck so each yields one
 * shared instance, while view model, dashboard-data and rewards-data providers stay unscoped and
 * build a new object on every get(). Network objects flow from the Context and Moshi providers
 * through one OkHttpClient and one Retrofit into API interfaces, and then into repositories that
 * injectMembers finishes with shared helpers. A class-keyed map of view model providers feeds one
 * AppViewModelFactory. The inject overrides copy these objects into activities, fragments,
 * services and the application. TokenRefresher and AuthRepository each need the other, and a
 * DelegateFactory closes that loop during construction.
 */
package app.di2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.Provider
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
import app.di.ShortcutPublisher
import app.di.RefreshStateLiveData
import app.di.IntentHandlerFactory
import app.di.RateTheAppManager
import app.remote.PaymentRepository
import app.remote.PasswordRepository
import app.remote.SessionRepository
import app.remote.LoyaltyInteractor
import app.remote.PaymentInteractor
import app.remote.SubscriptionInteractor
import javax.inject.Provider as JavaxProvider
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The suppression covers the many `as Provider<...>` casts below, which the compiler cannot check
 * because generic type arguments are erased at runtime; a wrong cast would only fail later, where
 * the provided value is used.
 */
@Suppress("UNCHECKED_CAST")
class AppComponent(
    applicationModule: ContextModule,
    networkModule: ApiModule,
    val mainModule: MainModule,
    val splashModule: LifecycleScopes,
    moshiModule: NetworkModule,
    val mainActivityModule: PreferencesModule,
    val loyaltyCardModule: LoyaltyCardModule,
    inAppModule: CacheModule,
    contentModule: app.json.JsonConverter,
    tierModule: app.component.ServiceModule,
    sessionModule: ConfigModule,
    onboardingModule: app.resources.ResourceModule,
    promotionModule: app.mapping.ModelMapperModule
) : AppInjector() {
    /**
     * Holds the RemoteConfig singleton obtained through RemoteConfig.getInstance(). The
     * DoubleCheck wrapper calls getInstance() once and returns that cached result on every later
     * get().
     */
    val sessionManagerProvider: Provider<config.RemoteConfig>
    /**
     * Unscoped: every get() constructs a new MaintenanceViewModel, but all of them share the one
     * RemoteConfig from sessionManagerProvider.
     */
    val sessionViewModelFactory: Provider<app.login.MaintenanceViewModel>
    val contextProvider: Provider<Context>
    val applicationProvider: Provider<app.core.CoreApplication>
    val moshiProvider: Provider<com.squareup.moshi.Moshi>
    /**
     * A MainIntentProvider rather than a DoubleCheck wrapper. It is built eagerly from
     * contextProvider, so it must be assigned after contextProvider.
     */
    val mainConfigFactory: MainIntentProvider
    val deviceManagerProvider: Provider<ShortcutPublisher>
    /**
     * Despite its name, this field yields the shared storage.SecureStorage instance, built from
     * the application Context.
     */
    val locationTrackerProvider: Provider<storage.SecureStorage>
    val eventTrackerProvider: Provider<app.analytics2.HitBoxTracker>
    /**
     * Yields the single app.data.AppPreferences instance. This is the most widely used object in
     * the component: it reaches repositories, view models, activities, fragments and services.
     */
    val errorHandlerProvider: Provider<app.data.AppPreferences>
    val appSettingsProvider: Provider<LanguageManager>
    val okHttpClientProvider: Provider<okhttp3.OkHttpClient>
    val retrofitProvider: Provider<retrofit2.Retrofit>
    val loyaltyApiProvider: Provider<LoyaltyApi>
    val networkStatusMonitorProvider: Provider<RefreshStateLiveData>
    val accountApiProvider: Provider<app.network.api.AuthApi>
    /**
     * Declared as a DelegateFactory, not a plain Provider, so that it can be handed out before its
     * real source exists; init connects it to the TokenRefresher singleton once the account
     * repository provider has been created.
     */
    val requestExecutorProvider: DelegateFactory<app.di.TokenRefresher>
    val shareHelperProvider: Provider<RateTheAppManager>
    /**
     * Yields the LiveDataOwner singleton, which also becomes the logger of every repository passed
     * through injectMembers.
     */
    val preferenceStoreProvider: Provider<lifecycle.data.LiveDataOwner>
    val pushNotificationManagerProvider: Provider<app.di.MarketingCloudHelper>
    val biometricHelperProvider: Provider<app.di.CryptographyManagerHelper>
    val privacyManagerProvider: Provider<facebook.FacebookManager>
    val appStateRepositoryProvider: Provider<app.remote.SignOutHandler>
    val accountRepositoryProvider: Provider<app.remote.AuthRepository>
    val cardRepositoryProvider: Provider<app.remote.DashboardRepository>
    val stationApiProvider: Provider<app.network.api.MileTorApi>
    val stationRepositoryProvider: Provider<app.remote.MileTorInteractor>
    val stationFilterRepositoryProvider: Provider<app.remote.StationFilterInteractor>
    val remoteConfigRepositoryProvider: Provider<app.remote.AzureBlobCache>
    val paymentApiProvider: Provider<app.network.api.CorePaymentApi>
    val fuelingRepositoryProvider: Provider<PaymentRepository>
    val dashboardDataFactory: Provider<app.dashboard.actions.DashboardBlockFlattener>
    val savedCardRepositoryProvider: Provider<PaymentInteractor>
    val setupFlowHelperProvider: Provider<SetupFlowHelper>
    val dashboardViewModelFactory: Provider<hu.jalbenex.core.ui.dashboard.DashboardViewModel>
    val rewardsRepositoryProvider: Provider<LoyaltyInteractor>
    val profileRepositoryProvider: Provider<app.remote.CustomerInteractor>
    val rewardsDataFactory: Provider<app.rewards.RewardsDataSource>
    val promotionManagerProvider: Provider<fraud.FraudsterHelper>
    val rewardsViewModelFactory: Provider<hu.jalbenex.core.ui.rewards.RewardsViewModel>
    val pinStorageProvider: Provider<app.di.BiometricAuthenticationHelper>
    val registrationRepositoryProvider: Provider<SessionRepository>
    val signInClientProvider: Provider<app.di.ServiceContainer>
    val passwordRepositoryProvider: Provider<PasswordRepository>
    val subscriptionRepositoryProvider: Provider<SubscriptionInteractor>
    val paymentHelperProvider: Provider<PaymentHelper>
    /**
     * The single AppViewModelFactory. All four view model factory accessors of this component
     * return this same cached object.
     */
    val viewModelFactoryProvider: Provider<AppViewModelFactory>
    /**
     * Kept as the provider object itself, because MainActivity receives the provider rather than a
     * ready Intent.
     */
    val loyaltyCardIntentFactory: LoyaltyCardIntentProvider
    val inAppMessageManagerProvider: Provider<app.di.BooleanStateLiveData>
    val inAppMessageStoreProvider: Provider<app.di.MaintenanceCache>
    val inAppMessageCoordinatorProvider: Provider<app.di.MaintenanceConfigManager>
    /**
     * Unscoped. Every get() builds the three onboarding page models again from string and raw
     * resources.
     */
    val onboardingPagesFactory: Provider<List<app.onboarding2.OnboardingPresentationModel>>
    val contentLoaderProvider: Provider<app.adapters2.DelegateFactory>
    val tierResourcesProvider: Provider<hu.jalbenex.core.ui.tier.overview.TabLabelColorResolver>
    /**
     * Provides TierDetailsFragment objects. TierOverviewFragment receives this provider itself, so
     * it can ask for a fragment whenever it needs one.
     */
    val tierFormatterFactory: Provider<app.tier.TierDetailsFragment>

    /**
     * Order in this block matters only for eager reads. A constructor such as
     * MainIntentProvider(mainModule, contextProvider) reads its argument right now, so that field
     * must already be assigned. The Provider lambdas, by contrast, read fields only when get()
     * runs, which is after init has finished.
     */
    init {
        // The Context provider comes first because several eagerly built providers below take it
        // as a constructor argument, and almost every other lambda calls it.
        contextProvider = DoubleCheck.provider(CacheProvider(applicationModule) as Provider<Context>)
        // getInstance() is not called here. The lambda runs on the first get(), and DoubleCheck
        // keeps that result.
        sessionManagerProvider = DoubleCheck.provider(Provider { config.RemoteConfig.getInstance() })
        sessionViewModelFactory = Provider { app.login.MaintenanceViewModel(sessionManagerProvider.get()) }
        // The application object comes from the same applicationModule as the Context. Its only
        // use shown here is as an input to the OkHttpClient provider.
        applicationProvider = DoubleCheck.provider(StorageProvider(applicationModule) as Provider<app.core.CoreApplication>)
        moshiProvider = DoubleCheck.provider(MoshiProvider(moshiModule) as Provider<com.squareup.moshi.Moshi>)
        // Not wrapped in DoubleCheck, so whether repeated get() calls return the same Intent
        // depends on MainIntentProvider itself. Only deviceManagerProvider and
        // pushNotificationManagerProvider consume it here.
        mainConfigFactory = MainIntentProvider(mainModule, contextProvider)
        // ShortcutPublisher is created once and receives the main intent from mainConfigFactory at
        // that moment.
        deviceManagerProvider = DoubleCheck.provider(Provider { ShortcutPublisher(contextProvider.get(), mainConfigFactory.get()) })
        locationTrackerProvider = DoubleCheck.provider(Provider { storage.SecureStorage(contextProvider.get()) })
        eventTrackerProvider = DoubleCheck.provider(Provider { app.analytics2.HitBoxTracker(contextProvider.get()) })
        // AppPreferences depends on Moshi, SecureStorage and the HitBoxTracker. The first get()
        // therefore also creates those three singletons if they do not exist yet.
        errorHandlerProvider = DoubleCheck.provider(Provider {
            app.data.AppPreferences(moshiProvider.get(), locationTrackerProvider.get(), eventTrackerProvider.get())
        })
        appSettingsProvider = DoubleCheck.provider(Provider { LanguageManager(contextProvider.get(), locationTrackerProvider.get()) })
        // The OkHttpClient provider receives the other providers, not instances, so their objects
        // are created only when the client itself is first built.
        okHttpClientProvider = DoubleCheck.provider(
            OkHttpClientProvider(networkModule, applicationProvider, errorHandlerProvider, appSettingsProvider)
        )
        // Local because only Retrofit uses it. It turns the shared Moshi into the single converter
        // factory that Retrofit uses for request and response bodies.
        val jsonConverterProvider = DoubleCheck.provider(Provider { MoshiConverterFactory.create(moshiProvider.get()) })
        // The one Retrofit instance shared by every API interface and by every repository through
        // injectMembers. Its first get() also builds the OkHttpClient and Moshi.
        retrofitProvider = DoubleCheck.provider(Provider {
            retrofit2.Retrofit.Builder()
                .client(okHttpClientProvider.get())
                .baseUrl(contextProvider.get().getString(hu.jalbenex.core.R.string.url))
                .addConverterFactory(jsonConverterProvider.get())
                .build()
        })
        // LoyaltyApiProvider receives retrofitProvider, not a Retrofit instance, so Retrofit is
        // built only when the loyalty API is first requested.
        loyaltyApiProvider = DoubleCheck.provider(LoyaltyApiProvider(networkModule, retrofitProvider))
        networkStatusMonitorProvider = DoubleCheck.provider(ApiServiceProvider(networkModule) as Provider<RefreshStateLiveData>)
        accountApiProvider = DoubleCheck.provider(AuthApiProvider(networkModule, retrofitProvider))
        // An empty DelegateFactory. Dagger's DelegateFactory rejects get() until setDelegate has
        // been called. It is filled a few steps below, after the account repository provider
        // exists.
        requestExecutorProvider = DelegateFactory()
        // RateTheAppManager is created once, from AppPreferences and the Context. injectMembers
        // also assigns it to every repository as rateTheAppHandler.
        shareHelperProvider = DoubleCheck.provider(Provider { RateTheAppManager(errorHandlerProvider.get(), contextProvider.get()) })
        preferenceStoreProvider = DoubleCheck.provider(Provider { lifecycle.data.LiveDataOwner(contextProvider.get()) })
        // The MarketingCloudHelper singleton comes from IntentHandlerFactory, which receives the
        // Context, AppPreferences, LiveDataOwner and main-intent providers, not their instances.
        pushNotificationManagerProvider = DoubleCheck.provider(
            IntentHandlerFactory(
                contextProvider,
                errorHandlerProvider,
                preferenceStoreProvider,
                mainConfigFactory
            ) as Provider<app.di.MarketingCloudHelper>
        )
        // Reuses the provider held in app.di.ObjectFactory.SingletonHolder.instance. Wrapping it
        // in DoubleCheck makes every get() in this component return the first object created.
        biometricHelperProvider =
            DoubleCheck.provider(app.di.ObjectFactory.SingletonHolder.instance as Provider<app.di.CryptographyManagerHelper>)
        privacyManagerProvider = DoubleCheck.provider(Provider { facebook.FacebookManager(contextProvider.get()) })
        // SignOutHandler pulls in seven singletons. injectMembers assigns it to each repository as
        // logOutInteractor, so creating any repository also creates all seven.
        appStateRepositoryProvider = DoubleCheck.provider(Provider {
            app.remote.SignOutHandler(
                contextProvider.get(),
                locationTrackerProvider.get(),
                errorHandlerProvider.get(),
                pushNotificationManagerProvider.get(),
                biometricHelperProvider.get(),
                eventTrackerProvider.get(),
                privacyManagerProvider.get()
            )
        })
        // AuthRepository gets its AuthApi from the constructor and the rest through injectMembers.
        // There, its tokenRefreshHelper is only a lazy handle on requestExecutorProvider, which is
        // what keeps the cycle described next from recursing.
        accountRepositoryProvider = DoubleCheck.provider(Provider { injectMembers(app.remote.AuthRepository(accountApiProvider.get())) })
        // The request executor depends on the account repository, which itself needs the executor.
        val requestExecutor = DoubleCheck.provider(Provider {
            app.di.TokenRefresher(
                errorHandlerProvider.get(),
                networkStatusMonitorProvider.get(),
                accountRepositoryProvider.get(),
                appSettingsProvider.get()
            )
        })
        // Connects the empty DelegateFactory to the DoubleCheck'd TokenRefresher. From now on,
        // requestExecutorProvider.get() forwards to that one instance. Dagger allows only one
        // setDelegate call per DelegateFactory.
        DelegateFactory.setDelegate(requestExecutorProvider, requestExecutor)
        // DashboardRepository is built from the loyalty API and AppPreferences, and then goes
        // through injectMembers like every other repository here.
        cardRepositoryProvider = DoubleCheck.provider(Provider {
            injectMembers(app.remote.DashboardRepository(loyaltyApiProvider.get(), errorHandlerProvider.get()))
        })
        // retrofit.create returns a proxy implementing the MileTorApi interface. DoubleCheck keeps
        // a single proxy, so create is not called again for each repository or view model.
        stationApiProvider = DoubleCheck.provider(Provider { retrofitProvider.get().create(app.network.api.MileTorApi::class.java) })
        stationRepositoryProvider = DoubleCheck.provider(Provider {
            injectMembers(app.remote.MileTorInteractor(stationApiProvider.get()))
        })
        // StationFilterInteractor has no dependencies and skips injectMembers. It is still a
        // singleton, so the filter state it holds, if any, is shared by the dashboard, the MileTor
        // screens, the prefilter and coupon details.
        stationFilterRepositoryProvider = DoubleCheck.provider(Provider { app.remote.StationFilterInteractor() })
        // This RetrofitProvider is a second source of a service, built from the shared
        // OkHttpClient and Context but separate from retrofitProvider. Its get() runs only inside
        // the AzureBlobCache lambda, which DoubleCheck runs at most once.
        val configServiceFactory = RetrofitProvider(networkModule, okHttpClientProvider, contextProvider)
        remoteConfigRepositoryProvider = DoubleCheck.provider(Provider {
            app.remote.AzureBlobCache(configServiceFactory.get(), appSettingsProvider.get())
        })
        paymentApiProvider = DoubleCheck.provider(CorePaymentApiProvider(networkModule, retrofitProvider))
        // The fueling API proxy is local because only PaymentRepository needs it.
        // paymentApiProvider is a field because the saved-card and subscription repositories share
        // it.
        val fuelingApiProvider =
            DoubleCheck.provider(Provider { retrofitProvider.get().create(app.network.api.FuelingPaymentApi::class.java) })
        fuelingRepositoryProvider = DoubleCheck.provider(Provider {
            injectMembers(PaymentRepository(paymentApiProvider.get(), fuelingApiProvider.get()))
        })
        // Unscoped: each get() builds a new DashboardBlockFlattener, but from the same singleton
        // repositories, so two dashboard view models see the same repository instances.
        dashboardDataFactory = Provider {
            app.dashboard.actions.DashboardBlockFlattener(
                contextProvider.get(),
                cardRepositoryProvider.get(),
                stationRepositoryProvider.get(),
                stationFilterRepositoryProvider.get(),
                remoteConfigRepositoryProvider.get(),
                fuelingRepositoryProvider.get(),
                errorHandlerProvider.get()
            )
        }
        // The saved-card repository (PaymentInteractor) is the payment-method source for most of
        // the payment view models, the setup-flow helper and SaveCardPaymentService.
        savedCardRepositoryProvider = DoubleCheck.provider(Provider {
            injectMembers(PaymentInteractor(paymentApiProvider.get(), errorHandlerProvider.get()))
        })
        // SetupFlowHelper is a singleton. The PaymentInteractorHolder built inside this lambda is
        // therefore created only once, and it wraps the shared saved-card repository.
        setupFlowHelperProvider = DoubleCheck.provider(Provider {
            SetupFlowHelper(
                contextProvider.get(),
                setupflow.payment.PaymentInteractorHolder(savedCardRepositoryProvider.get()),
                errorHandlerProvider.get(),
                appSettingsProvider.get(),
                eventTrackerProvider.get()
            )
        })
        // Built eagerly from the splash module and contextProvider. Its get() runs each time a
        // DashboardViewModel is created.
        val splashIntentFactory = IntentSource(splashModule, contextProvider)
        // Unscoped. Each DashboardViewModel gets a new flattener from dashboardDataFactory, while
        // the other ten arguments are singletons or come from splashIntentFactory.
        // requestExecutorProvider.get() here resolves through the delegate set above.
        dashboardViewModelFactory = Provider {
            hu.jalbenex.core.ui.dashboard.DashboardViewModel(
                contextProvider.get(),
                dashboardDataFactory.get(),
                errorHandlerProvider.get(),
                locationTrackerProvider.get(),
                appSettingsProvider.get(),
                eventTrackerProvider.get(),
                setupFlowHelperProvider.get(),
                splashIntentFactory.get(),
                requestExecutorProvider.get(),
                deviceManagerProvider.get()
            )
        }
        // LoyaltyInteractor is the rewards repository. More view models depend on it than on any
        // other repository in the map below.
        rewardsRepositoryProvider = DoubleCheck.provider(Provider {
            injectMembers(LoyaltyInteractor(loyaltyApiProvider.get(), errorHandlerProvider.get()))
        })
        val profileApiProvider =
            DoubleCheck.provider(Provider { retrofitProvider.get().create(app.network.api.CustomerApi::class.java) })
        profileRepositoryProvider = DoubleCheck.provider(Provider {
            injectMembers(app.remote.CustomerInteractor(profileApiProvider.get(), errorHandlerProvider.get()))
        })
        // Unscoped like dashboardDataFactory. Each RewardsViewModel gets a new RewardsDataSource
        // built over the shared loyalty and customer repositories.
        rewardsDataFactory = Provider {
            app.rewards.RewardsDataSource(
                contextProvider.get(),
                rewardsRepositoryProvider.get(),
                profileRepositoryProvider.get(),
                errorHandlerProvider.get()
            )
        }
        // The single FraudsterHelper. It is also injected into MainActivity, LoyaltyCardActivity
        // and the RaltevexWarningDialog as raltevexHelper.
        promotionManagerProvider = DoubleCheck.provider(Provider { fraud.FraudsterHelper(errorHandlerProvider.get()) })
        rewardsViewModelFactory = Provider {
            hu.jalbenex.core.ui.rewards.RewardsViewModel(
                contextProvider.get(),
                rewardsDataFactory.get(),
                promotionManagerProvider.get(),
                errorHandlerProvider.get()
            )
        }
        pinStorageProvider = DoubleCheck.provider(Provider { app.di.BiometricAuthenticationHelper(contextProvider.get()) })
        // The customer-care API and its repository are local because only
        // ContactGetInTouchViewModel uses them.
        val feedApiProvider =
            DoubleCheck.provider(Provider { retrofitProvider.get().create(app.network.api.CustomerCareApi::class.java) })
        val feedRepositoryProvider = DoubleCheck.provider(Provider {
            injectMembers(app.remote.CustomerCareRepository(feedApiProvider.get()))
        })
        // The ElreLor API comes from its own provider class rather than a retrofit.create lambda.
        // The repository built from it serves both PerformanceTestViewModel and ElreLorViewModel.
        val performanceTestApiProvider =
            DoubleCheck.provider(ElreLorApiProvider(networkModule, retrofitProvider))
        val performanceTestRepositoryProvider = DoubleCheck.provider(Provider {
            injectMembers(app.remote.ElreLorRepository(performanceTestApiProvider.get()))
        })
        // LoyaltyRepository over the loyalty API is a second repository on the same API as
        // LoyaltyInteractor. Only ScratchCardModel uses it.
        val scratchCardRepositoryProvider = DoubleCheck.provider(Provider {
            injectMembers(app.remote.LoyaltyRepository(loyaltyApiProvider.get()))
        })
        // SessionRepository takes AppPreferences, the MarketingCloudHelper and the tracker, but no
        // API of its own. Network access reaches it only through the Retrofit assigned by
        // injectMembers.
        registrationRepositoryProvider = DoubleCheck.provider(Provider {
            injectMembers(SessionRepository(errorHandlerProvider.get(), pushNotificationManagerProvider.get(), eventTrackerProvider.get()))
        })
        signInClientProvider = DoubleCheck.provider(Provider {
            app.di.ServiceContainer(moshiProvider.get(), contextProvider.get(), appSettingsProvider.get())
        })
        // IdpSignInProvider wraps the ServiceContainer singleton and LanguageManager. It is shared
        // by the registration-method and login view models.
        val signInHandlerProvider = DoubleCheck.provider(Provider {
            app.di.IdpSignInProvider(signInClientProvider.get(), appSettingsProvider.get())
        })
        val passwordApiProvider = DoubleCheck.provider(PasswordApiProvider(networkModule, retrofitProvider))
        passwordRepositoryProvider = DoubleCheck.provider(Provider {
            injectMembers(PasswordRepository(passwordApiProvider.get()))
        })
        val subscriptionApiProvider = DoubleCheck.provider(Provider {
            retrofitProvider.get().create(app.network.api.SubscriptionPaymentApi::class.java)
        })
        // SubscriptionInteractor combines the core payment, subscription and loyalty APIs.
        // SubscriptionPaymentService and the subscription view models share this one instance.
        subscriptionRepositoryProvider = DoubleCheck.provider(Provider {
            injectMembers(
                SubscriptionInteractor(
                    paymentApiProvider.get(),
                    subscriptionApiProvider.get(),
                    loyaltyApiProvider.get(),
                    errorHandlerProvider.get()
                )
            )
        })
        paymentHelperProvider = DoubleCheck.provider(Provider { PaymentHelper(contextProvider.get()) })

        // View model providers keyed by view model class.
        val viewModelMapBuilder = MapProviderFactory.builder<Class<*>, Any>(74)
        // The first three entries reuse field providers. All other entries are lambdas written
        // inline, and none of the values is wrapped in DoubleCheck, so every lookup and get()
        // creates a new view model.
        viewModelMapBuilder.put(app.login.MaintenanceViewModel::class.java, sessionViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(hu.jalbenex.core.ui.dashboard.DashboardViewModel::class.java, dashboardViewModelFactory as Provider<Any>)
        viewModelMapBuilder.put(hu.jalbenex.core.ui.rewards.RewardsViewModel::class.java, rewardsViewModelFactory as Provider<Any>)
        // The pattern for most entries: the presenter or holder object is created inside the
        // lambda, so each view model owns a new one, while the repositories passed to it are
        // shared singletons.
        viewModelMapBuilder.put(hu.jalbenex.core.ui.rewards.personalizedconsent.PersonalizedConsentViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.rewards.personalizedconsent.PersonalizedConsentViewModel(consent.PersonalizedConsentPresenter(profileRepositoryProvider.get()), eventTrackerProvider.get(), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.miletor.MileTorViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.miletor.MileTorViewModel(contextProvider.get(), app.miletor.MileTorContext(stationFilterRepositoryProvider.get(), stationRepositoryProvider.get(), rewardsRepositoryProvider.get(), contextProvider.get()), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.miletor.filter.MileTorFilterViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.miletor.filter.MileTorFilterViewModel(stationfilter.StationFinderFilterPresenter(stationFilterRepositoryProvider.get(), stationRepositoryProvider.get()))
        })
        // Keys are not limited to ViewModel classes. Presenters such as StationDetailsPresenter
        // are registered the same way and are resolved through the same factory.
        viewModelMapBuilder.put(app.stationdetails.StationDetailsPresenter::class.java, Provider<Any> {
            app.stationdetails.StationDetailsPresenter(app.stationdetails.StationDetailsInteractorHolder(stationRepositoryProvider.get()))
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.profile.ProfileViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.profile.ProfileViewModel(profile.ProfileDependencies(contextProvider.get(), appStateRepositoryProvider.get(), profileRepositoryProvider.get(), rewardsRepositoryProvider.get(), savedCardRepositoryProvider.get(), errorHandlerProvider.get(), pinStorageProvider.get()), errorHandlerProvider.get(), biometricHelperProvider.get())
        })
        viewModelMapBuilder.put(app.contact.ContactGetInTouchViewModel::class.java, Provider<Any> {
            app.contact.ContactGetInTouchViewModel(contextProvider.get(), app.contact.ContactGetInTouchPresenter(feedRepositoryProvider.get()), errorHandlerProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.dashboard.stationprefilter.StationPrefilterViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.dashboard.stationprefilter.StationPrefilterViewModel(contextProvider.get(), app.stationfilter.prefilter.FilterInteractors(stationFilterRepositoryProvider.get(), stationRepositoryProvider.get()), locationTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.coupondetail.CouponDetailViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.coupondetail.CouponDetailViewModel(app.coupon2.CouponDependencies(contextProvider.get(), rewardsRepositoryProvider.get(), stationFilterRepositoryProvider.get()), promotionManagerProvider.get(), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.tier.overview.TierOverviewViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.tier.overview.TierOverviewViewModel(hu.jalbenex.core.ui.tier.overview.TierOverviewPresenter(rewardsRepositoryProvider.get(), errorHandlerProvider.get()))
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.challenges.details.ChallengeDetailsViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.challenges.details.ChallengeDetailsViewModel(app.challenge.ChallengeLoyaltyHolder(rewardsRepositoryProvider.get()))
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.challenges.punchcard.PunchcardViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.challenges.punchcard.PunchcardViewModel(app.punchcard.PunchcardRepository(rewardsRepositoryProvider.get(), errorHandlerProvider.get()), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.consent.PromotionsViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.consent.PromotionsViewModel(contextProvider.get(), app.consent.CustomerInteractorHolder(profileRepositoryProvider.get()), errorHandlerProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.controller.dorneno.DornenoViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.controller.dorneno.DornenoViewModel(app.dorneno.ConsentInteractors(profileRepositoryProvider.get(), appStateRepositoryProvider.get()))
        })
        // SplashViewModel reads remote configuration through AzureBlobCache and RemoteConfig.
        // Creating it therefore also triggers the separate RetrofitProvider behind AzureBlobCache
        // the first time.
        viewModelMapBuilder.put(splash.ui.SplashViewModel::class.java, Provider<Any> {
            splash.ui.SplashViewModel(splash.ui.SplashPresenter(remoteConfigRepositoryProvider.get()), sessionManagerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.controller.main.MainViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.controller.main.MainViewModel(app.main.CustomerDataChangeRepository(remoteConfigRepositoryProvider.get(), profileRepositoryProvider.get(), errorHandlerProvider.get()), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.unverified.UnverifiedViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.unverified.UnverifiedViewModel(contextProvider.get(), Rg.UnverifiedPresenter(profileRepositoryProvider.get()), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(signup.SignupSuccessViewModel::class.java, Provider<Any> {
            signup.SignupSuccessViewModel(profileRepositoryProvider.get(), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.profile.consents.ConsentsViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.profile.consents.ConsentsViewModel(app.consents.CustomerInteractorHolder(profileRepositoryProvider.get()), errorHandlerProvider.get(), contextProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.performancetest.PerformanceTestViewModel::class.java, Provider<Any> {
            // PerformanceTestPresenter takes five repositories at once. Creating this view model
            // forces all of them, and each one's injectMembers chain, to exist.
            hu.jalbenex.core.ui.performancetest.PerformanceTestViewModel(app.performancetest.di.PerformanceTestPresenter(contextProvider.get(), cardRepositoryProvider.get(), rewardsRepositoryProvider.get(), stationRepositoryProvider.get(), profileRepositoryProvider.get(), performanceTestRepositoryProvider.get()))
        })
        viewModelMapBuilder.put(inbox.InboxViewModel::class.java, Provider<Any> {
            inbox.InboxViewModel(inbox.InboxPresenter(pushNotificationManagerProvider.get()))
        })
        viewModelMapBuilder.put(elrelor.ElreLorViewModel::class.java, Provider<Any> {
            elrelor.ElreLorViewModel(eventTrackerProvider.get(), elrelor.ElreLorInteractorHolder(performanceTestRepositoryProvider.get()))
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.profile.survey.SurveyEditViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.profile.survey.SurveyEditViewModel(surveyedit.SurveyEditPresenter(profileRepositoryProvider.get()))
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.profile.deactivation.ProfileDeactivationViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.profile.deactivation.ProfileDeactivationViewModel(customer.CustomerViewModel(profileRepositoryProvider.get()), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(app.challenges.rewards.CompletedChallengesPresenter::class.java, Provider<Any> {
            // Builds its RewardsDataSource directly from the same four dependencies that
            // rewardsDataFactory uses. The result matches a fresh rewardsDataFactory.get(), and it
            // is not shared with RewardsViewModel.
            app.challenges.rewards.CompletedChallengesPresenter(app.rewards.RewardsDataSource(contextProvider.get(), rewardsRepositoryProvider.get(), profileRepositoryProvider.get(), errorHandlerProvider.get()))
        })
        viewModelMapBuilder.put(app.maintenance.MaintenanceViewModel::class.java, Provider<Any> {
            app.maintenance.MaintenanceViewModel(sessionManagerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.move.ui.profile.mobility.LinkMobilityAccountsViewModel::class.java, Provider<Any> {
            hu.jalbenex.move.ui.profile.mobility.LinkMobilityAccountsViewModel(profileRepositoryProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountViewModel::class.java, Provider<Any> {
            hu.jalbenex.move.ui.profile.mobility.linking.LinkMobilityAccountViewModel(app.mobility.linking.LinkingInteractors(profileRepositoryProvider.get(), rewardsRepositoryProvider.get()))
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.profile.quanovik.QuanoVikViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.profile.quanovik.QuanoVikViewModel(contextProvider.get(), plasticcard.QuanoVikPresenter(profileRepositoryProvider.get()), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.pwg.tracking.PrizeWinningGameTrackingViewModel(app.loyalty2.LoyaltyConsentHandler(rewardsRepositoryProvider.get()), errorHandlerProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pwg.consent.PrizeWinningGameConsentViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.pwg.consent.PrizeWinningGameConsentViewModel(app.quavitix.consent.ConsentInteractors(profileRepositoryProvider.get(), rewardsRepositoryProvider.get()), errorHandlerProvider.get(), eventTrackerProvider.get(), privacyManagerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.scratchcard.ScratchCardModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.scratchcard.ScratchCardModel(ui.scratchcard.ScratchcardInteractors(scratchCardRepositoryProvider.get(), rewardsRepositoryProvider.get()), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.authorization.registration.RegistrationViewModel::class.java, Provider<Any> {
            // Each registration view model gets its own new EncryptionUtil. The login,
            // change-password and new-password entries do the same.
            hu.jalbenex.core.ui.authorization.registration.RegistrationViewModel(registrationRepositoryProvider.get(), app.authorization.registration.AuthorizationInteractorHolder(accountRepositoryProvider.get()), appSettingsProvider.get(), errorHandlerProvider.get(), eventTrackerProvider.get(), privacyManagerProvider.get(), sessionManagerProvider.get(), app.di.EncryptionUtil())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.authorization.registrationmethod.RegistrationMethodViewModel(app.authorization.navigation.AuthorizationHolder(accountRepositoryProvider.get()), signInHandlerProvider.get(), sessionManagerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.authorization.login.LoginViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.authorization.login.LoginViewModel(app.login2.AuthorizationInteractorHolder(accountRepositoryProvider.get()), app.di.EncryptionUtil(), eventTrackerProvider.get(), errorHandlerProvider.get(), appSettingsProvider.get(), registrationRepositoryProvider.get(), sessionManagerProvider.get(), signInHandlerProvider.get())
        })
        viewModelMapBuilder.put(app.password.change.ChangePasswordViewModel::class.java, Provider<Any> {
            app.password.change.ChangePasswordViewModel(app.password.change.ChangePasswordPresenter(accountRepositoryProvider.get(), passwordRepositoryProvider.get()), app.di.EncryptionUtil(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.authorization.passwordreset.newpassword.NewPasswordViewModel(newpassword.NewPasswordPresenter(accountRepositoryProvider.get(), passwordRepositoryProvider.get()), app.di.EncryptionUtil())
        })
        viewModelMapBuilder.put(app.passwordreset.emailinput.EmailInputPresenter::class.java, Provider<Any> {
            app.passwordreset.emailinput.EmailInputPresenter(app.passwordreset.emailinput.PasswordResetRepository(passwordRepositoryProvider.get()), appSettingsProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeViewModel(promo.PromoCodePresenter(rewardsRepositoryProvider.get()), contextProvider.get())
        })
        viewModelMapBuilder.put(app.promotions.PromotionsListViewModel::class.java, Provider<Any> {
            app.promotions.PromotionsListViewModel(eventTrackerProvider.get(), app.promotions.PromotionsListPresenter(profileRepositoryProvider.get(), rewardsRepositoryProvider.get()), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(app.badges.BadgesViewModel::class.java, Provider<Any> {
            app.badges.BadgesViewModel(app.badges.BadgesPresenter(rewardsRepositoryProvider.get()), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(dradavex.DradaVexOptionDetailsPresenter::class.java, Provider<Any> {
            dradavex.DradaVexOptionDetailsPresenter(errorHandlerProvider.get(), dradavex.DradaVexOptionDetailsInteractor(rewardsRepositoryProvider.get()))
        })
        viewModelMapBuilder.put(stickers.RestoreStickersViewModel::class.java, Provider<Any> {
            stickers.RestoreStickersViewModel(loyaltyApiProvider.get())
        })
        viewModelMapBuilder.put(garnodex.GarnoDexDetailViewModel::class.java, Provider<Any> {
            garnodex.GarnoDexDetailViewModel(garnodex.GarnoDexPresenter(rewardsRepositoryProvider.get()), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesViewModel(app.ui.listener.CustomerPresenter(profileRepositoryProvider.get()), errorHandlerProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.agency.tracking.AgencyTrackingViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.agency.tracking.AgencyTrackingViewModel(agencytracking.AgencyTrackingPresenter(rewardsRepositoryProvider.get()), errorHandlerProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(agencyconsent.AgencyConsentViewModel::class.java, Provider<Any> {
            agencyconsent.AgencyConsentViewModel(rewardsRepositoryProvider.get(), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(subscriptions.SubscriptionsViewModel::class.java, Provider<Any> {
            subscriptions.SubscriptionsViewModel(rewardsRepositoryProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(recent.RecentActivityViewModel::class.java, Provider<Any> {
            recent.RecentActivityViewModel(rewardsRepositoryProvider.get())
        })
        viewModelMapBuilder.put(activitydetails.ActivityDetailsPresenter::class.java, Provider<Any> {
            activitydetails.ActivityDetailsPresenter(activitydetails.ActivityDetailsSource(rewardsRepositoryProvider.get()))
        })
        viewModelMapBuilder.put(app.subscription.onboarding.SubscriptionOnboardingViewModel::class.java, Provider<Any> {
            app.subscription.onboarding.SubscriptionOnboardingViewModel(errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.subscription.subscriptionDetail.SubscriptionDetailViewModel(errorHandlerProvider.get(), eventTrackerProvider.get(), app.subscription.clicks.SubscriptionDependencies(savedCardRepositoryProvider.get(), subscriptionRepositoryProvider.get()), contextProvider.get())
        })
        viewModelMapBuilder.put(app.subscription.EditSubscriptionViewModel::class.java, Provider<Any> {
            app.subscription.EditSubscriptionViewModel(app.subscription.EditSubscriptionPresenter(savedCardRepositoryProvider.get(), subscriptionRepositoryProvider.get(), contextProvider.get(), paymentHelperProvider.get(), appSettingsProvider.get(), errorHandlerProvider.get()))
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel::class.java, Provider<Any> {
            // PaymentPinChecker is created per view model from the shared saved-card repository.
            // Several payment entries below build their own checker in the same way.
            hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel(app.payment.methods.PaymentInteractorHolder(savedCardRepositoryProvider.get()), errorHandlerProvider.get(), paymentHelperProvider.get(), pin.state.PaymentPinChecker(savedCardRepositoryProvider.get()), contextProvider.get())
        })
        viewModelMapBuilder.put(app.minigame.factories.MinigamePresenter::class.java, Provider<Any> {
            app.minigame.factories.MinigamePresenter(app.minigame.factories.MinigameInteractor(rewardsRepositoryProvider.get()), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(app.setupflow.SetupFlowIntroViewModel::class.java, Provider<Any> {
            app.setupflow.SetupFlowIntroViewModel(errorHandlerProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(app.onboarding3.PapOnboardingViewModel::class.java, Provider<Any> {
            app.onboarding3.PapOnboardingViewModel(eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(app.setupflow2.SetupFlowLoader::class.java, Provider<Any> {
            app.setupflow2.SetupFlowLoader(errorHandlerProvider.get(), setupFlowHelperProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod.SetupFlowAddPaymentMethodViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.pap.setupflow.addpaymentmethod.SetupFlowAddPaymentMethodViewModel(contextProvider.get(), paymentHelperProvider.get(), setupFlowHelperProvider.get(), factories.SetupFlowAddPaymentMethodPresenter(fuelingRepositoryProvider.get()), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel(app.payment.factories.PaymentInteractors(savedCardRepositoryProvider.get(), profileRepositoryProvider.get()), appSettingsProvider.get(), contextProvider.get(), paymentHelperProvider.get(), errorHandlerProvider.get(), pin.state.PaymentPinChecker(savedCardRepositoryProvider.get()), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.checklocation.CheckLocationViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.pap.checklocation.CheckLocationViewModel(app.checklocation.MileTorDependencies(stationRepositoryProvider.get(), contextProvider.get()), eventTrackerProvider.get(), contextProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeViewModel(contextProvider.get(), errorHandlerProvider.get(), taldelio.FuelingInteractorHolder(fuelingRepositoryProvider.get()), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.garrimex.GarriMexViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.pap.garrimex.GarriMexViewModel(pap.PumpSelectionPresenter(fuelingRepositoryProvider.get()), errorHandlerProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(mivofen.MivoFenPresenter::class.java, Provider<Any> {
            mivofen.MivoFenPresenter(mivofen.MivoFenDependencies(fuelingRepositoryProvider.get(), errorHandlerProvider.get()), errorHandlerProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(app.ui.fueling.QuitFuelingPresenter::class.java, Provider<Any> {
            app.ui.fueling.QuitFuelingPresenter(app.ui.fueling.QuitFuelingHelper(fuelingRepositoryProvider.get()))
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.pin.create.PinCreateViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.pap.pin.create.PinCreateViewModel(pinStorageProvider.get(), pin.PinPaymentHolder(savedCardRepositoryProvider.get()), setupFlowHelperProvider.get(), biometricHelperProvider.get(), errorHandlerProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.pin.LanbeLixPresenter::class.java, Provider<Any> {
            hu.jalbenex.core.ui.pap.pin.LanbeLixPresenter(pinStorageProvider.get(), errorHandlerProvider.get(), pin.state.PinRepository(savedCardRepositoryProvider.get()), biometricHelperProvider.get())
        })
        viewModelMapBuilder.put(app.biometric.PinChangeViewModel::class.java, Provider<Any> {
            app.biometric.PinChangeViewModel(pinStorageProvider.get(), errorHandlerProvider.get(), app.biometric.PaymentInteractorHolder(savedCardRepositoryProvider.get()), biometricHelperProvider.get())
        })
        viewModelMapBuilder.put(app.pin.LanbeLixViewModel::class.java, Provider<Any> {
            app.pin.LanbeLixViewModel(pinStorageProvider.get(), app.pin.PinResetPresenter(savedCardRepositoryProvider.get()), biometricHelperProvider.get(), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(privarel.PrivaRelViewModel::class.java, Provider<Any> {
            privarel.PrivaRelViewModel(setupFlowHelperProvider.get(), pinStorageProvider.get(), biometricHelperProvider.get(), errorHandlerProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(evvalio.EvvaLioDetailViewModel::class.java, Provider<Any> {
            evvalio.EvvaLioDetailViewModel(evvalio.EvvaLioDetailPresenter(fuelingRepositoryProvider.get()), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(app.fueling.SummaryPresenter::class.java, Provider<Any> {
            app.fueling.SummaryPresenter(eventTrackerProvider.get(), contextProvider.get(), errorHandlerProvider.get(), pap.payment.FuelingPollingPresenter(fuelingRepositoryProvider.get()))
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.overview.FuelingOverviewViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.pap.overview.FuelingOverviewViewModel(contextProvider.get(), paymentHelperProvider.get(), fueling.navigation.PaymentController(savedCardRepositoryProvider.get()), errorHandlerProvider.get(), pin.state.PaymentPinChecker(savedCardRepositoryProvider.get()), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(billing.selection.SelectBillingAddressViewModel::class.java, Provider<Any> {
            billing.selection.SelectBillingAddressViewModel(eventTrackerProvider.get(), contextProvider.get(), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(app.billingaddress.BillingAddressController::class.java, Provider<Any> {
            app.billingaddress.BillingAddressController(app.billing.address.BillingAddressPresenter(savedCardRepositoryProvider.get()), setupFlowHelperProvider.get(), errorHandlerProvider.get(), eventTrackerProvider.get(), contextProvider.get())
        })
        viewModelMapBuilder.put(app.billing.address.BillingAddressPresenter2::class.java, Provider<Any> {
            app.billing.address.BillingAddressPresenter2(app.billing.address.BillingAddressPresenter(savedCardRepositoryProvider.get()), eventTrackerProvider.get(), contextProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardViewModel(eventTrackerProvider.get(), normevel.PaymentDependencies(paymentHelperProvider.get(), appSettingsProvider.get(), contextProvider.get(), savedCardRepositoryProvider.get()), paymentHelperProvider.get(), pin.state.PaymentPinChecker(savedCardRepositoryProvider.get()))
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel(app.fueling.nav.FuelingInteractorHolder(fuelingRepositoryProvider.get()), pin.state.PaymentPinChecker(savedCardRepositoryProvider.get()), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingPresenter::class.java, Provider<Any> {
            // The post-payment presenter and the overview view model below each get their own
            // FuelingPollingPresenter and PaymentMethodsFetcher, but both are built over the same
            // fueling and saved-card repositories.
            hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingPresenter(pap.payment.FuelingPollingPresenter(fuelingRepositoryProvider.get()), contextProvider.get(), of.PaymentMethodsFetcher(savedCardRepositoryProvider.get()), pin.state.PaymentPinChecker(savedCardRepositoryProvider.get()), paymentHelperProvider.get(), errorHandlerProvider.get(), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingOverviewViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingOverviewViewModel(pap.payment.FuelingPollingPresenter(fuelingRepositoryProvider.get()), contextProvider.get(), of.PaymentMethodsFetcher(savedCardRepositoryProvider.get()), pin.state.PaymentPinChecker(savedCardRepositoryProvider.get()), eventTrackerProvider.get(), paymentHelperProvider.get())
        })
        viewModelMapBuilder.put(hu.jalbenex.core.ui.profile.profileedit.ProfileEditViewModel::class.java, Provider<Any> {
            hu.jalbenex.core.ui.profile.profileedit.ProfileEditViewModel(app.profile.edit.ProfileEditPresenter(profileRepositoryProvider.get()), eventTrackerProvider.get())
        })
        viewModelMapBuilder.put(minigame.MinigameViewModel::class.java, Provider<Any> {
            minigame.MinigameViewModel(app.minigame.factories.MinigameInteractor(rewardsRepositoryProvider.get()), errorHandlerProvider.get())
        })
        viewModelMapBuilder.put(lanbelix.PinInputForUseBiometricsPresenter::class.java, Provider<Any> {
            lanbelix.PinInputForUseBiometricsPresenter(pinStorageProvider.get(), errorHandlerProvider.get(), lanbelix.PinPaymentChecker(savedCardRepositoryProvider.get()), biometricHelperProvider.get(), eventTrackerProvider.get())
        })
        // Freezes the map. No entries can be added after this, so a view model class missing from
        // the puts above cannot be created through this component's factory.
        val viewModelMap = viewModelMapBuilder.build()
        // The factory is created once with viewModelMap.get(), the map of class to Provider. The
        // values stay unscoped providers, so a cached factory still builds a new view model each
        // time it is asked.
        viewModelFactoryProvider = DoubleCheck.provider(Provider { AppViewModelFactory(viewModelMap.get()) })
        loyaltyCardIntentFactory = LoyaltyCardIntentProvider(loyaltyCardModule, contextProvider)
        // BooleanStateLiveData is a singleton. DashboardFragment receives the same object that
        // MaintenanceConfigManager is constructed with.
        inAppMessageManagerProvider = DoubleCheck.provider(Provider { app.di.BooleanStateLiveData() })
        inAppMessageStoreProvider = DoubleCheck.provider(Provider { app.di.MaintenanceCache() })
        // MaintenanceConfigManager combines RemoteConfig, the shared BooleanStateLiveData and
        // MaintenanceCache. MainActivity and DashboardFragment get the same instance.
        inAppMessageCoordinatorProvider = DoubleCheck.provider(Provider {
            app.di.MaintenanceConfigManager(
                sessionManagerProvider.get(),
                inAppMessageManagerProvider.get(),
                inAppMessageStoreProvider.get()
            )
        })
        // The Context is read once per get() and used for all three pages, so the texts follow
        // that Context's current resources.
        onboardingPagesFactory = Provider {
            val context = contextProvider.get()
            // Each element pairs a title resource with a subtitle resource. Order matters, because
            // zip aligns it position by position with the animation list below.
            listOf(
                hu.jalbenex.core.R.string.onboarding_page_loyalty_title to hu.jalbenex.core.R.string.onboarding_page_loyalty_subtitle,
                hu.jalbenex.core.R.string.onboarding_page_payment_title to hu.jalbenex.core.R.string.onboarding_page_payment_subtitle,
                hu.jalbenex.core.R.string.onboarding_page_rewards_title to hu.jalbenex.core.R.string.onboarding_page_rewards_subtitle
            ).zip(
                listOf(
                    hu.jalbenex.core.R.raw.onboarding_page_loyalty,
                    hu.jalbenex.core.R.raw.onboarding_page_payment,
                    hu.jalbenex.core.R.raw.onboarding_page_rewards
                )
            ).map { (texts, animation) ->
                app.onboarding2.OnboardingPresentationModel(
                    app.di.getTranslationByResId(texts.first, context, false),
                    animation,
                    app.di.getTranslationByResId(texts.second, context, false)
                )
            }
        }
        // The value is the app.adapters2.DelegateFactory object itself, so every get() returns the
        // same object. It is injected under several field names: delegateFactory, navigator and
        // presenter.
        contentLoaderProvider = DoubleCheck.provider(Provider { app.adapters2.DelegateFactory })
        tierResourcesProvider = DoubleCheck.provider(Provider { hu.jalbenex.core.ui.tier.overview.TabLabelColorResolver(contextProvider.get()) })
        // Not wrapped in DoubleCheck, so each get() returns whatever OfferServiceProvider
        // produces. That suits a provider of fragments, which usually must be new objects.
        tierFormatterFactory = OfferServiceProvider(tierModule) as Provider<app.tier.TierDetailsFragment>
    }

    override fun inject(fragment: PapPollingErrorFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    /**
     * Both SecureStorage and AppPreferences are shared singletons. The intent, however, is a new
     * Intent for MainActivity, created on each injection.
     */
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

    /**
     * All four view model factory accessors return the one AppViewModelFactory, so a screen gets
     * the same factory whichever accessor it uses.
     */
    override fun viewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactoryProvider.get()
    }

    override val viewModelFactory: ViewModelProvider.Factory
        get() = viewModelFactoryProvider.get()

    override fun activityDetailsViewModelFactory(): ViewModelProvider.Factory = viewModelFactoryProvider.get()

    override val bcmRewardsViewModelFactory: ViewModelProvider.Factory
        get() = viewModelFactoryProvider.get()

    override fun inject(dialog: raltevex.warning.RaltevexWarningDialog) {
        dialog.raltevexHelper = promotionManagerProvider.get()
    }

    override fun inject(fragment: UnverifiedFragment) {
        // Android's makeMainSelectorActivity builds an Intent that starts the main activity of an
        // app in the email category, letting the user open a mail app without composing a message.
        fragment.emailAppIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        fragment.returnIntent = createMainIntent()
    }

    override fun inject(fragment: PaymentFailedDialogFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: StationPrefilterFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: CompletedChallengesFragment) {
        // A new CompletedChallengesAdapterFactory is created for each injection and receives the
        // fragment itself, so it is tied to that fragment instance.
        fragment.presenter = app.challenges.rewards.CompletedChallengesAdapterFactory(fragment)
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: OnboardingFragment) {
        // DoubleCheck.lazy defers the onboardingPagesFactory call until the fragment first reads
        // the value, and then caches those three models for that Lazy. A later injection creates a
        // new Lazy, and with it new page models.
        fragment.onboardingPresentationModels = DoubleCheck.lazy(onboardingPagesFactory)
        fragment.tracker = errorHandlerProvider.get()
    }

    override fun inject(fragment: UpdateFragment) {
        val context = contextProvider.get()
        // The URI is built from the running app's own package name, so it always opens the listing
        // of whichever app is installed. For a package a.b the URI ends in details?id=a.b.
        fragment.updateIntent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=${context.packageName}"))
        fragment.persistentDataSource = errorHandlerProvider.get()
    }

    override fun inject(fragment: CouponDetailFragment) {
        fragment.rateTheAppHandler = shareHelperProvider.get()
    }

    override fun inject(fragment: RecentActivityFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
        // RecentActivityFragment receives the app.adapters2.DelegateFactory object as its
        // presenter.
        fragment.presenter = contentLoaderProvider.get()
    }

    override fun inject(fragment: FuelingInfoErrorFragment) {
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(fragment: hu.jalbenex.core.ui.pap.fuelinginfo.FuelingInfoFragment) {
        fragment.paymentRepository = fuelingRepositoryProvider.get()
    }

    /**
     * One method covers every BaseRewardsFragment subclass whatever its type argument. Each
     * subclass therefore receives the same four objects.
     */
    override fun beginInjection(fragment: hu.jalbenex.core.ui.rewards.BaseRewardsFragment<*>) {
        fragment.analyticsManager = eventTrackerProvider.get()
        fragment.navigator = contentLoaderProvider.get()
        fragment.rateTheAppManager = shareHelperProvider.get()
        fragment.persistentDataSource = errorHandlerProvider.get()
    }

    /**
     * The three payment services get the same customer repository, AppPreferences and tracker.
     * Only paymentRepository differs: this one gets PaymentRepository, SubscriptionPaymentService
     * gets SubscriptionInteractor, and SaveCardPaymentService gets the saved-card
     * PaymentInteractor.
     */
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
        fragment.tabLabelColorResolver = tierResourcesProvider.get()
        // The provider itself is assigned, not a fragment, so the overview can create tier detail
        // fragments later and as often as it needs.
        fragment.tierDetailsFragmentProvider = tierFormatterFactory
    }

    /** Sets the members every repository (BaseInteractor) is injected with. */
    private fun <T : app.remote.BaseInteractor> injectMembers(repository: T): T {
        // These six assignments run after the repository's constructor and before the lambda
        // returns. The DoubleCheck that called injectMembers therefore caches and hands out only
        // repositories whose members are all set.
        repository.context = contextProvider.get()
        // Every repository gets the shared Retrofit, on top of any API interface passed to its
        // constructor.
        repository.retroFit = retrofitProvider.get()
        // Must stay a Lazy. Calling requestExecutorProvider.get() here would build the
        // TokenRefresher, which needs the AuthRepository that may be the very repository being
        // finished, and that would recurse back into this call.
        repository.tokenRefreshHelper = DoubleCheck.lazy(requestExecutorProvider)
        repository.rateTheAppHandler = shareHelperProvider.get()
        // Assigning the SignOutHandler creates it, and with it the MarketingCloudHelper, the
        // cryptography helper and FacebookManager, the first time any repository is built.
        repository.logOutInteractor = appStateRepositoryProvider.get()
        repository.logger = preferenceStoreProvider.get()
        return repository
    }

    /**
     * Builds a new explicit Intent for SplashActivity on each call, so extras or flags added by
     * one caller never reach another.
     */
    fun createSplashIntent(): Intent {
        val context = contextProvider.get()
        return Intent(context, SplashActivity::class.java)
    }

    /**
     * Same rule as createSplashIntent: a new Intent for MainActivity on each call, built from the
     * application Context.
     */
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
        // The application receives its own splash Intent and five singletons. Injecting it creates
        // all of these singletons, including the whole AppPreferences chain, unless they already
        // exist.
        application.splashIntent = createSplashIntent()
        application.marketingCloudManager = pushNotificationManagerProvider.get()
        application.rateTheAppHandler = shareHelperProvider.get()
        application.persistentDataSource = errorHandlerProvider.get()
        application.languageManager = appSettingsProvider.get()
        application.appExecutor = eventTrackerProvider.get()
    }

    override fun inject(activity: RootedActivity) {
        activity.persistentDataSource = errorHandlerProvider.get()
        // RootedActivity gets a new splash Intent as pendingIntent, built by createSplashIntent.
        activity.pendingIntent = createSplashIntent()
    }

    override fun inject(activity: SplashActivity) {
        activity.persistentDataSource = errorHandlerProvider.get()
        activity.marketingCloudManager = pushNotificationManagerProvider.get()
        activity.analyticsManager = eventTrackerProvider.get()
        activity.facebookManager = privacyManagerProvider.get()
        // A new main Intent on each injection, so changes SplashActivity makes to it stay local to
        // that activity.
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

    /**
     * DashboardFragment receives eight objects. Of these, internetAvailableLiveData and
     * maintenanceConfigManager are linked, because the manager was constructed with that same
     * BooleanStateLiveData.
     */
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
        // Assigns the same AppViewModelFactory singleton that viewModelFactory() returns.
        fragment.viewModelFactory = viewModelFactoryProvider.get()
        fragment.analyticsManager = eventTrackerProvider.get()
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
        // SubscriptionPaymentService gets SubscriptionInteractor as its paymentRepository, in
        // contrast to the fueling and saved-card services.
        service.paymentRepository = subscriptionRepositoryProvider.get()
    }

    override fun inject(fragment: LocationServicesFragment) {
        fragment.marketingCloudManager = pushNotificationManagerProvider.get()
        fragment.analyticsManager = eventTrackerProvider.get()
        fragment.mainIntent = createMainIntent()
    }

    override fun inject(activity: MainActivity) {
        activity.persistentDataSource = errorHandlerProvider.get()
        activity.raltevexHelper = promotionManagerProvider.get()
        activity.splashIntent = createSplashIntent()
        // MainActivity gets the LoyaltyCardIntentProvider itself and can ask it for the loyalty
        // card intent when needed.
        activity.loyaltyCardIntent = loyaltyCardIntentFactory
        // A new BottomNavInitializer is created on each injection rather than shared.
        activity.bottomNavInitializer = navsetup.BottomNavInitializer()
        // tokenRefreshStateLiveData is the RefreshStateLiveData singleton that TokenRefresher was
        // also constructed with, so the activity observes the same object the refresher uses.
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
        // A new UploadAesRequestLambda is created for each injection and used as the fragment's
        // presenter.
        fragment.presenter = presentation.UploadAesRequestLambda()
        fragment.analyticsManager = eventTrackerProvider.get()
    }

    override fun inject(service: SaveCardPaymentService) {
        service.profileRepository = profileRepositoryProvider.get()
        service.errorHandler = errorHandlerProvider.get()
        service.eventTracker = eventTrackerProvider.get()
        // The saved-card PaymentInteractor is the same singleton that SetupFlowHelper and the
        // payment view models use.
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
