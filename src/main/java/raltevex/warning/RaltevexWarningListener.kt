/*
 * Callback told when the warning dialog is dismissed or cancelled.
 */
package raltevex.warning

interface RaltevexWarningListener {
    fun onDismissed()
}
