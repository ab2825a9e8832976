/*
 * Bind action that does nothing on any payloads.
 */
package app.subscription.delegates

class EmptyStateHandler : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        //NOOP
    }
}
