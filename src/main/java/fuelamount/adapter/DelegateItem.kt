package fuelamount.adapter

import app.adapter.DelegateAdapter

// Any row delegate, whatever its item and view holder types.
typealias DelegateItem = DelegateAdapter<*, *, *>
