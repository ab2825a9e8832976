package app.address

import com.adyen.checkout.ui.core.internal.data.model.AddressItem
import retrofit2.http.GET
import retrofit2.http.Path

// The checkout back end's address data: countries, and the states of a country.
internal interface AddressApi {
    @GET("datasets/countries/{locale}.json")
    suspend fun getCountries(@Path("locale") shopperLocale: String): List<AddressItem>

    @GET("datasets/states/{country}/{locale}.json")
    suspend fun getStates(@Path("country") countryCode: String, @Path("locale") shopperLocale: String): List<AddressItem>
}
