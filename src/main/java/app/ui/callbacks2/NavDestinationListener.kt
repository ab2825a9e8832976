/*
 * On each destination change, stores the destination's fragment class name under destinationKey in
 * the shared map. It then sets the map again, so observers are notified even when nothing was
 * added. Destinations that are not fragment destinations leave the map unchanged.
 */
package app.ui.callbacks2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator

internal class NavDestinationListener(
    private val destinationLiveData: MutableLiveData<HashMap<Int, String>>,
    private val destinationKey: Int,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // When the map already exists, the same instance is mutated and set back rather than
        // copied.
        val currentMap = destinationLiveData.value ?: hashMapOf()
        val destinationFragmentTag = (destination as? FragmentNavigator.Destination)?.className
        if (destinationFragmentTag != null) {
            currentMap[destinationKey] = destinationFragmentTag
        }
        destinationLiveData.value = currentMap
    }
}
