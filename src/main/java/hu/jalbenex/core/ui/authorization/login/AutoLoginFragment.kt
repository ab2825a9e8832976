/*
 * Shows a list of auto-login options read from a string array resource. Each array entry is split
 * into three fields that form an AutoLoginItem. The items are rendered through a delegate adapter
 * whose item binder reports to an AutoLoginResultListener created for this fragment.
 */
package hu.jalbenex.core.ui.authorization.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.DelegatesAdapter
import app.adapters2.AutoLoginBinder
import app.adapters2.AutoLoginItem
import app.adapters2.GenericItemMatcher
import base.BaseBindingFragment
import app.login2.AutoLoginResultListener
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentAutoLoginBinding

class AutoLoginFragment : BaseBindingFragment<FragmentAutoLoginBinding>(BINDER) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_auto_login, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parts are chained in this order: listener, item binder, a delegate for the
        // autologin_view row layout, and the list adapter that hands rows to it.
        val autoLoginResultListener = AutoLoginResultListener(this)
        val adapter = AutoLoginBinder(autoLoginResultListener)
        val loginerBinder = ItemDelegate<AutoLoginItem, Any>(R.layout.autologin_view, GenericItemMatcher, adapter)
        val delegatesAdapter = DelegatesAdapter<List<AutoLoginItem>>(loginerBinder)
        val stringArray = resources.getStringArray(R.array.nav_items)
        // Each entry holds three values joined by the preference separator
        val result = if (stringArray.isEmpty()) listOf() else ArrayList<AutoLoginItem>(stringArray.size).apply {
            for (item in stringArray) {
                val split = item.split(resources.getString(R.string.core_preference_separator))
                // An entry with fewer than two separators makes split[2] throw
                // IndexOutOfBoundsException, and any parts after the third are dropped.
                add(AutoLoginItem(split[0], split[1], split[2]))
            }
        }
        delegatesAdapter.items = result
        binding.optionList.adapter = delegatesAdapter
    }

    companion object {
        private val BINDER = AutoLoginFragmentBinder()
    }

    private class AutoLoginFragmentBinder : (View) -> FragmentAutoLoginBinding {
        override fun invoke(view: View) = FragmentAutoLoginBinding.bind(view)
    }
}
