/*
 * Holds the PasswordApi that the password extension functions call through.
 */
package app.remote

import app.network.api.PasswordApi

class PasswordRepository(val passwordApi: PasswordApi) : BaseInteractor()
