/*
 * Orders stored payment methods so the one whose SHA-256 id hash equals defaultCardId comes first;
 * a null id never matches.
 */
package app.ext

import com.adyen.checkout.components.core.StoredPaymentMethod

class CardIdComparator<T>(private val defaultCardId: String) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val id1 = (o2 as StoredPaymentMethod).id
        val item1 = id1?.sha256Hex()
        val s = if (item1 == defaultCardId) {
            true
        } else {
            false
        }
        val item2 = o1 as StoredPaymentMethod
        val id2 = item2.id
        val s1 = id2?.sha256Hex() == defaultCardId
        // If o1 is the default and o2 is not, false.compareTo(true) gives -1, so o1 sorts first.
        return s.compareTo(s1)
    }
}
