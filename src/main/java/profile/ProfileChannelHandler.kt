/*
 * The value of kind picks the job. Kind 0 casts the input to the chosen communication channel and
 * launches an exclusive ChangeChannelCoroutine on the profile view model. Any other kind takes a
 * list item holder and highlights translated text in one of its TextViews, with a link action that
 * runs DornenoLambda kind 1 on the owner as a CloseOrOnboardingAction.
 */
package profile

import android.widget.TextView
import app.di.getTranslationByResId
import app.ext.LinkAction
import app.ext.highlightText
import app.dorneno.DornenoLambda
import app.ui.callbacks.CloseOrOnboardingAction
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.data.network.model.customer.CommunicationChannel
import hu.jalbenex.core.ui.profile.ChangeChannelCoroutine
import hu.jalbenex.core.ui.profile.ProfileFragment
import hu.jalbenex.core.ui.profile.ProfileViewModel

class ProfileChannelHandler(val owner: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(input: Any): Unit {
        when (kind) {
            0 -> {
                val selectedChannel = input as CommunicationChannel
                val viewModel = (owner as ProfileFragment).provideViewModel() as ProfileViewModel
                viewModel.launchExclusive(ChangeChannelCoroutine(viewModel, selectedChannel))
            }
            else -> {
                val holder = input as ItemViewHolder<*>
                (holder.findView(2131362703) as TextView).highlightText(getTranslationByResId(2132018183, holder.context, false), true, 2131101324, LinkAction(DornenoLambda(owner as CloseOrOnboardingAction, 1)))
            }
        }
    }
}
