/*
 * Base for holders that keep the wrapped ItemViewHolder as a public delegate.
 */
package app.adapters2

import fuelamount.adapter.ItemViewHolder

abstract class BaseDelegateHolder<T>(val delegate: ItemViewHolder<*>)
