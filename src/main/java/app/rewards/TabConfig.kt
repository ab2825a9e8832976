/*
 * Describes one pager tab: its fragment factory, its label and its name.
 */
package app.rewards

import androidx.fragment.app.Fragment
import hu.jalbenex.core.ui.rewards.TabName

internal data class TabConfig(
    val fragmentCreator: () -> Fragment,
    val tabLabel: String,
    val tabName: TabName
)
