/*
 * Each invoke returns a new UnsupportedCheck, typed as a plain Collector.
 */
package app.devicedata

import app.checks.UnsupportedCheck
import atd.collection.Collector

internal object ProviderV1 : () -> Collector {
    override fun invoke(): Collector = UnsupportedCheck()
}
