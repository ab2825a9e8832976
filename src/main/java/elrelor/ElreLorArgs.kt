/*
 * Passes the rated transaction's id through a navigation Bundle under the key transactionId.
 */
package elrelor

import android.os.Bundle
import androidx.navigation.NavArgs

// Arguments of the rate-my-shopping dialog: the transaction the user rates.
data class ElreLorArgs(val transactionId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("transactionId", transactionId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElreLorArgs {
            bundle.classLoader = ElreLorArgs::class.java.classLoader
            // getString returns null for an absent key, and requireNotNull then throws
            // IllegalArgumentException with the message below.
            val transactionId = requireNotNull(bundle.getString("transactionId")) {
                "Argument \"transactionId\" is missing and does not have an android:defaultValue"
            }
            return ElreLorArgs(transactionId)
        }
    }
}
