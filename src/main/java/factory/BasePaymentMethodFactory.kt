/*
 * Abstract base for e-context payment component factories. A subclass names its payment method and
 * supported codes and builds the delegate and the component state, while supports checks a type
 * against those codes. The constructor values are only held for subclasses.
 */
package factory

import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.EContextPaymentMethod
import context.ComponentContext
import delegate.PaymentMethodDelegate
import delegateconfig.DelegateConfig
import params.ComponentConfig
import resources.ComponentResources
import settings.MigrationState
import settings.PaymentSettings
import state.PaymentComponentState
import storage.PaymentStorage

// Builds the delegate and the state of an e-context payment component.
abstract class BasePaymentMethodFactory(
    val delegateClass: Class<out PaymentMethodDelegate>,
    val paymentSettings: PaymentSettings,
    val migrationState: MigrationState,
    val storage: PaymentStorage,
) {
    abstract val paymentMethod: EContextPaymentMethod

    abstract val supportedCodes: List<String>

    abstract fun createDelegate(
        override: DelegateConfig,
        componentContext: ComponentContext,
        configuration: ComponentResources,
        componentParams: ComponentConfig,
    ): PaymentMethodDelegate

    /**
     * Builds the component state from the component data and the input valid and ready flags; how
     * they are combined is left to the subclass.
     */
    abstract fun createComponentState(
        data: PaymentComponentData<EContextPaymentMethod>,
        isInputValid: Boolean,
        isReady: Boolean,
    ): PaymentComponentState

    /**
     * Exact, case-sensitive membership in supportedCodes; an empty list supports no type.
     */
    fun supports(paymentMethodType: String): Boolean = paymentMethodType in supportedCodes
}
