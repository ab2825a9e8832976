/*
 * Binds an auto-login row by creating its view binding from the row view and registering an
 * AutoLoginItemUpdater that shares that binding, the holder and the listener.
 */
package app.adapters2

import app.login2.AutoLoginResultListener
import app.ui.binding.AutoLoginBinding
import app.adapters.AnyItemViewHolder as ItemViewHolder

class AutoLoginBinder(private val onAction: AutoLoginResultListener) : (ItemViewHolder) -> Unit {
    override fun invoke(holder: ItemViewHolder) {
        val binding = AutoLoginBinding.bind(holder.itemView)
        
        holder.bind(
            AutoLoginItemUpdater(binding, holder, onAction)
        )
    }
}
