package recycler

import app.adapter.DelegateAdapter
import app.adapter.DelegatesAdapter

// Adapter over a list whose items are each shown by the first matching delegate.
open class DelegationAdapter<T : List<*>>(vararg delegates: DelegateAdapter<*, *, *>) : DelegatesAdapter<T>(*delegates) {
    var adapterData: T?
        get() = items
        set(value) {
            items = value
        }
}
