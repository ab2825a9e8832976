package hu.jalbenex.core.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import hu.jalbenex.core.R
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class CoreBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.bottomNavigationStyle,
) : BottomNavigationView(context, attrs, defStyleAttr) {

    companion object {
        /** The NavHostFragment tagged [tag], or a new one for [navGraphId] added under that tag into R.id.container. */
        @JvmStatic
        fun findOrAddNavHostFragment(fm: FragmentManager, tag: String, navGraphId: Int): NavHostFragment {
            val existing = fm.findFragmentByTag(tag) as NavHostFragment?
            if (existing != null) return existing
            val created = if (navGraphId != 0) NavHostFragment.create(navGraphId) else NavHostFragment()
            fm.beginTransaction().add(R.id.container, created, tag).commitNow()
            return created
        }
    }
}
