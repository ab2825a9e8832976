package app.ui.callbacks2

import androidx.fragment.app.L
import androidx.lifecycle.z
import app.navigation.NavController
import hu.jalbenex.core.ui.common.CoreBottomNavigationView
import kotlin.jvm.internal.Ref

internal class BottomNavBackStackListener(
    private val flagRef: Ref.BooleanRef,
    private val bottomNavigation: CoreBottomNavigationView,
    private val fragmentManager: L,
    private val name: String?,
    private val indexRef: Ref.IntRef,
    private val liveData: z<Any>,
) : L.o {
    override fun c() {
        if (!flagRef.element) {
            val expectedName = name!!
            val backStackSize = fragmentManager.d?.size ?: 0
            var isInBackStack = false
            for (i in 0 until backStackSize) {
                val tag =
                    (fragmentManager.d[i] as L.j).name
                if (tag == expectedName) {
                    isInBackStack = true
                    break
                }
            }

            if (!isInBackStack) {
                bottomNavigation.selectedItemId = indexRef.element
            }
        }
        (liveData.d() as NavController?)?.let {
            if (it.currentDestination == null) {
                it.navigate(
                    it.graph.startDestinationId,
                    null,
                    null,
                    null,
                )
            }
        }
    }
}
