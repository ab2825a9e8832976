/*
 * Splits the field's text into blocks of four characters separated by single spaces whenever the
 * base watcher finds it unformatted.
 */
package textmask

import android.text.Editable
import android.widget.EditText

class FourDigitGroupingWatcher(
    editText: EditText
) : SeparatorTextWatcher(editText, separator = ' ') {

    private val groupSize = 4

    /**
     * Matches full four-digit groups, each followed by a space, then up to four digits, with no
     * trailing space. For example, "1234 56" matches and "123 4" does not.
     */
    private val groupPattern = "^(\\d{$groupSize}\\s)*\\d{0,$groupSize}(?<!\\s)$".toRegex()

    override fun isFormatted(originalString: String): Boolean {
        return originalString.matches(groupPattern)
    }

    override fun format(originalString: String, s: Editable) {
        removeSeparators(originalString, s)

        var insertIndex = 0
        val filters = s.filters
        // Filters are cleared so that an input filter, such as a length limit, cannot reject the
        // inserted spaces. They are restored after the loop.
        s.filters = emptyArray()
        while (true) {
            insertIndex += groupSize
            // For "123456789", spaces go in at 4 and then at 9, giving "1234 5678 9". Text of
            // exactly eight characters gets no trailing space.
            if (insertIndex >= s.length) break
            s.insert(insertIndex, separator.toString())
            insertIndex += 1
        }
        s.filters = filters

        val cursorPosition = editText.selectionStart
        // A cursor left just after an inserted space is moved back before it.
        if (cursorPosition > 0 && s[cursorPosition - 1] == separator) {
            editText.setSelection(cursorPosition - 1)
        }
    }
}
