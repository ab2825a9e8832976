/*
 * Label using the subscription-name string; readResolve returns this single instance after Java
 * deserialization.
 */
package hu.jalbenex.core.domain.model.dashboard

import hu.jalbenex.core.R

object MySubscriptionLabel : Label(R.string.mysubscription_name) {
    private fun readResolve(): Any = MySubscriptionLabel
}
