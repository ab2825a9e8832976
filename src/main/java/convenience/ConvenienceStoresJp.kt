/*
 * Delegate and component state for Japanese convenience store payments; the delegate holds the
 * configuration, screen, resources and parameters it is built with.
 */
package convenience

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.EContextPaymentMethod
import context.ComponentContext
import delegate.PaymentMethodDelegate
import delegateconfig.DelegateConfig
import params.ComponentConfig
import resources.ComponentResources
import state.PaymentComponentState

// Payment at a Japanese convenience store (e-context).
class ConvenienceStoresJpDelegate(
    val config: DelegateConfig,
    val componentContext: ComponentContext,
    val resources: ComponentResources,
    val componentParams: ComponentConfig,
) : PaymentMethodDelegate {

    /**
     * Read from the delegate configuration on every access.
     */
    override val paymentMethodType: String get() = config.paymentMethodType

    companion object {
        /**
         * The payment method types this delegate serves.
         */
        val SUPPORTED_CODES = listOf("econtext_stores", "econtext_seveneleven")
    }
}

/**
 * Passes the e-context payment data and the input and readiness flags to the shared component
 * state.
 */
class ConvenienceStoresJpComponentState(
    data: PaymentComponentData<EContextPaymentMethod>,
    isInputValid: Boolean,
    isReady: Boolean,
) : PaymentComponentState(data, isInputValid, isReady)
