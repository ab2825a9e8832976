package app.ui.callbacks2

import androidx.lifecycle.z
import app.navigation.NavController
import app.navigation.NavDestination

internal class NavDestinationListener(
    private val destinationLiveData: z<HashMap<Int, String>>,
    private val destinationKey: Int,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
    ) {
        val currentMap = destinationLiveData.d() ?: hashMapOf()
        val destinationFragmentTag = (destination as? androidx.navigation.fragment.a.b)?.A()
        if (destinationFragmentTag != null) {
            currentMap[destinationKey] = destinationFragmentTag
        }
        destinationLiveData.j(currentMap)
    }
}
