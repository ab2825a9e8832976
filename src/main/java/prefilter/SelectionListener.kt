/*
 * A change callback with no arguments, so receivers must re-read the selection themselves.
 */
package prefilter

interface SelectionListener {
    fun onSelectionChanged()
}
