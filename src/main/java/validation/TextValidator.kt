package validation

// A required input field is valid once it holds a non-blank text.
object TextValidator {
    @JvmStatic
    fun isValid(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
