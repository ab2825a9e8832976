/*
 * Gives the order BadgeGroupLoader uses for its groups; swapping the arguments to compareValues
 * reverses the natural order.
 */
package app.badges

import hu.jalbenex.core.domain.model.loyalty.BadgeGroup

// Orders groups by name, descending.
class BadgeGroupNameComparator: Comparator<BadgeGroup> {
    override fun compare(group1: BadgeGroup, group2: BadgeGroup): Int {
        return compareValues(group2.groupName, group1.groupName)
    }
}
