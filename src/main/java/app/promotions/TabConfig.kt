/*
 * Describes one promotions tab: a factory invoked for each fragment creation, plus its label and
 * name.
 */
package app.promotions

import androidx.fragment.app.Fragment
import hu.jalbenex.core.ui.profile.promotions.TabName

data class TabConfig(
    val fragmentCreator: () -> Fragment,
    val tabLabel: String,
    val tabName: TabName
)
