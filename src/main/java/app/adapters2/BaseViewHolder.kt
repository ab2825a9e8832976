package app.adapters2

import android.content.Context
import app.adapters.AnyItemViewHolder

// Base of the card view holders that wrap a delegate's ItemViewHolder and read its item as T
abstract class BaseViewHolder<T : Any>(val delegate: AnyItemViewHolder) {

    val context: Context
        get() = delegate.context

    @Suppress("UNCHECKED_CAST")
    val item: T
        get() = delegate.item as T
}
