package onboardingpages

import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import app.ext.getLocalizedString
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.onboarding.OnboardingFragment

// On the last page the button registers and the login link shows; before it, the button pages on.
class UpdateButtonRunnable(
    private val button: Button,
    private val fragment: OnboardingFragment,
    private val loginText: View
) : Runnable {
    override fun run() {
        val lastPage = fragment.isLastPage()
        button.text = fragment.getLocalizedString(if (lastPage) R.string.onboarding_register else R.string.onboarding_next, false)
        loginText.isVisible = lastPage
    }
}
