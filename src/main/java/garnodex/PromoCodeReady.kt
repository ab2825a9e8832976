/*
 * State holding the promo code text from a successful purchase request.
 */
package garnodex

data class PromoCodeReady(val code: String) : GarnoDexEffect()
