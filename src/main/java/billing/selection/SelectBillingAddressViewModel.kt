package billing.selection

import app.analytics2.HitBoxTracker
import android.annotation.SuppressLint
import android.content.Context
import app.data.AppPreferences
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.BillingAddressData
import javax.inject.Inject
import mvi.BaseViewModel
import app.di.formatResource

/**
 * @property analyticsManager -- required for analytics logging
 * @property firstName -- first name of Customer
 * @property fullName -- fullName of Customer
 * @property addressIds --Ids of addresses
 * @property billingAddressList --list of available billing addresses
 */
@SuppressLint("StaticFieldLeak")
class SelectBillingAddressViewModel
@Inject
constructor(
    val analyticsManager: HitBoxTracker,
    private val context: Context,
    private val persistentDataSource: AppPreferences,
) : BaseViewModel<SelectBillingAddressState>(InitialBillingState) {

    var firstName: String? = null

    private lateinit var email: String

    private lateinit var addressIds: List<String>
    lateinit var billingAddressList: List<BillingAddressData>

    lateinit var fullName: String

    fun updateAddresses(addressList: List<BillingAddressData>) {
        billingAddressList = addressList.sortedWith(PrimaryFirstComparator())
        val firstName = persistentDataSource.customer?.firstName
            ?: throw IllegalStateException("null firstName")
        val lastName = persistentDataSource.customer?.lastName
            ?: throw IllegalStateException("null lastName")
        val customerEmail = persistentDataSource.customer?.email
            ?: throw IllegalStateException("null email")
        var customerFullName = if (firstName.isNotBlank() && lastName.isNotBlank()) {
            formatResource(R.string.exchangePointDataTitle, context, firstName, lastName)
        } else {
            ""
        }
        val firstAddress = addressList.firstOrNull()
        fullName = firstAddress?.fullName ?: customerFullName
        email = firstAddress?.email ?: customerEmail
        addressIds = billingAddressList.map { billingAddress -> billingAddress.id.toString() }
        if (originallySelectedId == null) {
            originallySelectedId = billingAddressList.firstOrNull { billingAddress -> billingAddress.isSelected }?.id
        }
    }

    /** The e-mail of a new address: the first address's, else the customer's own. */
    val storedEmail: String
        get() = if (::email.isInitialized) email else persistentDataSource.customer?.email.orEmpty()

    /** The ids of the addresses shown before the list was last updated. */
    val addressIdList: List<String>
        get() = if (::addressIds.isInitialized) addressIds else emptyList()

    /** The address that was selected when the list was first shown: restored when the choice is abandoned. */
    var originallySelectedId: String? = null

    class PrimaryFirstComparator : Comparator<BillingAddressData> {
        override fun compare(b1: BillingAddressData, b2: BillingAddressData): Int {
            return compareValues(b2.primaryBillingAddress, b1.primaryBillingAddress)
        }
    }
}
