package app.adapters2

import app.main.MainLambda
import app.adapters.AnyItemViewHolder as ItemViewHolder
import kotlin.Unit
import kotlin.jvm.functions.Function1

class StampDelegateInitializer : Function1<ItemViewHolder, Unit> {
    override fun invoke(holder: ItemViewHolder) {
        holder.bind(MainLambda(holder, 1))
    }
}
