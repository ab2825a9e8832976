package profile

import hu.jalbenex.core.domain.model.ProfileData

/**
 * ProfileState case that carries the customer's ProfileData, which may be null.
 */
data class ProfileReady(val customer: ProfileData?) :
    ProfileState() {

    override fun toString(): String {
        return "ProfileReady(customer=${this.customer})"
    }
}
