package app.pin

/**
 * ConfirmPin is a state that represents the confirmation of a user's PIN.
 * It is used to ensure that the user has correctly entered their PIN twice.
 *
 * @property firstPin The first PIN entered by the user, which is used for comparison.
 */
data class ConfirmPin(val firstPin: String) : ViewAction()
