/*
 * Each invoke creates a fresh CollectorNN; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.ncollectors.CollectorNN

internal object ProviderI0 : () -> Collector {
    override fun invoke(): Collector = CollectorNN()
}
