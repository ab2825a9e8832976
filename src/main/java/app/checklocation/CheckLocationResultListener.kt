/*
 * Receives a fragment result and, whatever the request key or bundle, starts
 * SaveSelectedStationLambda on the main dispatcher.
 */
package app.checklocation

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import hu.jalbenex.core.ui.pap.checklocation.CheckLocationFragment
import hu.jalbenex.core.ui.pap.checklocation.CheckLocationFragment.SaveSelectedStationLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckLocationResultListener(val fragment: CheckLocationFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        // The job belongs to the fragment's lifecycleScope, so it is cancelled when that lifecycle
        // is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main, block = SaveSelectedStationLambda(fragment))
    }
}
