package logging

import timber.log.Timber

// Verbose log lines of the checkout flow, under a tag.
object AddressLogger {
    fun log(tag: String, message: String) = Timber.tag(tag).v(message)
}
