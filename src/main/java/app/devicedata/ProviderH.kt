/*
 * Each invoke creates a fresh CollectorLM; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLM

internal object ProviderH : () -> Collector {
    override fun invoke(): Collector = CollectorLM()
}
