/*
 * Plugs the Japanese convenience-store payment method into the shared factory base. The delegate
 * class, settings, migration state and storage go up to BasePaymentMethodFactory. This class
 * supplies the parts that vary by method: the method object, the supported codes, and builders for
 * the delegate and the component state.
 */
package app.paymentmethod

import resources.ComponentResources
import params.ComponentConfig
import storage.PaymentStorage
import context.ComponentContext
import state.PaymentComponentState
import settings.MigrationState
import settings.PaymentSettings
import convenience.ConvenienceStoresJpComponentState
import convenience.ConvenienceStoresJpDelegate
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.ConvenienceStoresJPPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.EContextPaymentMethod
import delegate.PaymentMethodDelegate
import factory.BasePaymentMethodFactory
import delegateconfig.DelegateConfig

class ConvenienceStoresJpFactory(
    paymentSettings: PaymentSettings,
    migrationState: MigrationState,
    storage: PaymentStorage
) : BasePaymentMethodFactory(
    delegateClass = ConvenienceStoresJpDelegate::class.java,
    paymentSettings = paymentSettings,
    migrationState = migrationState,
    storage = storage
) {
    // A new instance is built on every access.
    override val paymentMethod: EContextPaymentMethod
        get() = ConvenienceStoresJPPaymentMethod()

    /**
     * Reuses the delegate's own code list, so the factory and the delegate report the same codes.
     */
    override val supportedCodes: List<String>
        get() = ConvenienceStoresJpDelegate.SUPPORTED_CODES

    /**
     * Passes all four arguments to the delegate constructor unchanged and in the same order.
     */
    override fun createDelegate(
        override: DelegateConfig,
        componentContext: ComponentContext,
        configuration: ComponentResources,
        componentParams: ComponentConfig
    ): PaymentMethodDelegate = ConvenienceStoresJpDelegate(
        override,
        componentContext,
        configuration,
        componentParams
    )

    /**
     * Wraps the payment data and both flags in this method's own state type, keeping their order.
     */
    override fun createComponentState(
        data: PaymentComponentData<EContextPaymentMethod>,
        isInputValid: Boolean,
        isReady: Boolean
    ): PaymentComponentState = ConvenienceStoresJpComponentState(
        data,
        isInputValid,
        isReady
    )
}
