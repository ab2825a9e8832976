package delegate

// Handles a click on a payment component's button.
fun interface ComponentPresenter {
    fun handleClick()
}
