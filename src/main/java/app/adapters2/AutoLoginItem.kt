/*
 * Holds the email, password and description text shown in one auto-login row.
 */
package app.adapters2

import app.di.AutoLoginModel

data class AutoLoginItem(val email: String, val password: String, val description: String) : AutoLoginModel
