// Stand-in for the loyalty programme's back end, which can't be had: an HTTP server on 127.0.0.1 (the port the
// base URL strings name) that keeps its customers, their tokens and their loyalty data in memory and answers the
// app's calls from that state, as JSON written by the app's own models and adapters.
package backend

import app.di2.MoshiProvider
import app.di2.NetworkModule
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.Error
import hu.jalbenex.core.data.network.model.auth.IdpRegisterUserDto
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInResultDto
import hu.jalbenex.core.data.network.model.auth.IdpType
import hu.jalbenex.core.data.network.model.auth.LoginResult
import hu.jalbenex.core.data.network.model.auth.LoginUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.PublicKeyResponse
import hu.jalbenex.core.data.network.model.auth.RegisterUserDto
import hu.jalbenex.core.data.network.model.auth.RegisterUserNativeRequest
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import hu.jalbenex.core.data.network.model.auth.TokenRefreshRequest
import hu.jalbenex.core.data.network.model.customer.Consent
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.data.network.model.customer.EmployeeStatus
import hu.jalbenex.core.data.network.model.customercare.PostCustomerCareRequest
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.data.network.model.customer.PatchCustomerDefaultPaymentCardIdRequest
import hu.jalbenex.core.data.network.model.customer.PatchCustomerProfileRequest
import hu.jalbenex.core.data.network.model.customer.FeatureFlag
import hu.jalbenex.core.data.network.model.customer.LoyaltyCardType
import hu.jalbenex.core.data.network.model.customer.MobilityLinkStatus
import hu.jalbenex.core.data.network.model.payment.SubscriptionPaymentRequest
import hu.jalbenex.core.data.network.model.subscription.SubscriptionModificationRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionBillingAddressRequest
import hu.jalbenex.core.data.network.model.subscription.UpdateSubscriptionPaymentMethodRequest
import hu.jalbenex.core.domain.model.subscription.AlertBannerType
import hu.jalbenex.core.domain.model.subscription.SubscriptionBillingDetails
import hu.jalbenex.core.domain.model.subscription.SubscriptionInstance
import hu.jalbenex.core.domain.model.subscription.SubscriptionInstanceStatus
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem
import hu.jalbenex.core.data.network.model.loyalty.PlugeeRegistrationRequest
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardChangeResponse
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardRequest
import hu.jalbenex.core.data.network.model.customer.loyaltycard.LoyaltyCardStatus
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.customer.CustomerFraudLevel
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexCodeType
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexResponse
import hu.jalbenex.core.data.network.model.loyalty.telletix.GarnoDexStatus
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixPromoCodeRequest
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixPromoCodeResponse
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixResponse
import hu.jalbenex.core.data.network.model.customer.CustomerStatus
import hu.jalbenex.core.data.network.model.customer.ModifySurveyItemRequest
import hu.jalbenex.core.data.network.model.loyalty.badges.BadgeItemResponse
import hu.jalbenex.core.data.network.model.loyalty.badges.BadgeResponse
import hu.jalbenex.core.data.network.model.customer.SurveyItemResponse
import hu.jalbenex.core.data.network.model.customer.SurveyItemValue
import hu.jalbenex.core.data.network.model.customer.SurveyResponse
import hu.jalbenex.core.data.network.model.customer.SurveyStatus
import hu.jalbenex.core.data.network.model.dashboard.DashboardBlock
import hu.jalbenex.core.data.network.model.elrelor.RMSAnswerRequest
import hu.jalbenex.core.data.network.model.elrelor.RMSMetadataResponse
import hu.jalbenex.core.data.network.model.dashboard.DashboardResponse
import hu.jalbenex.core.data.network.model.dashboard.NewsResponseItem
import hu.jalbenex.core.data.network.model.loyalty.ScratchCardRequest
import hu.jalbenex.core.data.network.model.loyalty.PreFilterResponseV1
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ScratchCard
import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.BenefitTag
import hu.jalbenex.core.data.network.model.loyalty.BenefitType
import hu.jalbenex.core.data.network.model.loyalty.CouponStatus
import hu.jalbenex.core.data.network.model.loyalty.StationIdsForCouponResponse
import hu.jalbenex.core.data.network.model.loyalty.Sticker
import hu.jalbenex.core.data.network.model.loyalty.StickerRedeemRequest
import hu.jalbenex.core.data.network.model.loyalty.LoyaltyMemberResponse
import hu.jalbenex.core.data.network.model.loyalty.PointsResponse
import hu.jalbenex.core.data.network.model.loyalty.StaticTierBenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.TierResponse
import hu.jalbenex.core.data.network.model.loyalty.Tierometer
import hu.jalbenex.core.data.network.model.loyalty.TierometerInfo
import hu.jalbenex.core.data.network.model.loyalty.activity.ActionId
import hu.jalbenex.core.data.network.model.loyalty.activity.ActivityType
import hu.jalbenex.core.data.network.model.loyalty.activity.LoyaltyActivityDetailsResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.LoyaltyActivityResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.TransactionItem
import hu.jalbenex.core.data.network.model.loyalty.activity.TransactionResponse
import hu.jalbenex.core.data.network.model.loyalty.activity.UnitType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.AgencyGame
import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame
import hu.jalbenex.core.data.network.model.loyalty.minigame.EngageMinigameRequest
import hu.jalbenex.core.data.network.model.loyalty.campaigns.Campaign
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignConsentRequest
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignCreationRequest
import hu.jalbenex.core.data.network.model.loyalty.campaigns.PrizeWinningGame
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignResponse
import hu.jalbenex.core.data.network.model.miletor.Station
import hu.jalbenex.core.data.network.model.miletor.StationMetadata
import hu.jalbenex.core.data.network.model.miletor.StationsRequest
import hu.jalbenex.core.data.network.model.miletor.StationsResponse
import hu.jalbenex.core.data.network.model.miletor.distancematrix.Distance
import hu.jalbenex.core.data.network.model.miletor.distancematrix.DistanceMatrixElement
import hu.jalbenex.core.data.network.model.miletor.distancematrix.DistanceMatrixRow
import hu.jalbenex.core.data.network.model.miletor.distancematrix.Duration
import hu.jalbenex.core.data.network.model.miletor.distancematrix.MileTorOnRouteDistanceResponse
import hu.jalbenex.core.data.network.model.loyalty.ExternalPromoCodeRequest
import hu.jalbenex.core.data.network.model.password.NativePasswordChangeDto
import hu.jalbenex.core.data.network.model.password.NativePasswordResetDto
import hu.jalbenex.core.domain.model.profile.ProfileBlockName
import hu.jalbenex.core.data.network.model.password.NativePasswordResetInitDto
import hu.jalbenex.core.data.network.model.payment.OngoingTransactionResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.data.network.model.payment.CompanyResponse
import hu.jalbenex.core.data.network.model.payment.ChangePinRequest
import hu.jalbenex.core.data.network.model.payment.CheckPinResponse
import hu.jalbenex.core.data.network.model.payment.DisableRequest
import hu.jalbenex.core.data.network.model.payment.DisableResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.data.network.model.payment.PaymentsRequest
import hu.jalbenex.core.data.network.model.payment.PostpaidGWRequest
import hu.jalbenex.core.data.network.model.payment.TransactionPaymentRequest
import hu.jalbenex.core.data.network.model.payment.TransactionPostpaidResponse
import hu.jalbenex.core.domain.model.pap.garrimex.Pump
import hu.jalbenex.core.data.network.model.payment.FuelingAmountResponse
import hu.jalbenex.core.data.network.model.payment.FuelTransactionState
import hu.jalbenex.core.data.network.model.payment.FuelTransactionStateResponse
import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction
import hu.jalbenex.core.domain.model.pap.summary.OngoingTransactionState
import hu.jalbenex.core.data.network.model.payment.PumpListResponse
import hu.jalbenex.core.data.network.model.payment.PurchaseTransaction
import hu.jalbenex.core.data.network.model.payment.PaymentStatus
import hu.jalbenex.core.domain.model.subscription.RedeemItem
import hu.jalbenex.core.data.network.model.loyalty.activity.PaymentMethod as ActivityPaymentMethod
import hu.jalbenex.core.data.network.model.payment.PaymentsResponse
import hu.jalbenex.core.data.network.model.payment.PinRequest
import hu.jalbenex.core.domain.model.BillingAddressData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import org.json.JSONObject
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The wrong PINs a customer may enter before the PIN is blocked. */
private const val PIN_ATTEMPTS = 3

class BackendServer(private val port: Int = 8080) {

