package app.remote

import hu.jalbenex.core.data.network.model.password.NativePasswordChangeDto

/**
 * Change password
 *
 * @property passwordChangeDto password change data transfer object
 */
class PasswordChangeLambda(val passwordRepository: PasswordRepository, val passwordChangeDto: NativePasswordChangeDto) {
	suspend operator fun invoke() = passwordRepository.passwordApi.changePassword(passwordChangeDto)
}
