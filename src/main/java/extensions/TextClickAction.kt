package extensions

/** What a tap on a text button (CoreButton.setTextWithAction) does. */
fun interface TextClickAction {
    fun onClick()
}
