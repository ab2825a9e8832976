package listener

/**
 * Back press on the purchase success screen: consumed (returns Unit), the purchase cannot be gone back into;
 * the screen's button closes the flow.
 */
class ResultListener : () -> Any? {
    override fun invoke(): Any? = Unit
}
