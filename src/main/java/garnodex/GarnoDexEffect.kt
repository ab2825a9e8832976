/*
 * Sealed root for offer screen states, extended by PromoCodeReady.
 */
package garnodex

sealed class GarnoDexEffect
