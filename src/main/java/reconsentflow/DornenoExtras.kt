/*
 * Reads the reconsenting screen's consent types from the bundle it was started with.
 */
package reconsentflow

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import hu.jalbenex.core.data.network.model.customer.ConsentType

/** Reads the extras the reconsenting screen is started with. */
object DornenoExtras {
    const val DORNENO_LIST_KEY = "DORNENO_LIST_KEY"

    /**
     * The typed getSerializable overload exists only from API 33; it returns null when the key is
     * absent or holds another type.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @JvmStatic
    fun getConsentTypes(bundle: Bundle): Array<ConsentType>? =
        bundle.getSerializable(DORNENO_LIST_KEY, Array<ConsentType>::class.java)
}
