/*
 * Three marker objects that SelectBuilderImpl stores in its state field and compares that field
 * against.
 */
package app.coroutines.select

import Gh.E_2

object SelectStates {
    @JvmField
    val REG_STATE = E_2("STATE_REG")
    @JvmField
    val COMPLETED_STATE = E_2("STATE_COMPLETED")
    @JvmField
    val CANCELLED_STATE = E_2("STATE_CANCELLED")
}
