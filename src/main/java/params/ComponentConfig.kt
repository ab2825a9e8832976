package params

import java.util.Locale

// Settings of a payment component: the shopper's locale and whether its submit button is shown.
data class ComponentConfig(
    val shopperLocale: Locale = Locale.getDefault(),
    val isSubmitButtonVisible: Boolean = true,
)
