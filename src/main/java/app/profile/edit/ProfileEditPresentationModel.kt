/*
 * Holds the values collected from the profile edit form, with the two names read-only and the
 * remaining fields mutable.
 */
package app.profile.edit

data class ProfileEditPresentationModel(
    val firstName: String?,
    val lastName: String?,
    var dateOfBirth: String?,
    var gender: String?,
    var phoneNumber: String?,
    var mailingCode: String?,
    var mailingCity: String?,
) {
    /**
     * The output labels dateOfBirth as dateOfBirthStr.
     */
    override fun toString(): String {
        return "ProfileEditPresentationModel(firstName=$firstName, lastName=$lastName, dateOfBirthStr=$dateOfBirth, gender=$gender, phoneNumber=$phoneNumber, mailingCode=$mailingCode, mailingCity=$mailingCity)"
    }
}
