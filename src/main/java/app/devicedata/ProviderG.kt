/*
 * Each invoke creates a fresh CollectorLL; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLL

internal object ProviderG : () -> Collector {
    override fun invoke(): Collector = CollectorLL()
}
