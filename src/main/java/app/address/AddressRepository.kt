package app.address

import Ah.W_2
import X3.FlowFactory
import com.adyen.checkout.ui.core.internal.data.model.AddressItem
import com.adyen.checkout.ui.core.internal.ui.AddressSpecification
import e4.AddressLogTags
import logging.AddressLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException

internal class AddressRepository(private val api: AddressApi) : AddressStore {

    private val _states: Ch.a_2<List<AddressItem>> = FlowFactory.create()

    override val states: Eh.c_2<List<AddressItem>> = Eh.h_2.i(_states)

    private val _countries: Ch.a_2<List<AddressItem>> = FlowFactory.create()

    override val countries: Eh.c_2<List<AddressItem>> = Eh.h_2.i(_countries)

    private val cache: MutableMap<String, List<AddressItem>> = HashMap()

    private suspend fun fetchCountries(locale: Locale): Result<List<AddressItem>> {
        return try {
            AddressLogger.log(TAG, "getting country list")
            withContext(W_2.b) { api.getCountries(locale.toLanguageTag()) }.let(Result.Companion::success)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    private suspend fun fetchStates(locale: Locale, country: String): Result<List<AddressItem>> {
        return try {
            AddressLogger.log(TAG, "getting state list for $country")
            withContext(W_2.b) { api.getStates(country, locale.toLanguageTag()) }.let(Result.Companion::success)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override fun loadStates(shopperLocale: Locale, country: String?, scope: CoroutineScope) {
        val counterLogic = AddressSpecification.a(country)
        val hasState = counterLogic in SUPPORTED_SPECIFICATIONS
        if (country.isNullOrEmpty() || !hasState) {
            _states.m(emptyList())
            return
        }
        val cached = cache[country]
        if (cached != null) {
            _states.m(cached)
        } else {
            scope.launch(W_2.b) {
                fetchStates(shopperLocale, country).onSuccess { list ->
                    cache[country] = list
                    _states.m(list)
                }
            }
        }
    }

    override fun loadCountries(shopperLocale: Locale, scope: CoroutineScope) {
        val cached = cache[COUNTRIES]
        if (cached != null) {
            _countries.m(cached)
        } else {
            scope.launch(W_2.b) {
                fetchCountries(shopperLocale).onSuccess { list ->
                    cache[COUNTRIES] = list
                    _countries.m(list)
                }
            }
        }
    }

    companion object {
        private val TAG = AddressLogTags.getTag()

        private const val COUNTRIES = "countries"

        // Only these address formats come with a state list.
        private val SUPPORTED_SPECIFICATIONS = listOf(AddressSpecification.BR, AddressSpecification.CA, AddressSpecification.US)
    }
}
