package delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** A RecyclerView adapter over a list of items, each drawn by the first of [delegates] that takes it. */
open class DelegatesAdapter<T : List<*>>(vararg delegates: AdapterDelegate<T>) : ListDelegationAdapter<T>(*delegates)
