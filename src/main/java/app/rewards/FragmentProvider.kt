package app.rewards

import androidx.fragment.app.Fragment

/** Creates a rewards tab's fragment when the pager first shows the tab. */
internal typealias FragmentProvider = () -> Fragment
