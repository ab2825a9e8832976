/*
 * Acts as a one-argument callback chosen by kind. Kind 0 posts a has-PIN result to the
 * confirmation view model as a queued event. Kind 1 binds an onboarding item holder to its views
 * and the item list. Any other kind starts a coupon countdown timer and returns a disposable for
 * it.
 */
package app.payment.methods

import hu.jalbenex.core.R
import app.adapters2.OnboardingItemUpdater
import app.coupon.ui2.CountdownDisposable
import app.coupon.ui2.CouponCountdownTimer
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.ui.subscription.purchaseflow.confirmation.PurchaseFlowConfirmationViewModel

class UiEventDispatcher(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val result = value as HasPinResponse
                val viewModel = target as PurchaseFlowConfirmationViewModel
                viewModel.postQueuedEvent(PurchaseFlowConfirmationViewModel.OnHasPinResult(result))
                return Unit
            }
            1 -> {
                val holder = value as ItemViewHolder<*>
                // The list cast is unchecked, so a wrong element type only surfaces where the list
                // is later used.
                @Suppress("UNCHECKED_CAST") val item = target as List<Any>
                holder.bind(
                    OnboardingItemUpdater(
                        holder.findView(R.id.ltv_animation_on_boarding),
                        holder,
                        holder.findView(R.id.tv_title_on_boarding),
                        item,
                        holder.findView(R.id.tv_description_on_boarding)
                    )
                )
                return Unit
            }
            else -> {
                val timer = target as CouponCountdownTimer
                timer.start()
                // The returned disposable wraps the same timer that was just started.
                return CountdownDisposable(timer)
            }
        }
    }
}
