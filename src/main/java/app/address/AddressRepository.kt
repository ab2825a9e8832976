/*
 * Loads country and state lists for address forms through AddressApi and publishes them on two
 * buffered channels exposed as flows, rather than returning them. Callers start loadCountries or
 * loadStates with a coroutine scope, then collect countries or states for the result. The private
 * fetch helpers run the API call on the IO dispatcher and wrap the outcome in a Result. Successful
 * lists go into one in-memory cache keyed by country code for states and by a fixed key for
 * countries.
 */
package app.address

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import com.adyen.checkout.ui.core.internal.data.model.AddressItem
import com.adyen.checkout.ui.core.internal.ui.AddressSpecification
import e4.AddressLogTags
import logging.AddressLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.Locale
import java.util.concurrent.CancellationException

internal class AddressRepository(private val api: AddressApi) : AddressStore {

    /**
     * Because receiveAsFlow reads straight from this channel, each emitted list reaches only one
     * collector. The buffer lets trySend hand lists over without suspending.
     */
    private val _states: Channel<List<AddressItem>> = Channel(Channel.BUFFERED)

    override val states: Flow<List<AddressItem>> = _states.receiveAsFlow()

    private val _countries: Channel<List<AddressItem>> = Channel(Channel.BUFFERED)

    override val countries: Flow<List<AddressItem>> = _countries.receiveAsFlow()

    /**
     * Written from IO coroutines and read on the caller's thread, so a concurrent map is used.
     * Entries are never removed, and the key holds no locale, so the first successful fetch for a
     * key is reused on every later call.
     */
    private val cache: MutableMap<String, List<AddressItem>> = ConcurrentHashMap()

    private suspend fun fetchCountries(locale: Locale): Result<List<AddressItem>> {
        return try {
            AddressLogger.log(TAG, "getting country list")
            withContext(Dispatchers.IO) { api.getCountries(locale.toLanguageTag()) }.let(Result.Companion::success)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    private suspend fun fetchStates(locale: Locale, country: String): Result<List<AddressItem>> {
        return try {
            AddressLogger.log(TAG, "getting state list for $country")
            withContext(Dispatchers.IO) { api.getStates(country, locale.toLanguageTag()) }.let(Result.Companion::success)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override fun loadStates(shopperLocale: Locale, country: String?, scope: CoroutineScope) {
        // Only the BR, CA and US specifications have a state list; a country mapping to any other
        // specification gets an empty list at once, with no network call.
        val counterLogic = AddressSpecification.fromString(country)
        val hasState = counterLogic in SUPPORTED_SPECIFICATIONS
        // An empty list is still sent so a collector can clear any state list shown for a previous
        // country.
        if (country.isNullOrEmpty() || !hasState) {
            _states.trySend(emptyList())
            return
        }
        val cached = cache[country]
        if (cached != null) {
            _states.trySend(cached)
        } else {
            scope.launch(Dispatchers.IO) {
                fetchStates(shopperLocale, country).onSuccess { list ->
                    cache[country] = list
                    _states.trySend(list)
                }.onFailure {
                    // Failures send an empty list but cache nothing, so the next call for the same
                    // country fetches again.
                    _states.trySend(emptyList())
                }
            }
        }
    }

    override fun loadCountries(shopperLocale: Locale, scope: CoroutineScope) {
        val cached = cache[COUNTRIES]
        if (cached != null) {
            _countries.trySend(cached)
        } else {
            scope.launch(Dispatchers.IO) {
                // Only success sends a list; on failure nothing is sent or cached, and the next
                // call fetches again.
                fetchCountries(shopperLocale).onSuccess { list ->
                    cache[COUNTRIES] = list
                    _countries.trySend(list)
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
