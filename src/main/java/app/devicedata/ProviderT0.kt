/*
 * Each invoke creates a fresh CollectorPA; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.pcollectors.CollectorPA

internal object ProviderT0 : () -> Collector {
    override fun invoke(): Collector = CollectorPA()
}
