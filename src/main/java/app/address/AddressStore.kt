package app.address

import com.adyen.checkout.ui.core.internal.data.model.AddressItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.util.Locale

// Countries and states for the address form of a payment component, loaded on request.
internal interface AddressStore {
    val states: Flow<List<AddressItem>>
    val countries: Flow<List<AddressItem>>
    fun loadStates(shopperLocale: Locale, country: String?, scope: CoroutineScope)
    fun loadCountries(shopperLocale: Locale, scope: CoroutineScope)
}
