/*
 * Social sign-up mode whose identity-provider data prefills the registration form.
 */
package hu.jalbenex.core.ui.authorization.registration

import hu.jalbenex.core.data.network.model.auth.IdpSignUpInDto

data class Social(
    val idpSignUpInDtoWithPrefillData: IdpSignUpInDto
) : RegistrationMode()
