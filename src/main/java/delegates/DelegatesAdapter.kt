package delegates

import app.adapter.DelegateAdapter

/** A RecyclerView adapter over a list of items, each drawn by the first of [delegates] that matches it (app.adapter's adapter). */
open class DelegatesAdapter<T : List<*>>(vararg delegates: DelegateAdapter<*, *, *>) :
    app.adapter.DelegatesAdapter<T>(*delegates)

/** Any row delegate of a DelegatesAdapter, whatever its item and view holder types. */
typealias DelegateItem = DelegateAdapter<*, *, *>
