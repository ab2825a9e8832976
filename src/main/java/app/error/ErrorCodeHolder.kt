/*
 * Declares a contract for any type that exposes a string error code.
 */
package app.error

interface ErrorCodeHolder {
    val errorCode: String
}
