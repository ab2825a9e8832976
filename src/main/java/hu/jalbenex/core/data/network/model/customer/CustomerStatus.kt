/*
 * Account states a customer can be in, from Active to Unregistered.
 */
package hu.jalbenex.core.data.network.model.customer

enum class CustomerStatus {
    Active,
    Inactive,
    Verified,
    Not_Verified,
    Unregistered,
}
