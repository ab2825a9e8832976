/*
 * Copies the holder's current AutoLoginItem into the binding's email, password and description
 * views. It then binds a PredictionFieldClickListener, built from the listener and the holder, to
 * the row.
 */
package app.adapters2

import app.ui.binding.AutoLoginBinding
import app.login2.AutoLoginResultListener
import clicks.bindClick
import app.adapters.AnyItemViewHolder as ItemViewHolder

class AutoLoginItemUpdater(
    private val binding: AutoLoginBinding,
    private val holder: ItemViewHolder,
    private val onAction: AutoLoginResultListener
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so each call rewrites all three fields.
     */
    override fun invoke(payloads: List<Any>) {
        binding.email.text = holder.tItem<AutoLoginItem>().email
        binding.password.text = holder.tItem<AutoLoginItem>().password
        binding.description.text = holder.tItem<AutoLoginItem>().description
        
        holder.itemView.bindClick(PredictionFieldClickListener(onAction, holder))
    }
}
