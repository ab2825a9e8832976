/*
 * Inserts a space between each three-digit group of the integer part of a number, counting from
 * the right. Any decimal part, introduced by a dot or comma, is left untouched. Formatting happens
 * only when the text fails the full pattern.
 */
package textmask

import android.text.Editable
import android.widget.EditText

class ThousandsSeparatorWatcher(editText: EditText) : SeparatorTextWatcher(editText, separator = ' ') {

    /**
     * Requires an optional leading group of up to three digits, then full three-digit groups, then
     * an optional decimal part, with no trailing space. For example, "12 345,6" matches and
     * "12345" does not.
     */
    private val fullPattern = "^(\\d{0,3}\\s)?(\\d{3}\\s)*\\d{3}([.,]\\d*)?(?<!\\s)$".toRegex()

    private val partialPattern = "^(?:\\d{0,3}\\s?)*\\d{0,3}([.,]\\d*)?(?<!\\s)$".toRegex()

    override fun isFormatted(originalString: String): Boolean {
        return originalString.matches(fullPattern)
    }

    override fun format(originalString: String, s: Editable) {
        removeSeparators(originalString, s)

        // Group 1 is the decimal part including its separator. It is empty when there is none, so
        // for "12345.6" it is ".6" and modulus becomes (7 - 2) % 3 = 2.
        val decimalGroup = partialPattern.find(s)?.groupValues?.get(1) ?: ""
        val modulus = (s.length - decimalGroup.length) % 3

        val filters = s.filters
        // Clearing the filters keeps any input filter from dropping the inserted spaces. They are
        // restored after the loop.
        s.filters = emptyArray()
        // Without a leading partial group the first separator follows the first full group
        val skipFirst = if (modulus == 0) 1 else 0
        var group = skipFirst
        while (true) {
            // The "+ group" term accounts for the spaces already inserted before this one. For
            // "1234567", modulus 1 puts spaces at 1 and then 5, giving "1 234 567".
            val insertIndex = group * 3 + modulus + group - skipFirst
            // The limit excludes the decimal part, so no space lands in or before it. For
            // "12345.6" the second position, 6, reaches the limit and stops the loop.
            if (insertIndex >= s.length - decimalGroup.length) break
            if (modulus + group != 0) {
                s.insert(insertIndex, separator.toString())
            }
            group++
        }
        s.filters = filters

        val cursorPosition = editText.selectionStart
        // Keeps the cursor from sitting just after an inserted space.
        if (cursorPosition > 0 && s[cursorPosition - 1] == separator) {
            editText.setSelection(cursorPosition - 1)
        }
    }
}