    /** A customer of the programme, with the tokens it was given at sign-in. */
    class Customer(
        val email: String,
        var password: String,
        var firstName: String,
        var lastName: String,
        val id: String = UUID.randomUUID().toString(),
        /** What the customer's profile holds beside its name, as the app sends it. */
        var gender: String? = null,
        var dateOfBirth: String? = null,
        var phoneNumber: String? = null,
        var mailingCode: String? = null,
        var mailingCity: String? = null,
        var accessToken: String = UUID.randomUUID().toString(),
        var refreshToken: String = UUID.randomUUID().toString(),
        /** Whether the access token has expired: the calls made with it are refused until it is refreshed. */
        var accessTokenExpired: Boolean = false,
        var verified: Boolean = true,
        /** The verification e-mails the customer asked for again. */
        var verificationEmailsResent: Int = 0,
        var loyaltyCard: Long = 7_000_000_000L + (email.hashCode().toLong() and 0xFFFFFF),
        /** Whether the loyalty card is the app's virtual one or a linked plastic card. */
        var loyaltyCardType: LoyaltyCardType = LoyaltyCardType.VIRTUAL,
        /** The subscriptions (fuel discounts and the like) offered to the customer, with its own instance of the ones it holds. */
        val subscriptions: MutableList<SubscriptionItem> = CopyOnWriteArrayList(),
        /** The Plugee (mobility partner) account linked to the customer's, once linked. */
        var plugeeAccountId: String? = null,
        /** The fraud watch level the back end holds for the customer, if any. */
        var fraudLevel: FraudLevel? = null,
        var points: Int = 0,
        var tier: String = "Tier_Level_1",
        val redeemedPromoCodes: MutableSet<String> = mutableSetOf(),
        val activities: MutableList<LoyaltyActivityDetailsResponse> = CopyOnWriteArrayList(),
        val coupons: MutableList<BenefitResponse> = CopyOnWriteArrayList(),
        /** The consents the customer gave or refused, by name. */
        val consents: MutableMap<String, Boolean> = java.util.concurrent.ConcurrentHashMap(),
        /** The consents (terms, privacy policy) whose new version the customer has yet to accept, by name. */
        val newConsentVersions: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet(),
        /** Whether the customer works for the network (its employee benefits). */
        var employee: Boolean = false,
        /** The app's features turned on for the customer. */
        val features: MutableSet<Feature> = mutableSetOf(),
        /** The partner offers' codes handed to the customer, by offer id. */
        val partnerCodes: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap(),
        /** The challenges (campaigns) the customer takes part in, with its progress in each. */
        val campaigns: MutableList<Campaign> = CopyOnWriteArrayList(),
        /** The agency games and the prize-winning games the customer is offered, each with whether it consented to take part. */
        val agencyGames: MutableList<AgencyGame> = CopyOnWriteArrayList(),
        /** The minigames the customer may play, each once. */
        val minigames: MutableList<Minigame> = CopyOnWriteArrayList(),
        val prizeWinningGames: MutableList<PrizeWinningGame> = CopyOnWriteArrayList(),
        /** The stickers the customer collected in the sticker campaign. */
        var stickers: Int = 0,
        /** The scratch card the customer may play once, with the prize it hides. */
        var scratchCard: ScratchCard? = null,
        /** The code the customer invites friends with. */
        var referralCode: String? = null,
        /** The hash of the customer's payment PIN, once set. */
        var pinHash: String? = null,
        /** The wrong PINs the customer may still enter before the PIN is blocked. */
        var pinAttemptsLeft: Int = PIN_ATTEMPTS,
        /** The customer's billing addresses, the first one primary. */
        val billingAddresses: MutableList<BillingAddressData> = CopyOnWriteArrayList(),
        /** The cards the customer saved for payments. */
        val cards: MutableList<StoredPaymentMethod> = CopyOnWriteArrayList(),
        /** The default card: the hash of its id, as the app sends it. */
        var defaultPaymentCardId: String? = null,
        /** The customer's answers to the survey, by question (attribute) name. */
        val surveyAnswers: MutableMap<String, List<String>> = java.util.concurrent.ConcurrentHashMap(),
        /** The programme's badges, with the customer's level and status in each. */
        val badges: MutableList<BadgeItemResponse> = CopyOnWriteArrayList(),
        /** Set once the customer deactivated its profile: its calls are then refused (412). */
        var deactivated: Boolean = false,
        /** Whether the customer may fuel first and pay after. */
        var postPaymentEnabled: Boolean = false,
        /** Whether the customer may pay at the pump from a pump's QR code link. */
        var paymentEnabled: Boolean = false,
    )

    val customers = CopyOnWriteArrayList<Customer>()

    /** The numbers of the plastic loyalty cards handed out at the stations, which a customer may link. */
    val plasticCards: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** The accounts of the mobility partner Plugee, by the code its app shows to link one. */
    val plugeeAccounts: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** The password reset codes sent (by e-mail, in the real programme), by customer e-mail. */
    val resetCodes = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** An account at a social sign-in provider (Apple, Google, Facebook), which can't be had: a plain stand-in. */
    class ProviderAccount(val email: String, val firstName: String, val lastName: String)

    /** The account the provider's sign-in page signs in as, as the user would choose it there; none cancels the sign-in. */
    var providerAccount: ProviderAccount? = null

    /** The provider's access tokens handed back to the app, and whose they are. */
    private val providerTokens = java.util.concurrent.ConcurrentHashMap<String, ProviderAccount>()

    /** A token that the provider's own SDK (Google's, with no page in the browser) hands the app for [account]. */
    fun providerToken(account: ProviderAccount): String = UUID.randomUUID().toString().also { providerTokens[it] = account }

    /** The promo codes of the programme's campaigns, and the points each gives. */
    val promoCodes = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /** The benefits each tier (by its name) gives its members. */
    val tierRewards = java.util.concurrent.ConcurrentHashMap<String, List<StaticTierBenefitResponse>>()

    /** The partners' offers (TelleTix) shown to the customers who consented. */
    val partnerOffers = CopyOnWriteArrayList<GarnoDexResponse>()

    /** The sticker campaign and its redeem options; each customer's count is filled in when it is sent. */
    var stickerCampaign: Sticker? = null

    /** The station finder's prefilters that the dashboard offers. */
    val preFilters = CopyOnWriteArrayList<PreFilterResponseV1>()

    /** The dashboard's blocks in their order, as the back end lays them out; none leaves the app's default layout. */
    var contentBlocks: List<DashboardBlock>? = null

    /** Rate my shopping: the reasons offered for each rating (1 to 10); none answers 404. */
    var rateMyShopping: RMSMetadataResponse? = null

    /** The shopping ratings the customers sent, in order. */
    val shoppingRatings = CopyOnWriteArrayList<RMSAnswerRequest>()

    /** The news of the programme that the dashboard shows. */
    val news = CopyOnWriteArrayList<NewsResponseItem>()

    /** The purchases at the stations, by transaction id, that activities name. */
    val transactions = java.util.concurrent.ConcurrentHashMap<String, TransactionResponse>()

    /** The purchases paid in the app (pay at the pump), by transaction id, that activities name; each one's invoice is at the
     *  billing service's invoice address (`lib_pdm_billing_invoices_link`, here `invoices/`) followed by its `invoice` path. */
    val purchases = java.util.concurrent.ConcurrentHashMap<String, PurchaseTransaction>()

    /** The questions of the customer survey ("more about me"), with the answers each offers; their own answers are left empty. */
    val surveyQuestions = CopyOnWriteArrayList<SurveyItemResponse>()

    /** The profile menu's blocks, in groups: those whose calls this server answers. */
    val profileMenu = listOf(listOf(ProfileBlockName.MORE_ABOUT_ME, ProfileBlockName.RECENT_ACTIVITY, ProfileBlockName.LINK_PLASTIC_CARD, ProfileBlockName.LINK_MOBILITY, ProfileBlockName.PAYMENT_AND_BILLING, ProfileBlockName.APPEARANCE, ProfileBlockName.CHANGE_PASSWORD, ProfileBlockName.PROMO_CODE, ProfileBlockName.CONSENTS, ProfileBlockName.INVITE_FRIENDS, ProfileBlockName.LANGUAGE_SELECTOR, ProfileBlockName.CHANGE_PIN_CODE, ProfileBlockName.BIOMETRICS, ProfileBlockName.BADGES, ProfileBlockName.MY_SUBSCRIPTIONS, ProfileBlockName.CONTACT_SUPPORT))

    /** The network's fuel stations, which the station finder searches. */
    val stations = CopyOnWriteArrayList<Station>()

    /** The stations of the coupons limited to some stations whose own station list is empty, by coupon id. */
    val couponStations = ConcurrentHashMap<String, List<String>>()

    /** The stories SDK's widgets by id, each with its stories, as the stories server sends them (JSON). */
    val storyWidgets = ConcurrentHashMap<String, String>()

    /** Pictures that the answers link to (served at pictures/{name}), by name. */
    val pictures = ConcurrentHashMap<String, ByteArray>()

    /** The picture that a fueling's summary advertises, by its name in [pictures], or none. */
    var fuelingAdvertisement: String? = null

    /** The fuels and services the station finder's filters offer; null answers that there are none. */
    var stationMetadata: StationMetadata? = null

    /** The stations where the customers pay at the pump: each with its pumps, a pump free while no fueling holds it. */
    val pumpStations = CopyOnWriteArrayList<PumpListResponse>()

    /** The amounts (in the currency's minor unit) a customer may pay before fueling: its limits and the amounts offered. */
    var fuelingAmounts = FuelingAmountResponse(minAmount = 100_000, maxAmount = 5_000_000, predefinedAmounts = listOf(500_000, 1_000_000, 2_000_000))

    /** A fueling paid in the app: the pump it holds, the amount paid before it and how far it got. */
    class FuelTransaction(val id: String, val customerId: String, val stationId: String, val pumpNumber: Int, val amount: Long, val cardId: String,
                          var state: FuelTransactionState = FuelTransactionState.INITIALIZED,
                          /** What the pump has put in the tank (minor units), as the pump reports it; at most the amount paid. */
                          var fuelled: Long = 0,
                          /** A post-paid fueling is paid once it completed; a pre-paid one was paid before it. */
                          var paid: Boolean = true) {
        /** What the fueling is charged: what the pump put in the tank, at most the amount paid before it. */
        val charged get() = minOf(fuelled, amount)
    }

    /** The fuelings paid in the app, by transaction id. */
    val fuelTransactions = java.util.concurrent.ConcurrentHashMap<String, FuelTransaction>()

    /** How many token refreshes still fail (500) before one succeeds. */
    var tokenRefreshFailures = 0

    /** The country calling codes a customer's phone number may start with (without the plus sign). */
    val phonePrefixes = CopyOnWriteArrayList(listOf("36"))

    /** The countries a billing address may be in. */
    val billingCountries = CopyOnWriteArrayList<BillingCountriesResponse>()

    /** The companies that the billing address form looks up, by tax number. */
    val companies = ConcurrentHashMap<String, CompanyResponse>()

