/*
 * Stateless singleton post-payment fueling state that is told apart from other states only by its
 * identity.
 */
package of

import fueling.PostPaymentFuelingState

object NoArgsActionObjectA : PostPaymentFuelingState()
