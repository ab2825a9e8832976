package hu.jalbenex.core.ui.errorhandling

// Errors the error screen shows with a code the user can quote to support.
enum class ProblematicErrorType(val code: String) {
    ACTIVITY_NOT_FOUND("E-ANF"),
    NETWORK_INTERFACE_FAILURE("E-NIF"),
    UNKNOWN_NETWORK_ERROR("E-UNE"),
    ON_DORNENO("E-DRN")
}
