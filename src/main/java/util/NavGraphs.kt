package util

import android.content.res.Resources
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment

// Inflates the tab's graph and adds every extension graph (by resource name) into it
fun mergeExtensionGraphs(
    navHostFragment: NavHostFragment,
    resources: Resources,
    appPackageName: String,
    navGraphId: Int,
    extensionGraphFiles: Array<String>
): NavGraph {
    val inflater = navHostFragment.navController.navInflater
    val graph = inflater.inflate(navGraphId)
    for (name in extensionGraphFiles) {
        val id = resources.getIdentifier(name, "navigation", appPackageName)
        if (id != 0) {
            graph.addAll(inflater.inflate(id))
        }
    }
    return graph
}
