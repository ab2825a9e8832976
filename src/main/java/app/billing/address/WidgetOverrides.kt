package app.billing.address

// Records a validation error of the billing address form: the form is invalid, and the first error is the one shown.
class WidgetOverrides<VS : Any>(private val fragment: BaseBillingAddressFragment<VS, *>) : (Int) -> Unit {
    override fun invoke(errorRes: Int) = PinSetupResultCallback(fragment, 0).invoke(errorRes)
}
