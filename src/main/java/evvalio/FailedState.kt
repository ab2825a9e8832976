/*
 * Failure state of the detail screen. Its equals always returns false, even when compared with
 * itself.
 */
package evvalio

class FailedState : EvvaLioState() {
    override fun equals(other: Any?) = false
}
