package app.adapters2

object ErrorViewDelegates {
    fun createErrorDelegate(): fuelamount.adapter.ItemDelegate<*> =
        fuelamount.adapter.ItemDelegate(
            R.layout.item_error,
            ErrorViewFilter,
            ErrorViewBinder()
        )
}
