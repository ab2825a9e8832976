/*
 * A base TextWatcher that reformats an EditText after each edit. afterTextChanged asks the
 * subclass whether the text already fits its layout. If it does not, the subclass rewrites the
 * Editable in place. Both subclasses shown strip every separator with removeSeparators and then
 * insert separators again at computed positions. The rewrite fires the watcher again, and the
 * isUpdating flag absorbs that.
 */
package textmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.LinkedList

abstract class SeparatorTextWatcher(
    val editText: EditText,
    val separator: Char
) : TextWatcher {

    /**
     * True only while format runs. It marks the callbacks caused by the watcher's own edits.
     */
    private var isUpdating = false

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No operation needed
    }

    override fun afterTextChanged(s: Editable) {
        val originalString = s.toString()
        // Edits made inside format trigger this callback again. The flag makes those nested calls
        // return without reformatting.
        if (isUpdating) return

        if (isFormatted(originalString)) {
            return
        }

        isUpdating = true
        format(originalString, s)
        isUpdating = false
    }

    protected abstract fun isFormatted(originalString: String): Boolean

    protected abstract fun format(originalString: String, s: Editable)

    /**
     * The Editable must still hold exactly originalString. Positions are taken from the string and
     * applied to s.
     */
    protected fun removeSeparators(originalString: String, s: Editable) {
        val separatorIndexes = LinkedList<Int>()
        var separatorIndex = originalString.indexOf(separator)
        while (separatorIndex >= 0) {
            separatorIndexes.offerLast(separatorIndex)
            separatorIndex = originalString.indexOf(separator, startIndex = separatorIndex + 1)
        }
        // Deletes from the last position to the first so earlier indexes stay valid. For "12 34
        // 5", index 5 is removed first, then index 2, leaving "12345".
        while (!separatorIndexes.isEmpty()) {
            val currentIndex = separatorIndexes.removeLast()
            s.delete(currentIndex, currentIndex + 1)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No operation needed
    }
}
