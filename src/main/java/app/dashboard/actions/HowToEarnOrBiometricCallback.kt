/*
 * A single callback class with two roles picked by the method code: 0 expects a DashboardFragment
 * receiver and an Int position, and any other code expects a PrivaRelFragment receiver and a
 * String code. Casts that do not match the chosen code throw a ClassCastException.
 */
package app.dashboard.actions

import analytics.events.NewsTapEvent
import androidx.navigation.fragment.NavHostFragment
import app.ext.navigateSafe
import base.BaseFragment
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.pap.biometricauthentication.PrivaRelFragment
import privarel.PrivaRelViewModel

class HowToEarnOrBiometricCallback(
    private val receiver: BaseFragment<*, *, *>,
    private val method: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (method) {
            0 -> {
                (labels@ {
                    val position = value as Int
                    val fragment = receiver as DashboardFragment
                    // Logs the tap as a news tap labelled how_to_earn_more with its position, then
                    // navigates to ZenviZa with the dashboard as the screen name.
                    fragment.analyticsManager.logEvent(NewsTapEvent("how_to_earn_more", position))
                    NavHostFragment.findNavController(fragment).navigateSafe(
                        ActionDashboardToZenviZa(ScreenName.DASHBOARD)
                    )
                })()
            }

            else -> {
                (labels@ {
                    val code = value as String
                    val fragment = receiver as PrivaRelFragment
                    (fragment.viewModel as PrivaRelViewModel).authenticationCode = code
                })()
            }
        }
    }
}
