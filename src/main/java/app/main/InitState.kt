/*
 * Initial main state carrying the loyalty button color, printed as Init.
 */
package app.main

data class InitState(val loyaltyButtonColor: Int) : MainState() {
    override fun toString(): String = "Init(loyaltyButtonColor=$loyaltyButtonColor)"
}
