/*
 * PIN entry state with an optional error string resource.
 */
package pin

import androidx.annotation.StringRes

data class EnterPin constructor(@StringRes val errorMessage: Int? = null) : PinCreateState()
