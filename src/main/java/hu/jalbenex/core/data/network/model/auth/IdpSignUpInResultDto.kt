/*
 * Result of a provider sign-up or sign-in. Every field is optional, including a wait time in
 * seconds.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonClass
import hu.jalbenex.core.data.network.model.customer.CustomerResponse

@JsonClass(generateAdapter = true)
data class IdpSignUpInResultDto(
    val registerUserData: RegisterUserDto? ,
    val waitSecs: Int?,
    val state: String?,
    val tokens: TokenResponse?,
    val customer: CustomerResponse?
) {
    /**
     * True only for a positive count: null, 0 and negative values all mean no wait.
     */
    fun needWait(): Boolean {
        return waitSecs != null && waitSecs > 0
    }
}
