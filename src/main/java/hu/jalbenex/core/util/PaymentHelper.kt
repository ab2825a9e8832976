package hu.jalbenex.core.util

import android.content.Context
import android.os.Bundle
import app.config.PaymentConfig
import app.ext.getLanguageManager
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.dropin.DropIn
import hu.jalbenex.core.R
import hu.jalbenex.core.payment.service.SaveCardPaymentService
import com.adyen.checkout.components.core.Amount
import java.util.Currency
import settings.MigrationState
import settings.PaymentSettings

/** Builds the payment provider's requests for the app's payment flows. */
class PaymentHelper(private val context: Context) {

    /** What a payment is for; decides how the provider's request is built. */
    enum class TypeOfPayment { FUELING, SAVE_CARD, SUBSCRIPTION }

    /** A zero amount in the currency of the app's country: what listing and saving cards ask the provider with. */
    fun getAmount(): Amount =
        Amount(currency = Currency.getInstance(context.getLanguageManager().getLocale()).currencyCode, value = 0L)

    /**
     * The drop-in's request for a payment of [amount]: the payment's arguments ([paymentArgs]) with the amount, whether
     * it is a preauthorisation, whether the card is new (and stored), whether it pays a subscription and what it is for.
     */
    fun getPaymentRequest(
        amount: Amount,
        isPreauthorization: Boolean,
        isNewCardAdded: Boolean,
        isSubscriptionPayment: Boolean,
        paymentArgs: Bundle,
        typeOfPayment: TypeOfPayment
    ): Bundle = Bundle(paymentArgs).apply {
        putString("KEY_AMOUNT_CURRENCY", amount.currency)
        putLong("KEY_AMOUNT_VALUE", amount.value)
        putBoolean("KEY_IS_PREAUTHORIZATION", isPreauthorization)
        putBoolean("KEY_IS_NEW_CARD_ADDED", isNewCardAdded)
        putBoolean("KEY_IS_SUBSCRIPTION_PAYMENT", isSubscriptionPayment)
        putString("KEY_TYPE_OF_PAYMENT", typeOfPayment.name)
    }

    /** The provider's settings the card requests are made with. */
    fun getPaymentConfig(): PaymentConfig = PaymentConfig(PaymentSettings(), MigrationState())

    /**
     * The drop-in's request for a new card's payment of what [typeOfPayment] is for, with the payment's arguments
     * ([bundle]); the amount is the app's zero amount, and the [paymentConfig]'s settings ask nothing more of it.
     */
    fun createPaymentRequest(
        paymentConfig: PaymentConfig,
        isPreAuthRequest: Boolean,
        withQuantity: Boolean,
        withVehicle: Boolean,
        bundle: Bundle,
        typeOfPayment: TypeOfPayment
    ): Bundle = getPaymentRequest(getAmount(), isPreAuthRequest, true, typeOfPayment == TypeOfPayment.SUBSCRIPTION, bundle, typeOfPayment)

    /** The merchant account the app's card payments are made to. */
    fun merchantAccount(): String = context.getString(R.string.checkout_merchant_account)

    /**
     * The drop-in's request for saving a card: the payment's arguments ([data]) with the [merchantAccount], what the
     * drop-in shows (stored cards, only the filtered methods, a pay button) and what the payment is for.
     */
    fun createRequestData(
        merchantAccount: String,
        showStoredPaymentMethods: Boolean,
        onlyShowFilteredPaymentMethods: Boolean,
        showPayButton: Boolean,
        data: Bundle,
        type: TypeOfPayment
    ): Bundle = Bundle(data).apply {
        putString("merchantAccount", merchantAccount)
        putBoolean("KEY_SHOW_STORED_PAYMENT_METHODS", showStoredPaymentMethods)
        putBoolean("KEY_ONLY_SHOW_FILTERED_PAYMENT_METHODS", onlyShowFilteredPaymentMethods)
        putBoolean("KEY_SHOW_PAY_BUTTON", showPayButton)
        putString("KEY_TYPE_OF_PAYMENT", type.name)
    }

    /** Opens the drop-in to add a new card to the [paymentMethodsResponse]'s methods; the result goes to [dropInLauncher]. */
    fun startDropIn(
        context: Context,
        dropInLauncher: DropIn.DropInLauncher,
        paymentMethodsResponse: PaymentMethodsApiResponse
    ) {
        val request = createRequestData(
            merchantAccount = merchantAccount(),
            showStoredPaymentMethods = false,
            onlyShowFilteredPaymentMethods = true,
            showPayButton = true,
            data = getPaymentRequest(getAmount(), false, true, false, Bundle(), TypeOfPayment.SAVE_CARD),
            type = TypeOfPayment.SAVE_CARD,
        )
        DropIn.startPayment(context, dropInLauncher, paymentMethodsResponse, request, SaveCardPaymentService::class.java)
    }
}
