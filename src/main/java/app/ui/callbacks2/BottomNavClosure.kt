package app.ui.callbacks2

import android.util.SparseArray
import androidx.fragment.app.L
import androidx.lifecycle.z
import app.core.MenuItemController
import app.navbar.NavigationBar
import hu.jalbenex.core.ui.common.CoreBottomNavigationView
import kotlin.jvm.internal.Ref

internal class BottomNavClosure(
    private val navigator: MenuItemController,
    private val bottomNavigation: CoreBottomNavigationView,
    private val fragmentManager: L,
    private val sparseArray: SparseArray<Any>,
    private val selectedRef: Ref.ObjectRef<Any>,
    private val tag: String,
    private val flagRef: Ref.BooleanRef,
    private val liveData: z<Any>,
) : NavigationBar.OnItemSelectedListener
