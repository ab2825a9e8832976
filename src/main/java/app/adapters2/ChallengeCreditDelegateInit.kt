/*
 * Initialises a challenge credit row by setting the holder's bind action to a MainLambda built
 * from the holder and 1.
 */
package app.adapters2

import app.main.MainLambda
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.domain.model.ChallengeItem
import kotlin.Unit

class ChallengeCreditDelegateInit : Function1<ItemViewHolder<ChallengeItem.Credit>, Unit> {
    override fun invoke(holder: ItemViewHolder<ChallengeItem.Credit>) {
        holder.bind(MainLambda(holder, 1))
    }
}
