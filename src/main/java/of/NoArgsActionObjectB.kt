/*
 * A second stateless singleton state, distinct from NoArgsActionObjectA only by its identity.
 */
package of

import fueling.PostPaymentFuelingState

object NoArgsActionObjectB : PostPaymentFuelingState()
