/*
 * Lists the error pages ErrorFragment can show. It is Serializable so instances can travel in
 * navigation arguments, and the variants that carry a code expose it as errorCode.
 */
package hu.jalbenex.core.ui.errorhandling

import app.error.ErrorCodeHolder
import java.io.Serializable

sealed class ErrorType: Serializable {

    data class SocialLoginMissingEmailError(
        val socialLoginErrorSuffix: String?
    ) : ErrorType(), ErrorCodeHolder {
        override val errorCode: String
            get() {
                // With suffix "42" the code is "E-SL:42", and with a null suffix it is just
                // "E-SL".
                val suffix = socialLoginErrorSuffix?.let { ":$it" } ?: ""
                return "E-SL$suffix"
            }
    }

    data object RestoreStickersError: ErrorType()

    data object InactiveAccountError : ErrorType()

    data class ProblematicError(
        val type: ProblematicErrorType
    ) : ErrorType(), ErrorCodeHolder {
        override val errorCode: String
            get() = type.code
    }
}
