package app.subscription.holder

// The subscription list's binders take the delegate's holder whatever item type it shows; they cast its item themselves.
typealias ItemViewHolder = fuelamount.adapter.ItemViewHolder<*>