    /** The messages customers wrote to customer care, in order. */
    val supportRequests = CopyOnWriteArrayList<PostCustomerCareRequest>()

    /** "METHOD path" of every call that reached the server, in order. */
    val calls = CopyOnWriteArrayList<String>()

    /** The oldest app version (its VERSION_CODE, sent as the version header) the back end serves; older ones get 426. */
    var minimumVersion = 0

    private val moshi: Moshi = MoshiProvider(NetworkModule()).get() as Moshi

    // The app encrypts passwords with this key's public half before it sends them
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private var server: HttpServer? = null

    fun start(): BackendServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        calls.add("${exchange.requestMethod} $path")
        val customer = exchange.requestHeaders.getFirst("Authorization")?.let { token -> customers.firstOrNull { it.accessToken == token } }
        when {
            path.startsWith("sampleapp-mobile-app-langugages/") -> send(exchange, 404, "")
            path.startsWith("stories/") && path.contains("/widgets/") && exchange.requestMethod == "GET" ->
                storyWidgets[path.substringAfterLast('/')]?.let { send(exchange, 200, it) } ?: send(exchange, 404, "")
            path.startsWith("pictures/") && exchange.requestMethod == "GET" ->
                pictures[path.substringAfter('/')]?.let { exchange.sendResponseHeaders(200, it.size.toLong()); exchange.responseBody.write(it) } ?: send(exchange, 404, "")
            path.startsWith("invoices/") && exchange.requestMethod == "GET" ->
                purchases.values.firstOrNull { it.invoice == "/" + path.substringAfter('/') }?.let { send(exchange, 200, invoicePdf(it), "application/pdf") }
                    ?: send(exchange, 404, "")
            (exchange.requestHeaders.getFirst("version")?.toIntOrNull() ?: 0) < minimumVersion -> sendError(exchange, 426, "UPGRADE_REQUIRED", "Update the app")
            path == "api/auth/crypt/publickey/v0" ->
                sendOk(exchange, PublicKeyResponse::class.java, PublicKeyResponse(Base64.getEncoder().encodeToString(keyPair.public.encoded)))
            path == "api/auth/native/login/v0" && exchange.requestMethod == "POST" -> login(exchange)
            path == "api/auth/idp/token/v0" && exchange.requestMethod == "GET" -> providerSignIn(exchange)
            path == "api/auth/idp/signupin/v0" && exchange.requestMethod == "POST" -> signUpInIdp(exchange)
            path == "api/auth/native/register/v0" && exchange.requestMethod == "POST" -> register(exchange)
            path == "api/auth/token/refresh/v0" && exchange.requestMethod == "POST" -> refreshTokens(exchange)
            path == "api/auth/native/password/reset/init/v0" && exchange.requestMethod == "POST" -> initPasswordReset(exchange)
            path == "api/auth/native/password/reset/v0" && exchange.requestMethod == "POST" -> resetPassword(exchange)
            customer?.accessTokenExpired == true && path.startsWith("api/") -> sendError(exchange, 401, "EXPIRED_TOKEN", "The access token has expired")
            customer == null && path.startsWith("api/") -> sendError(exchange, 401, "UNAUTHORIZED", "No customer with this token")
            customer?.deactivated == true -> sendError(exchange, 412, "CUSTOMER_DEACTIVATED", "The customer's profile is deactivated")
            path == "api/customer/v0/resendemailverification" && exchange.requestMethod == "POST" ->
                sendOk(exchange, String::class.java, customer!!.email.also { customer.verificationEmailsResent++ })
            path == "api/customer/v0/deactivate" && exchange.requestMethod == "POST" -> sendOk(exchange, String::class.java, customer!!.email.also { customer.deactivated = true })
            path == "api/customer/v0/" && exchange.requestMethod == "GET" -> sendOk(exchange, CustomerResponse::class.java, customerResponse(customer!!))
            path == "api/customer/v0/" && exchange.requestMethod == "PATCH" -> patchCustomer(exchange, customer!!)
            path == "api/customer/v0/validphoneprefixes" && exchange.requestMethod == "GET" -> sendOk(exchange, List::class.java, phonePrefixes)
            path == "api/customer/v0/plugeeRegistration" && exchange.requestMethod == "POST" -> linkPlugee(exchange, customer!!)
            path == "api/customer/v0/loyaltycard" && exchange.requestMethod == "PATCH" -> linkPlasticCard(exchange, customer!!)
            path == "api/customer/v0/survey" && exchange.requestMethod == "GET" -> sendOk(exchange, SurveyResponse::class.java, survey(customer!!))
            path == "api/customer/v0/survey" && exchange.requestMethod == "PATCH" -> saveSurvey(exchange, customer!!)
            path == "api/loyalty/v0/dashboard" && exchange.requestMethod == "GET" ->
                sendOk(exchange, DashboardResponse::class.java, DashboardResponse(loyalty = loyalty(customer!!), contentBlocks = contentBlocks, news = news.toList()))
            path.startsWith("api/loyalty/v0/coupons/") && path.endsWith("/stations") && exchange.requestMethod == "GET" ->
                sendOk(exchange, StationIdsForCouponResponse::class.java, StationIdsForCouponResponse(couponStations[path.split('/')[4]]
                    ?: return sendError(exchange, 404, "COUPON_NOT_FOUND", "No coupon ${path.split('/')[4]}")))
            path == "api/loyalty/v0/badges" && exchange.requestMethod == "GET" -> sendOk(exchange, BadgeResponse::class.java, BadgeResponse(customer!!.badges.toList()))
            path == "api/loyalty/v0/member" && exchange.requestMethod == "GET" -> sendOk(exchange, LoyaltyMemberResponse::class.java, loyalty(customer!!))
            path == "api/loyalty/v0/activity" && exchange.requestMethod == "GET" ->
                sendOk(exchange, LoyaltyActivityResponse::class.java, LoyaltyActivityResponse(customer!!.activities.sortedByDescending { it.createDate }))
            path.startsWith("api/loyalty/v0/transactions/") && exchange.requestMethod == "GET" -> transaction(exchange, customer!!, path.substringAfterLast('/'))
            path == "api/loyalty/v0/telletix" && exchange.requestMethod == "GET" ->
                sendOk(exchange, TelleTixResponse::class.java, TelleTixResponse(partnerOffers.map { offer ->
                    customer!!.partnerCodes[offer.id]?.let { offer.copy(garnoDexCode = it, status = GarnoDexStatus.DISTRIBUTED) } ?: offer }))
            path == "api/loyalty/v0/telletix/promocode" && exchange.requestMethod == "POST" -> partnerCode(exchange, customer!!)
            path == "api/loyalty/v0/sticker/redeem" && exchange.requestMethod == "POST" -> redeemStickers(exchange, customer!!)
            path == "api/loyalty/v0/scratchcard" && exchange.requestMethod == "POST" -> playScratchCard(exchange, customer!!)
            path == "api/loyalty/v0/minigame/engage" && exchange.requestMethod == "POST" -> playMinigame(exchange, customer!!)
            path == "api/loyalty/v0/campaigns/consent" && exchange.requestMethod == "PATCH" -> campaignConsent(exchange, customer!!)
            path == "api/loyalty/v0/campaigns" && exchange.requestMethod == "POST" -> joinCampaign(exchange, customer!!)
            path.startsWith("api/loyalty/v0/sticker/restore/") && exchange.requestMethod == "POST" -> restoreStickers(exchange, customer!!, path.substringAfterLast('/'))
            path == "api/auth/native/password/change/v0" && exchange.requestMethod == "POST" -> changePassword(exchange, customer!!)
            path == "api/loyalty/v0/promocode/external" && exchange.requestMethod == "POST" -> redeemPromoCode(exchange, customer!!)
            path == "api/customercare/v0/support" && exchange.requestMethod == "POST" -> {
                supportRequests.add(readRequest(exchange, PostCustomerCareRequest::class.java))
                sendOk(exchange, String::class.java, customer!!.email)
            }
            path == "api/miletor/v0/stations" && exchange.requestMethod == "POST" -> findStations(exchange)
            path == "api/miletor/v0/stations/distance" && exchange.requestMethod == "GET" -> stationDistance(exchange)
            path == "api/miletor/v1/stations/metadata" && exchange.requestMethod == "GET" ->
                stationMetadata?.let { sendOk(exchange, StationMetadata::class.java, it) } ?: sendError(exchange, 404, "NOT_FOUND", "No station filters")
            path.startsWith("api/payment/fueling/transactions/") && exchange.requestMethod == "GET" -> purchase(exchange, customer!!, path.split('/')[4])
            path.startsWith("api/payment/fueling/pumpstations/") && exchange.requestMethod == "GET" -> pumps(exchange, path.split('/')[4])
            path == "api/payment/fueling/amounts/v0" && exchange.requestMethod == "GET" -> sendOk(exchange, FuelingAmountResponse::class.java, fuelingAmounts)
            path == "api/payment/fueling/payments/v0" && exchange.requestMethod == "POST" -> reservePump(exchange, customer!!)
            path == "api/payment/fueling/postpaid/v0" && exchange.requestMethod == "POST" -> startPostpaid(exchange, customer!!)
            path.startsWith("api/payment/fueling/postpaid/payment/") && exchange.requestMethod == "POST" -> payPostpaid(exchange, customer!!, path.split('/')[5])
            path.startsWith("api/payment/fueling/fueltransactions/") && path.endsWith("/state/v0") && exchange.requestMethod == "GET" -> fuelingState(exchange, customer!!, path.split('/')[4])
            path.startsWith("api/payment/fueling/fueltransactions/") && path.endsWith("/summary/v0") && exchange.requestMethod == "GET" -> fuelingSummary(exchange, customer!!, path.split('/')[4])
            path.startsWith("api/payment/fueling/fueltransactions/") && exchange.requestMethod == "DELETE" -> cancelFueling(exchange, customer!!, path.split('/')[4])
            path == "api/payment/fueling/fueltransactions/ongoing/v0" && exchange.requestMethod == "GET" -> ongoingFueling(exchange, customer!!)
            path == "api/payment/core/hasPin/v0" && exchange.requestMethod == "GET" ->
                sendOk(exchange, HasPinResponse::class.java, HasPinResponse(customer!!.pinHash != null, customer.pinAttemptsLeft == 0))
            path == "api/payment/core/resetPin/v0" && exchange.requestMethod == "POST" -> {
                customer!!.pinHash = readRequest(exchange, PinRequest::class.java).hash
                customer.pinAttemptsLeft = PIN_ATTEMPTS
                sendOk(exchange, HasPinResponse::class.java, HasPinResponse(true, false))
            }
            path == "api/payment/core/checkPin/v0" && exchange.requestMethod == "POST" ->
                sendOk(exchange, CheckPinResponse::class.java, checkPin(customer!!, readRequest(exchange, PinRequest::class.java).hash))
            path == "api/payment/core/changePin/v0" && exchange.requestMethod == "POST" -> changePin(exchange, customer!!)
            path.startsWith("api/payment/core/billingAddress/company/") && exchange.requestMethod == "GET" -> company(exchange, path.split('/')[5])
            path == "api/payment/core/billingAddress/v0" && exchange.requestMethod == "GET" -> sendOk(exchange, BillingAddressResponse::class.java, billingAddresses(customer!!))
            path == "api/payment/core/billingAddress/v0" && exchange.requestMethod == "POST" -> saveBillingAddress(exchange, customer!!)
            path == "api/payment/core/billingAddress/v0" && exchange.requestMethod == "PUT" -> updateBillingAddress(exchange, customer!!)
            path.startsWith("api/payment/core/billingAddress/") && exchange.requestMethod == "DELETE" -> {
                customer!!.billingAddresses.removeIf { it.id == path.split('/')[4] }
                sendOk(exchange, BillingAddressResponse::class.java, billingAddresses(customer))
            }
            path == "api/payment/core/disable/v0" && exchange.requestMethod == "POST" -> {
                val card = readRequest(exchange, DisableRequest::class.java).recurringDetailReference
                val removed = customer!!.cards.removeIf { it.id == card }
                sendOk(exchange, DisableResponse::class.java, DisableResponse(if (removed) "[detail-successfully-disabled]" else "[unknown-detail]"))
            }
            path == "api/payment/core/billingCountries/v0" && exchange.requestMethod == "GET" ->
                send(exchange, 200, moshi.adapter<BaseResponse<List<BillingCountriesResponse>>>(Types.newParameterizedType(BaseResponse::class.java,
                    Types.newParameterizedType(List::class.java, BillingCountriesResponse::class.java))).toJson(BaseResponse("OK", null, billingCountries.toList(), null)))
            path == "api/payment/core/paymentMethods/v0" && exchange.requestMethod == "POST" ->
                // A customer with no stored card gets no stored payment methods at all, as Adyen leaves them out
                sendOk(exchange, PaymentMethodsApiResponse::class.java, PaymentMethodsApiResponse(customer!!.cards.toList().ifEmpty { null }, listOf(PaymentMethod("scheme", "Cards"))))
            path == "api/payment/core/payments/v0" && exchange.requestMethod == "POST" -> saveCard(exchange, customer!!)
            path == "api/payment/subscription/payment/v0" && exchange.requestMethod == "POST" -> buySubscription(exchange, customer!!)
            path == "api/payment/subscription/update/billingAddress/v0" && exchange.requestMethod == "PATCH" -> {
                val request = readRequest(exchange, UpdateSubscriptionBillingAddressRequest::class.java)
                changeSubscription(exchange, customer!!, request.subscriptionDefinitionId, request.subscriptionInstanceId) { it.copy(billingAddress = SubscriptionBillingDetails(request.billingAddressId)) }
            }
            path == "api/payment/subscription/update/paymentMethod/v0" && exchange.requestMethod == "PATCH" -> {
                val request = readRequest(exchange, UpdateSubscriptionPaymentMethodRequest::class.java)
                val cardId = request.paymentMethod.optString("id")
                if (customer!!.cards.none { it.id == cardId }) return sendError(exchange, 404, "PAYMENT_METHOD_NOT_FOUND", "No card $cardId")
                changeSubscription(exchange, customer, request.subscriptionDefinitionId, request.subscriptionInstanceId) { it.copy(bankCardId = cardId) }
            }
            path == "api/payment/subscription/cancel/v0" && exchange.requestMethod == "DELETE" -> {
                val request = readRequest(exchange, SubscriptionModificationRequest::class.java)
                changeSubscription(exchange, customer!!, request.subscriptionDefinitionId, request.subscriptionInstanceId) {
                    it.copy(status = SubscriptionInstanceStatus.CANCELLED, cancellationTimeStamp = System.currentTimeMillis(), alertBanner = AlertBannerType.CANCELLED)
                }
            }
            path == "api/payment/subscription/renewal/v0" && exchange.requestMethod == "PATCH" -> {
                val request = readRequest(exchange, SubscriptionModificationRequest::class.java)
                changeSubscription(exchange, customer!!, request.subscriptionDefinitionId, request.subscriptionInstanceId) {
                    it.copy(status = SubscriptionInstanceStatus.ACTIVE, cancellationTimeStamp = null, alertBanner = null)
                }
            }
            path == "api/rateMyShopping/v1/metadata" && exchange.requestMethod == "GET" ->
                rateMyShopping?.let { sendOk(exchange, RMSMetadataResponse::class.java, it) } ?: sendError(exchange, 404, "NOT_FOUND", "No rate-my-shopping reasons")
            path == "api/rateMyShopping/v0/answers" && exchange.requestMethod == "POST" ->
                sendOk(exchange, String::class.java, readRequest(exchange, RMSAnswerRequest::class.java).also { shoppingRatings.add(it) }.transactionId)
            else -> sendError(exchange, 404, "NOT_FOUND", "No endpoint ${exchange.requestMethod} $path")
        }
    }

    // A change to the customer's instance [instanceId] of the subscription [id]; the app reads the member again after it
    private fun changeSubscription(exchange: HttpExchange, customer: Customer, id: String, instanceId: String, change: (SubscriptionInstance) -> SubscriptionInstance) {
        val index = customer.subscriptions.indexOfFirst { it.id == id && it.subscriptionInstance?.id == instanceId }
        if (index < 0) return sendError(exchange, 404, "SUBSCRIPTION_NOT_FOUND", "No subscription $id with instance $instanceId")
        val subscription = customer.subscriptions[index]
        customer.subscriptions[index] = subscription.copy(subscriptionInstance = change(subscription.subscriptionInstance!!))
        sendOk(exchange, SubscriptionItem::class.java, customer.subscriptions[index])
    }

    private fun login(exchange: HttpExchange) {
        val request = read(exchange, LoginUserNativeRequest::class.java)
        val password = decrypt(request.password)
        val customer = customers.firstOrNull { it.email.equals(request.email, ignoreCase = true) && it.password == password }
            ?: return sendError(exchange, 400, "INVALID_CREDENTIALS", "Wrong e-mail address or password")
        if (customer.deactivated) return sendError(exchange, 400, "INACTIVE_ACCOUNT", "The customer's profile is deactivated")
        signIn(exchange, customer)
    }

    // A new customer has not yet confirmed the e-mail address the programme writes to
    private fun register(exchange: HttpExchange) {
        val request = read(exchange, RegisterUserNativeRequest::class.java)
        if (customers.any { it.email.equals(request.userData.email, ignoreCase = true) }) {
            return sendError(exchange, 400, "EMAIL_ALREADY_EXISTS", "A customer with this e-mail address exists")
        }
        val customer = Customer(request.userData.email, decrypt(request.password), request.userData.givenName, request.userData.surname, verified = false)
        customers.add(customer)
        signIn(exchange, customer)
    }

    private fun signIn(exchange: HttpExchange, customer: Customer) =
        sendOk(exchange, LoginResult::class.java, LoginResult(waitSecs = null, state = null, tokens = newTokens(customer, IdpType.NATIVE), customer = customerResponse(customer)))

    // The customer whose refresh token the request carries gets new tokens; an unknown refresh token is refused (401)
    private fun refreshTokens(exchange: HttpExchange) {
        val request = read(exchange, TokenRefreshRequest::class.java)
        if (tokenRefreshFailures > 0) return sendError(exchange, 500, "INTERNAL_ERROR", "Token refresh failed").also { tokenRefreshFailures-- }
        val customer = customers.firstOrNull { it.refreshToken == request.refreshToken }
            ?: return sendError(exchange, 401, "INVALID_REFRESH_TOKEN", "Unknown refresh token")
        customer.accessTokenExpired = false
        sendOk(exchange, TokenResponse::class.java, newTokens(customer, request.idp))
    }

    private fun newTokens(customer: Customer, idp: IdpType): TokenResponse {
        customer.accessToken = UUID.randomUUID().toString()
        customer.refreshToken = UUID.randomUUID().toString()
        return TokenResponse(customer.accessToken, idp, customer.refreshToken)
    }

    // The provider's sign-in page: sends the browser back to the app's deep link with the provider's token (x) or an error (e)
    private fun providerSignIn(exchange: HttpExchange) {
        val query = query(exchange)
        val account = providerAccount
        val back = if (account == null) "${query["deepLinkBase"]}?e=cancelled" else {
            val token = UUID.randomUUID().toString()
            providerTokens[token] = account
            val json = moshi.adapter(IdpRegisterUserDto::class.java).toJson(IdpRegisterUserDto(query.getValue("idp"), token, UUID.randomUUID().toString()))
            "${query["deepLinkBase"]}?x=${Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())}"
        }
        exchange.responseHeaders.add("Location", back)
        exchange.sendResponseHeaders(302, -1)
    }

    // A known customer is signed in; a new one first gets the provider's data to complete, then is created (its e-mail already confirmed by the provider)
    private fun signUpInIdp(exchange: HttpExchange) {
        val request = read(exchange, IdpSignUpInDto::class.java)
        val account = providerTokens[request.idpAccessToken] ?: return sendError(exchange, 400, "INVALID_CREDENTIALS", "Unknown provider token")
        val idp = IdpType.valueOf(request.idp.name)
        var customer = customers.firstOrNull { it.email.equals(account.email, ignoreCase = true) }
        val data = request.registerUserData
        if (customer == null && data == null) {
            val prefill = RegisterUserDto(account.email, "${account.firstName} ${account.lastName}", account.lastName, account.firstName, request.country, null, null, null)
            return sendOk(exchange, IdpSignUpInResultDto::class.java, IdpSignUpInResultDto(prefill, null, null, null, null))
        }
        if (customer == null) {
            customer = Customer(account.email, "", data!!.givenName.orEmpty(), data.surname.orEmpty())
            customers.add(customer)
        }
        sendOk(exchange, IdpSignUpInResultDto::class.java, IdpSignUpInResultDto(null, null, null, newTokens(customer, idp), customerResponse(customer)))
    }

    private fun initPasswordReset(exchange: HttpExchange) {
        val request = read(exchange, NativePasswordResetInitDto::class.java)
        val customer = customers.firstOrNull { it.email.equals(request.email, ignoreCase = true) }
            ?: return sendError(exchange, 404, "CUSTOMER_NOT_FOUND", "No customer with this e-mail address")
        resetCodes[customer.email] = (100000 + java.util.Random().nextInt(900000)).toString()
        sendOk(exchange, String::class.java, customer.email)
    }

    private fun resetPassword(exchange: HttpExchange) {
        val request = read(exchange, NativePasswordResetDto::class.java)
        val customer = customers.firstOrNull { it.email.equals(request.email, ignoreCase = true) }
        if (customer == null || resetCodes[customer.email] != request.resetCode) {
            return sendError(exchange, 400, "INVALID_RESET_CODE", "The reset code is not valid")
        }
        customer.password = decrypt(request.newPassword)
        resetCodes.remove(customer.email)
        sendOk(exchange, String::class.java, customer.email)
    }

    private fun changePassword(exchange: HttpExchange, customer: Customer) {
        val request = read(exchange, NativePasswordChangeDto::class.java)
        if (decrypt(request.password) != customer.password) return sendError(exchange, 400, "INVALID_CREDENTIALS", "The current password is wrong")
        customer.password = decrypt(request.newPassword)
        sendOk(exchange, String::class.java, customer.email)
    }

    // A known code gives its points once to each customer
    private fun redeemPromoCode(exchange: HttpExchange, customer: Customer) {
        val code = readRequest(exchange, ExternalPromoCodeRequest::class.java).externalPromoCodeId
        val points = promoCodes[code] ?: return sendError(exchange, 404, "PROMO_CODE_NOT_FOUND", "No promo code $code")
        if (!customer.redeemedPromoCodes.add(code)) return sendError(exchange, 409, "PROMO_CODE_ALREADY_USED", "The promo code $code was used")
        customer.points += points
        customer.activities.add(
            LoyaltyActivityDetailsResponse(ActionId.MANUAL_POINTS_ADJUSTMENT, ActivityType.CREDIT, points, System.currentTimeMillis(), code,
                UnitType.Points, null, null, null, null, null, null, null),
        )
        sendOk(exchange, String::class.java, code)
    }

    // The profile's fields, consents and default card the app sends replace the customer's; those it leaves out stay
    private fun patchCustomer(exchange: HttpExchange, customer: Customer) {
        val body = exchange.requestBody.readBytes().decodeToString()
        val request = readRequest(exchange, PatchCustomerProfileRequest::class.java, body)
        if (body.contains("\"defaultPaymentCardId\"")) customer.defaultPaymentCardId = readRequest(exchange, PatchCustomerDefaultPaymentCardIdRequest::class.java, body).defaultPaymentCardId
        request.consents?.forEach {
            customer.consents[it.name] = it.value == true
            if (it.value == true) customer.newConsentVersions.remove(it.name)
        }
        request.firstName?.let { customer.firstName = it }
        request.lastName?.let { customer.lastName = it }
        request.gender?.let { customer.gender = it }
        request.dateOfBirthStr?.let { customer.dateOfBirth = it }
        request.phoneNumber?.let { customer.phoneNumber = it }
        request.mailingCode?.let { customer.mailingCode = it }
        request.mailingCity?.let { customer.mailingCity = it }
        sendOk(exchange, CustomerResponse::class.java, customerResponse(customer))
    }

    // The survey with the customer's answers: empty until one is answered, completed once all are
    private fun survey(customer: Customer): SurveyResponse {
        val items = surveyQuestions.map { question ->
            val answers = customer.surveyAnswers[question.attributeName]?.map { value ->
                SurveyItemValue(question.attributeConfig.attributePicklistValues.first { it.value == value }.translatedValue, value)
            }
            SurveyItemResponse(question.attributeConfig, question.attributeName, question.attributeTranslatedName, answers)
        }
        val answered = items.count { !it.attributeValues.isNullOrEmpty() }
        val status = when (answered) { 0 -> SurveyStatus.EMPTY; items.size -> SurveyStatus.COMPLETED; else -> SurveyStatus.PARTIAL }
        return SurveyResponse(items, status, "http://127.0.0.1:$port/survey")
    }

    // Each answer must be one the question offers, and no more of them than it allows
    private fun saveSurvey(exchange: HttpExchange, customer: Customer) {
        val type = Types.newParameterizedType(BaseRequest::class.java, Types.newParameterizedType(List::class.java, ModifySurveyItemRequest::class.java))
        val answers = moshi.adapter<BaseRequest<List<ModifySurveyItemRequest>>>(type).fromJson(exchange.requestBody.readBytes().decodeToString())!!.request
        for (answer in answers) {
            val config = surveyQuestions.firstOrNull { it.attributeName == answer.attributeName }?.attributeConfig
            if (config == null || answer.attributeValues.size > (config.attributeMaxItems ?: 1) ||
                answer.attributeValues.any { value -> config.attributePicklistValues.none { it.value == value } }) {
                return sendError(exchange, 400, "INVALID_SURVEY_ANSWER", "No such answer to ${answer.attributeName}")
            }
        }
        answers.forEach { customer.surveyAnswers[it.attributeName] = it.attributeValues }
        sendOk(exchange, SurveyResponse::class.java, survey(customer))
    }

    // A general offer has one code for all; a unique one gets the customer a code of its own, the same each time
    private fun partnerCode(exchange: HttpExchange, customer: Customer) {
        val request = readRequest(exchange, TelleTixPromoCodeRequest::class.java)
        val offer = partnerOffers.firstOrNull { it.id == request.garnoDexId } ?: return sendError(exchange, 404, "OFFER_NOT_FOUND", "No offer ${request.garnoDexId}")
        val code = customer.partnerCodes[offer.id] ?: (if (offer.garnoDexCodeType == GarnoDexCodeType.GENERAL) offer.garnoDexCode
            else UUID.randomUUID().toString().take(8).uppercase()) ?: return sendError(exchange, 404, "CODE_NOT_FOUND", "The offer ${offer.id} has no code")
        customer.partnerCodes[offer.id] = code
        sendOk(exchange, TelleTixPromoCodeResponse::class.java, TelleTixPromoCodeResponse(code))
    }

    // The option's stickers leave the customer's count for a coupon of the option, marked as a sticker coupon
    private fun redeemStickers(exchange: HttpExchange, customer: Customer) {
        val request = readRequest(exchange, StickerRedeemRequest::class.java)
        val option = stickerCampaign?.takeIf { it.campaignId == request.campaignId }?.redeemOptionsList?.firstOrNull { it.id == request.couponId }
            ?: return sendError(exchange, 404, "REDEEM_OPTION_NOT_FOUND", "No redeem option ${request.couponId}")
        if (customer.stickers < option.requiredStickers) return sendError(exchange, 400, "NOT_ENOUGH_STICKERS", "${option.requiredStickers} stickers are needed")
        customer.stickers -= option.requiredStickers
        customer.coupons.add(
            BenefitResponse(option.id, option.title, option.iconUrl, BenefitType.COUPON, UUID.randomUUID().toString().take(12), null, null,
                option.description, option.freeTextTag, CouponStatus.Assigned, null, reusability = null, usageNumber = null, limitedToSeS = null,
                sesIds = null, startTime = null, endTime = null, tags = listOf(BenefitTag.BCM), offerType = null, displayTextKey = null, disclaimerTextKey = null),
        )
        sendOk(exchange, LoyaltyMemberResponse::class.java, loyalty(customer))
    }

    // The consent (given or withdrawn) is written into the customer's game that the campaign and its CRM id name
    private fun campaignConsent(exchange: HttpExchange, customer: Customer) {
        val request = readRequest(exchange, CampaignConsentRequest::class.java)
        if (!customer.agencyGames.setConsent(AgencyGame::class.java, "agencyGame", request.campaignId, request.campaignCrmId, request.consent) { it.agencyGame.campaignCrmId } &&
            !customer.prizeWinningGames.setConsent(PrizeWinningGame::class.java, "prizeWinningGame", request.campaignId, request.campaignCrmId, request.consent) { it.prizeWinningGame.campaignCrmId }
        ) return sendError(exchange, 404, "CAMPAIGN_NOT_FOUND", "No game ${request.campaignId}")
        sendOk(exchange, String::class.java, request.campaignId)
    }

    // The member joins a campaign that has no CRM id: its prize-winning game gets the consent
    private fun joinCampaign(exchange: HttpExchange, customer: Customer) {
        val request = readRequest(exchange, CampaignCreationRequest::class.java)
        if (request.loyaltyProgramMemberId != customer.id ||
            !customer.prizeWinningGames.setConsent(PrizeWinningGame::class.java, "prizeWinningGame", request.campaignId, null, true) { it.prizeWinningGame.campaignCrmId }
        ) return sendError(exchange, 404, "CAMPAIGN_NOT_FOUND", "No campaign ${request.campaignId} for member ${request.loyaltyProgramMemberId}")
        sendOk(exchange, LoyaltyMemberResponse::class.java, loyalty(customer))
    }

    // A company of the register, by its tax number, in the country that the request's header names; 406 when there is none
    private fun company(exchange: HttpExchange, taxNumber: String) {
        val company = companies[taxNumber]?.takeIf { it.billingAddress?.countryCode == exchange.requestHeaders.getFirst("countryCode") }
            ?: return sendError(exchange, 406, "COMPANY_NOT_FOUND", "No company $taxNumber")
        sendOk(exchange, CompanyResponse::class.java, company)
    }

    // The game with [campaignId] and [campaignCrmId] gets the consent in its game part ([part]); false when the list names none
    private fun <T : Campaign> MutableList<T>.setConsent(type: Class<T>, part: String, campaignId: String, campaignCrmId: String?, consent: Boolean, crmId: (T) -> String?): Boolean {
        val index = indexOfFirst { it.campaignId == campaignId && crmId(it) == campaignCrmId }
        if (index < 0) return false
        val adapter = moshi.adapter(type)
        @Suppress("UNCHECKED_CAST") val game = adapter.toJsonValue(this[index]) as MutableMap<String, Any?>
        @Suppress("UNCHECKED_CAST") (game[part] as MutableMap<String, Any?>)["consented"] = consent
        this[index] = adapter.fromJsonValue(game)!!
        return true
    }

    // A won minigame is played: the customer's game is used up
    private fun playMinigame(exchange: HttpExchange, customer: Customer) {
        val campaignId = readRequest(exchange, EngageMinigameRequest::class.java).campaignId
        if (!customer.minigames.removeIf { it.campaignId == campaignId }) return sendError(exchange, 404, "CAMPAIGN_NOT_FOUND", "No minigame $campaignId")
        sendOk(exchange, String::class.java, campaignId)
    }

    // A sticker coupon not yet used is taken back and its option's stickers return to the customer
    // Playing the scratch card uses it up
    private fun playScratchCard(exchange: HttpExchange, customer: Customer) {
        val campaignId = readRequest(exchange, ScratchCardRequest::class.java).campaignId
        if (customer.scratchCard?.campaignId != campaignId) return sendError(exchange, 404, "SCRATCHCARD_NOT_FOUND", "No scratch card $campaignId")
        customer.scratchCard = null
        sendOk(exchange, LoyaltyMemberResponse::class.java, loyalty(customer))
    }

    private fun restoreStickers(exchange: HttpExchange, customer: Customer, couponNumber: String) {
        val coupon = customer.coupons.firstOrNull { it.couponNumber == couponNumber && it.tags.orEmpty().contains(BenefitTag.BCM) }
            ?: return sendError(exchange, 404, "COUPON_NOT_FOUND", "No sticker coupon $couponNumber")
        customer.coupons.remove(coupon)
        customer.stickers += stickerCampaign?.redeemOptionsList?.firstOrNull { it.id == coupon.id }?.requiredStickers ?: 0
        sendOk(exchange, LoyaltyMemberResponse::class.java, loyalty(customer))
    }

    private fun billingAddresses(customer: Customer) =
        BillingAddressResponse(customer.billingAddresses.toList(), customer.email, customer.firstName, customer.lastName)

    // A wrong PIN uses one of the customer's attempts, a right one gives them all back; with none left the PIN is blocked until it is reset
    private fun checkPin(customer: Customer, hash: String): CheckPinResponse {
        val allowed = customer.pinAttemptsLeft > 0 && hash == customer.pinHash
        if (allowed) customer.pinAttemptsLeft = PIN_ATTEMPTS
        else if (customer.pinAttemptsLeft > 0) customer.pinAttemptsLeft--
        return CheckPinResponse(allowed, customer.pinAttemptsLeft == 0, customer.pinAttemptsLeft)
    }

    // The PIN changes when the old one is right
    private fun changePin(exchange: HttpExchange, customer: Customer) {
        val request = readRequest(exchange, ChangePinRequest::class.java)
        if (!checkPin(customer, request.oldHash).allowed) return sendError(exchange, 400, "WRONG_PIN", "The current PIN is wrong")
        customer.pinHash = request.newHash
        sendOk(exchange, HasPinResponse::class.java, HasPinResponse(true, false))
    }

    // A new address gets an id; the customer's first one is the primary one
    private fun saveBillingAddress(exchange: HttpExchange, customer: Customer) {
        val address = readRequest(exchange, BillingAddressData::class.java)
        customer.billingAddresses.add(address.copy(id = UUID.randomUUID().toString(), primaryBillingAddress = customer.billingAddresses.isEmpty()))
        sendOk(exchange, BillingAddressResponse::class.java, billingAddresses(customer))
    }

    // A plastic card handed out and not yet linked to another customer becomes the customer's loyalty card
    private fun linkPlasticCard(exchange: HttpExchange, customer: Customer) {
        val number = readRequest(exchange, LoyaltyCardRequest::class.java).loyaltyCard
        val error = when {
            number !in plasticCards -> "INVALID_LOYALTY_CARD_NUMBER"
            customer.loyaltyCardType == LoyaltyCardType.PLASTIC && customer.loyaltyCard.toString() == number -> "ALREADY_CONNECTED"
            customers.any { it.loyaltyCard.toString() == number } -> "CARD_CONNECTION_ERROR"
            else -> null
        }
        if (error != null) return sendError(exchange, 400, error, error)
        customer.loyaltyCard = number.toLong()
        customer.loyaltyCardType = LoyaltyCardType.PLASTIC
        sendOk(exchange, LoyaltyCardChangeResponse::class.java, LoyaltyCardChangeResponse(LoyaltyCardStatus.LOYALTY_CARD_CHANGED, customerResponse(customer)))
    }

    // A Plugee account is linked to one customer at the most
    private fun linkPlugee(exchange: HttpExchange, customer: Customer) {
        val account = readRequest(exchange, PlugeeRegistrationRequest::class.java).plugeeAccountId
        when {
            account !in plugeeAccounts -> sendError(exchange, 400, "INVALID_VALUE", "No Plugee account $account")
            customers.any { it !== customer && it.plugeeAccountId == account } -> sendError(exchange, 400, "DUPLICATE_VALUE", "Plugee account $account is linked")
            else -> {
                customer.plugeeAccountId = account
                sendOk(exchange, CustomerResponse::class.java, customerResponse(customer))
            }
        }
    }

    // An edited address replaces the one with its id; a new primary address makes the others secondary
    private fun updateBillingAddress(exchange: HttpExchange, customer: Customer) {
        val address = readRequest(exchange, BillingAddressData::class.java)
        customer.billingAddresses.replaceAll { old ->
            if (old.id == address.id) address else old.copy(primaryBillingAddress = old.primaryBillingAddress == true && address.primaryBillingAddress != true)
        }
        sendOk(exchange, BillingAddressResponse::class.java, billingAddresses(customer))
    }

    // A card registration (no amount) with the customer's PIN saves the card the shopper gave in the drop-in, and names it as the stored one;
    // a card given with its number, expiry and brand (unencrypted, "test_", as Adyen's test mode takes them) is stored with its last four digits and expiry
    private fun saveCard(exchange: HttpExchange, customer: Customer) {
        if (refusedWithoutPin(exchange, customer)) return
        val request = readRequest(exchange, PaymentsRequest::class.java)
        val method = request.payment.getJSONObject("paymentMethod")
        fun given(name: String): String? = method.optString(name, null)?.removePrefix("test_")
        val card = StoredPaymentMethod(method.optString("type", "scheme"), "Card", UUID.randomUUID().toString(),
            given("brand"), given("encryptedCardNumber")?.takeLast(4), given("encryptedExpiryMonth"), given("encryptedExpiryYear"))
        customer.cards.add(card)
        val payment = JSONObject().put("resultCode", "Authorised").put("pspReference", card.id)
            .put("additionalData", JSONObject().put("recurring.recurringDetailReference", card.id))
        sendOk(exchange, PaymentsResponse::class.java, PaymentsResponse(payment, UUID.randomUUID().toString(), card.id, null, null, 0, "HUF", true, false))
    }

    // A payment that does not carry the customer's PIN hash is not allowed (the app shows the PIN mismatch)
    private fun refusedWithoutPin(exchange: HttpExchange, customer: Customer): Boolean {
        if (customer.pinHash != null && exchange.requestHeaders.getFirst("hashedPin") == customer.pinHash) return false
        sendOk(exchange, PaymentsResponse::class.java, PaymentsResponse(null, null, null, null, null, null, null, false, false))
        return true
    }

    // The customer's stored card the payment names, or the new card the shopper gave, which is saved with the customer's
    private fun payingCard(customer: Customer, payment: JSONObject): StoredPaymentMethod {
        val method = payment.getJSONObject("paymentMethod")
        return customer.cards.firstOrNull { it.id == method.optString("storedPaymentMethodId") }
            ?: StoredPaymentMethod(method.optString("type", "scheme"), "Card", UUID.randomUUID().toString()).also { customer.cards.add(it) }
    }

    // A subscription paid with the customer's PIN: the customer holds it from now on, renewed each period with the paying card,
    // with a voucher (a coupon number) that the loyalty card shows; its payment is in the customer's recent activity, with its details
    private fun buySubscription(exchange: HttpExchange, customer: Customer) {
        if (refusedWithoutPin(exchange, customer)) return
        val request = readRequest(exchange, SubscriptionPaymentRequest::class.java)
        val index = customer.subscriptions.indexOfFirst { it.id == request.subscriptionId && !it.isSubscribed }
        if (index < 0) return sendError(exchange, 404, "SUBSCRIPTION_NOT_FOUND", "No subscription ${request.subscriptionId} to buy")
        val card = payingCard(customer, request.payment)
        val offer = customer.subscriptions[index]
        val now = System.currentTimeMillis()
        val instance = SubscriptionInstance(UUID.randomUUID().toString(), SubscriptionInstanceStatus.ACTIVE, now, now, now + (offer.renewalPeriod ?: 30) * 86_400_000L,
            null, card.id, offer.country, offer.company, offer.price.toDouble(), offer.discountedPrice?.toDouble(), null, offer.reusability,
            SubscriptionBillingDetails(request.billingAddressId), listOf(RedeemItem(kotlin.random.Random.nextLong(1_000_000_000_000L, 10_000_000_000_000L).toString())), null, null, false, false)
        customer.subscriptions[index] = offer.copy(isSubscribed = true, subscriptionInstance = instance)
        val transactionId = UUID.randomUUID().toString()
        val paid = offer.discountedPrice ?: offer.price
        transactions[transactionId] = TransactionResponse(offer.discountedPrice, listOf(TransactionItem(offer.name, 1, false)), offer.price, 0, null, now, null, offer.currency, null, null, false)
        customer.activities.add(LoyaltyActivityDetailsResponse(ActionId.PURCHASE, ActivityType.CREDIT, 0, now, offer.name.orEmpty(), UnitType.Points,
            null, PaymentStatus.COMPLETED, transactionId, ActivityPaymentMethod.SUBSCRIPTION, null, offer.currency, paid))
        val payment = JSONObject().put("resultCode", "Authorised").put("pspReference", transactionId)
        sendOk(exchange, PaymentsResponse::class.java, PaymentsResponse(payment, transactionId, transactionId, null, null, paid.toInt(), offer.currency, true, false))
    }

    // The station's pump with the number asked for (all of them without one)
    private fun pumps(exchange: HttpExchange, stationId: String) {
        val station = pumpStations.firstOrNull { it.pumpStation.id == stationId } ?: return sendError(exchange, 404, "STATION_NOT_FOUND", "No station $stationId")
        val pumpId = query(exchange)["pumpId"]?.toInt()
        sendOk(exchange, PumpListResponse::class.java, station.copy(fuelPumps = station.fuelPumps.filter { pumpId == null || it.pumpNumber == pumpId }))
    }

    // An amount paid with the customer's PIN and a card reserves a free pump of an open station for the fueling; the pump is
    // held until the fueling ends. A pump that can't be reserved refuses the payment.
    private fun reservePump(exchange: HttpExchange, customer: Customer) {
        if (refusedWithoutPin(exchange, customer)) return
        val request = readRequest(exchange, PaymentsRequest::class.java)
        val amount = request.payment.optJSONObject("amount")?.optLong("value") ?: 0L
        val station = pumpStations.firstOrNull { it.pumpStation.id == request.stationId }
        val pump = station?.fuelPumps?.firstOrNull { it.pumpNumber == request.pumpNumber }
        if (pump == null || !pump.available || !station.pumpStation.isOpen || amount !in fuelingAmounts.minAmount..fuelingAmounts.maxAmount) {
            val payment = JSONObject().put("resultCode", "Refused").put("refusalReason", "Unable to reserve pump")
            return sendOk(exchange, PaymentsResponse::class.java, PaymentsResponse(payment, null, null, null, null, null, null, true, false))
        }
        val card = payingCard(customer, request.payment)
        val transaction = holdPump(station, pump, FuelTransaction(UUID.randomUUID().toString(), customer.id, station.pumpStation.id, pump.pumpNumber, amount, card.id!!))
        val payment = JSONObject().put("resultCode", "Authorised").put("pspReference", transaction.id)
        sendOk(exchange, PaymentsResponse::class.java, PaymentsResponse(payment, transaction.id, transaction.id, null, transaction.id, amount.toInt(), "HUF", true, false))
    }

    private fun holdPump(station: PumpListResponse, pump: Pump, transaction: FuelTransaction): FuelTransaction {
        fuelTransactions[transaction.id] = transaction
        pumpStations[pumpStations.indexOf(station)] = station.copy(fuelPumps = station.fuelPumps.map { if (it == pump) it.copy(available = false) else it })
        return transaction
    }

    // A post-paid fueling started with the customer's PIN holds a free pump of an open station, up to the highest amount;
    // a pump that can't be had is unavailable (503)
    private fun startPostpaid(exchange: HttpExchange, customer: Customer) {
        if (!customer.postPaymentEnabled || customer.pinHash == null || exchange.requestHeaders.getFirst("hashedPin") != customer.pinHash)
            return sendError(exchange, 403, "POSTPAID_REFUSED", "No post-paid fueling for this customer")
        val request = readRequest(exchange, PostpaidGWRequest::class.java)
        val station = pumpStations.firstOrNull { it.pumpStation.id == request.siteId }
        val pump = station?.fuelPumps?.firstOrNull { it.pumpNumber == request.pumpNumber }
        if (pump == null || !pump.available || !station.pumpStation.isOpen) return sendError(exchange, 503, "PUMP_UNAVAILABLE", "Unable to reserve pump")
        val transaction = holdPump(station, pump, FuelTransaction(UUID.randomUUID().toString(), customer.id, station.pumpStation.id, pump.pumpNumber, fuelingAmounts.maxAmount.toLong(), "", paid = false))
        sendOk(exchange, TransactionPostpaidResponse::class.java, TransactionPostpaidResponse(transaction.id))
    }

    // A completed post-paid fueling is paid with the customer's PIN and a card, once
    private fun payPostpaid(exchange: HttpExchange, customer: Customer, id: String) {
        if (refusedWithoutPin(exchange, customer)) return
        val transaction = ownFueling(exchange, customer, id) ?: return
        if (transaction.paid || transaction.state != FuelTransactionState.COMPLETE) return sendError(exchange, 409, "TRANSACTION_NOT_PAYABLE", "The fueling $id can't be paid")
        payingCard(customer, readRequest(exchange, TransactionPaymentRequest::class.java).payment)
        transaction.paid = true
        recordPurchase(customer, transaction)
        val charged = transaction.charged
        val payment = JSONObject().put("resultCode", "Authorised").put("pspReference", transaction.id)
        sendOk(exchange, PaymentsResponse::class.java, PaymentsResponse(payment, transaction.id, transaction.id, null, transaction.id, charged.toInt(), "HUF", true, false))
    }

    // How far the customer's fueling got. Each ask moves a fueling under way on by one state (reserved, fueling, finishing,
    // complete); one that ended (complete, or cancelled, aborted or failed as the pump reports it) frees its pump.
    private fun fuelingState(exchange: HttpExchange, customer: Customer, id: String) {
        val transaction = ownFueling(exchange, customer, id) ?: return
        val state = transaction.state
        val next = fuelingSteps + FuelTransactionState.COMPLETE
        next.indexOf(state).takeIf { it in fuelingSteps.indices }?.let {
            transaction.state = next[it + 1]
            if (transaction.paid) recordPurchase(customer, transaction)
        }
        if (state !in fuelingSteps) freePump(transaction)
        sendOk(exchange, FuelTransactionStateResponse::class.java, FuelTransactionStateResponse(state.name, state))
    }

    // The customer's fueling under way (reserved, fueling or finishing), if any, as the payment it is part of
    private fun ongoingFueling(exchange: HttpExchange, customer: Customer) {
        val ongoing = fuelTransactions.values.firstOrNull { it.customerId == customer.id && it.state in fuelingSteps }
        sendOk(exchange, OngoingTransactionResponse::class.java, OngoingTransactionResponse(ongoing?.let {
            FuelingTransaction(false, null, null, "HUF", null, null, null, it.amount, null, null, null, null, OngoingTransactionState.PARTIAL, it.id, null, null)
        }))
    }

    // A fueling given up before it ended is cancelled, and its pump freed
    private fun cancelFueling(exchange: HttpExchange, customer: Customer, id: String) {
        val transaction = ownFueling(exchange, customer, id) ?: return
        if (transaction.state !in fuelingSteps) return sendError(exchange, 409, "TRANSACTION_ENDED", "The fueling $id has ended")
        transaction.state = FuelTransactionState.CANCELLED
        freePump(transaction)
        sendOk(exchange, FuelTransactionStateResponse::class.java, FuelTransactionStateResponse(transaction.state.name, transaction.state))
    }

    // A fueling that completed, paid, with something put in the tank is the customer's purchase, charged what the pump put in:
    // its recent activity lists it, and its details are kept
    private fun recordPurchase(customer: Customer, transaction: FuelTransaction) {
        if (transaction.state != FuelTransactionState.COMPLETE || transaction.fuelled == 0L) return
        val charged = transaction.charged
        val station = pumpStations.firstOrNull { it.pumpStation.id == transaction.stationId }
        val product = fuelOf(transaction)
        val now = System.currentTimeMillis()
        purchases[transaction.id] = PurchaseTransaction(transaction.id, charged, null, null, now, "HUF", null, null, null, null, transaction.cardId, transaction.id, null,
            product?.productCode, product?.productDescription, transaction.pumpNumber, station?.pumpStation, null, FuelTransactionState.COMPLETE, null, null, null, null, null,
            null, null, null, "/" + transaction.id, null, false)
        customer.activities.add(LoyaltyActivityDetailsResponse(ActionId.PURCHASE, ActivityType.CREDIT, 0, now, product?.productDescription.orEmpty(), UnitType.Points,
            FuelTransactionState.COMPLETE, PaymentStatus.COMPLETED, transaction.id, ActivityPaymentMethod.MOBILE_PAYMENT, null, "HUF", charged))
    }

    // A purchase's invoice: a one-page PDF that names it and lists what was bought and paid
    private fun invoicePdf(purchase: PurchaseTransaction): ByteArray {
        val lines = listOf("Invoice ${purchase.id}", "${purchase.productDescription.orEmpty()} ${purchase.quantity ?: ""} ${purchase.unitOfMeasure.orEmpty()}",
            "Paid: ${purchase.amount} ${purchase.currency}")
        val text = lines.mapIndexed { i, line -> "BT /F1 12 Tf 50 ${780 - 20 * i} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET" }
            .joinToString("\n")
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString().toByteArray(Charsets.ISO_8859_1)
    }

    // The fuel that the fueling's pump sells
    private fun fuelOf(transaction: FuelTransaction) = pumpStations.firstOrNull { it.pumpStation.id == transaction.stationId }
        ?.fuelPumps?.firstOrNull { it.pumpNumber == transaction.pumpNumber }?.fuelProducts?.firstOrNull()

    // The states of a fueling under way, in their order
    private val fuelingSteps = listOf(FuelTransactionState.INITIALIZED, FuelTransactionState.IN_PROGRESS, FuelTransactionState.FINALIZING)

    private fun ownFueling(exchange: HttpExchange, customer: Customer, id: String): FuelTransaction? =
        fuelTransactions[id]?.takeIf { it.customerId == customer.id } ?: null.also { sendError(exchange, 404, "TRANSACTION_NOT_FOUND", "No fueling $id") }

    private fun freePump(transaction: FuelTransaction) = pumpStations.replaceAll { station ->
        if (station.pumpStation.id != transaction.stationId) station
        else station.copy(fuelPumps = station.fuelPumps.map { if (it.pumpNumber == transaction.pumpNumber) it.copy(available = true) else it })
    }

    // A completed fueling is charged what the pump put in the tank, at most the amount paid before it; nothing put in aborts it
    private fun fuelingSummary(exchange: HttpExchange, customer: Customer, id: String) {
        val transaction = ownFueling(exchange, customer, id) ?: return
        val charged = transaction.charged
        val product = fuelOf(transaction)
        sendOk(exchange, FuelingTransaction::class.java, FuelingTransaction(charged == 0L, charged, System.currentTimeMillis(), "HUF", product?.productCode, product?.productDescription,
            null, transaction.amount, null, null, null, null,
            if (transaction.state == FuelTransactionState.COMPLETE) OngoingTransactionState.COMPLETE else OngoingTransactionState.PARTIAL, transaction.id, null,
            fuelingAdvertisement?.let { "http://127.0.0.1:$port/pictures/$it" }))
    }

    // Only the customer's own purchases paid in the app are shown
    private fun purchase(exchange: HttpExchange, customer: Customer, id: String) {
        val purchase = purchases[id]?.takeIf { customer.activities.any { it.transactionId == id } }
            ?: return sendError(exchange, 404, "TRANSACTION_NOT_FOUND", "No purchase $id")
        sendOk(exchange, PurchaseTransaction::class.java, purchase)
    }

    // Only the customer's own purchases are shown
    private fun transaction(exchange: HttpExchange, customer: Customer, id: String) {
        val transaction = transactions[id]?.takeIf { customer.activities.any { it.transactionId == id } }
            ?: return sendError(exchange, 404, "TRANSACTION_NOT_FOUND", "No transaction $id")
        sendOk(exchange, TransactionResponse::class.java, transaction)
    }

    // The stations asked for by id, or within the distance (km) of the map's centre, that offer every service and fuel of the filter
    private fun findStations(exchange: HttpExchange) {
        val request = readRequest(exchange, StationsRequest::class.java)
        val found = stations.filter { station ->
            val position = station.gpsPosition
            (request.ids == null || station.id in request.ids) &&
                (request.maxDistance == null || position.latitude != null && position.longitude != null &&
                    metres(request.mapCentreLatitude, request.mapCentreLongitude, position.latitude!!, position.longitude!!) <= request.maxDistance!! * 1000.0) &&
                request.servicesFilter.orEmpty().all { service -> (station.services.values + station.fuelsAndAdditives.values).any { it.id == service } }
        }
        sendOk(exchange, StationsResponse::class.java, StationsResponse(null, found))
    }

    // The way to a station, taken as the straight line at 50 km/h
    private fun stationDistance(exchange: HttpExchange) {
        val query = query(exchange)
        val station = stations.firstOrNull { it.id == query["stationId"] }
        val position = station?.gpsPosition
        if (position?.latitude == null || position.longitude == null) return sendError(exchange, 404, "STATION_NOT_FOUND", "No station ${query["stationId"]}")
        val metres = metres(query.getValue("originLatitude").toDouble(), query.getValue("originLongitude").toDouble(), position.latitude!!, position.longitude!!).toInt()
        val element = DistanceMatrixElement(Distance(metres), Duration((metres / (50_000.0 / 3600)).toInt()))
        sendOk(exchange, MileTorOnRouteDistanceResponse::class.java, MileTorOnRouteDistanceResponse(DistanceMatrixRow(listOf(element))))
    }

    private fun metres(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
        return 6_371_000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }

    // The body of a call that wraps its request as {"request": ...}
    private fun <T> readRequest(exchange: HttpExchange, type: Class<T>, body: String = exchange.requestBody.readBytes().decodeToString()): T =
        moshi.adapter<BaseRequest<T>>(Types.newParameterizedType(BaseRequest::class.java, type)).fromJson(body)!!.request

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.query.split('&').associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun <T> read(exchange: HttpExchange, type: Class<T>): T = moshi.adapter(type).fromJson(exchange.requestBody.readBytes().decodeToString())!!

    private fun decrypt(encrypted: String): String = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
        init(Cipher.DECRYPT_MODE, keyPair.private)
        doFinal(Base64.getDecoder().decode(encrypted)).decodeToString()
    }

    // The customer's coupons, points, tier and its benefits, its challenges; no tierometer steps yet
    private fun loyalty(customer: Customer) = LoyaltyMemberResponse(
        benefits = customer.coupons.toList(), points = PointsResponse(customer.points, null), preFilterResponse = preFilters.toList().ifEmpty { null },
        tier = TierResponse(customer.tier, null), tierDetails = emptyList(), tierStaticRewards = tierRewards[customer.tier], limoVoucher = null,
        campaigns = CampaignResponse(customer.campaigns.toList(), customer.scratchCard, customer.prizeWinningGames.toList(), customer.agencyGames.toList(), customer.minigames.toList()), sticker = stickerCampaign?.copy(collectedStickers = customer.stickers), dashboardDecoration = null,
        subscriptions = customer.subscriptions.toList().ifEmpty { null }, tierometer = Tierometer(TierometerInfo(customer.tier, null, null, false, emptyList()), null, 0f, false),
    )

    private fun customerResponse(customer: Customer) = CustomerResponse(
        country = "HU", lastName = customer.lastName, gender = customer.gender, mailingCity = customer.mailingCity, dateOfBirthStr = customer.dateOfBirth,
        privacyPolicyConsent = true, mailingCode = customer.mailingCode, termsConditionsConsent = true, preferredCommunicationChannel = null,
        referralCode = customer.referralCode, gdprGeneralMarketingConsent = customer.consents[ConsentType.GENERAL_OFFERS_CONSENT.consentId] == true, firstName = customer.firstName, firstNameVocative = customer.firstName,
        phoneNumber = customer.phoneNumber, registrationType = "NATIVE", id = customer.id, isNewRegistration = false, email = customer.email,
        gdprLegalAgeConsent = true, gdprPersonalizedMarketingConsent = customer.consents[ConsentType.PERSONAL_OFFERS_CONSENT.consentId] == true, loyaltyCard = customer.loyaltyCard,
        loyaltyCardType = customer.loyaltyCardType, consents = customer.consents.map { Consent(it.key, it.key in customer.newConsentVersions, it.value) }, contactKey = customer.id,
        status = if (customer.verified) CustomerStatus.Verified else CustomerStatus.Not_Verified, employeeStatus = if (customer.employee) EmployeeStatus.HOST else null,
        fraudLevel = customer.fraudLevel?.let { CustomerFraudLevel(it, null) }, migrated = false, pictureUrl = null, paymentEnabled = customer.paymentEnabled, postPaymentEnabled = customer.postPaymentEnabled,
        limoLinkStatus = MobilityLinkStatus.NONE,
        plugeeLinkStatus = if (customer.plugeeAccountId != null) MobilityLinkStatus.LINKED else MobilityLinkStatus.NONE, defaultPaymentCardId = customer.defaultPaymentCardId, profileMenuBlocks = profileMenu,
        loyaltyProgramMemberId = customer.id, featureFlags = customer.features.map { FeatureFlag(it, true) },
    )

    private fun <T> sendOk(exchange: HttpExchange, type: Class<T>, body: T) {
        val responseType = Types.newParameterizedType(BaseResponse::class.java, type)
        send(exchange, 200, moshi.adapter<BaseResponse<T>>(responseType).toJson(BaseResponse("OK", null, body, null)))
    }

    private fun sendError(exchange: HttpExchange, code: Int, errorCode: String, message: String) {
        val responseType = Types.newParameterizedType(BaseResponse::class.java, Any::class.java)
        send(exchange, code, moshi.adapter<BaseResponse<Any>>(responseType).toJson(BaseResponse("ERROR", listOf(Error(errorCode, message)), null, message)))
    }

    private fun send(exchange: HttpExchange, code: Int, json: String) = send(exchange, code, json.toByteArray(), "application/json")

    private fun send(exchange: HttpExchange, code: Int, bytes: ByteArray, contentType: String) {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}
