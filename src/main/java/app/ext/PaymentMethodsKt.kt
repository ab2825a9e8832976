/*
 * filterOutPayWithGoogle drops the "paywithgoogle" type and keeps null as null. sortByDefaultCard
 * returns a copy with the default card first, leaving lists under two items unsorted.
 */
package app.ext

import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.StoredPaymentMethod

fun List<PaymentMethod>?.filterOutPayWithGoogle() = this?.filter { it.type != "paywithgoogle" }

fun sortByDefaultCard(defaultCardId: String, list: List<StoredPaymentMethod>): ArrayList<StoredPaymentMethod> {
    val newList = ArrayList(list)
    if (newList.size > 1) {
        newList.sortWith(CardIdComparator(defaultCardId))
    }
    return newList
}
