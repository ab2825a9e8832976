package hu.jalbenex.core.ui.dashboard.badge.onboarding

import hu.jalbenex.core.databinding.FragmentBadgeOnboardingBinding

// The fragment's view binding while its view exists, else null (page callbacks may come after the view is gone).
internal val BadgeOnboardingFragment.currentBinding: FragmentBadgeOnboardingBinding?
    get() = if (view != null) binding else null
