package hu.jalbenex.core.ui.dashboard.badge.onboarding

import app.ui.callbacks2.RemoteTextFieldView
import com.google.android.material.button.MaterialButton
import hu.jalbenex.core.databinding.FragmentBadgeOnboardingBinding

// The fragment's view binding while its view exists, else null (page callbacks may come after the view is gone).
internal val BadgeOnboardingFragment.currentBinding: FragmentBadgeOnboardingBinding?
    get() = if (view != null) binding else null

// The next button is a CoreButton in the layout (the binding types it as its MaterialButton base): its text is set from
// the remotely translated string, or from the resource itself when the view is a plain button.
internal fun MaterialButton.setTextRemote(stringResId: Int) {
    if (this is RemoteTextFieldView) setTextRemote(stringResId) else setText(stringResId)
}
