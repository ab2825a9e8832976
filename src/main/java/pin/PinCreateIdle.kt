/*
 * Data-free PinCreateState; entering a PIN in this state resets it to EnterPin.
 */
package pin

object PinCreateIdle : PinCreateState()
