/*
 * Holds a CustomerInteractor and declares no behaviour of its own.
 */
package customer

import app.remote.CustomerInteractor

class CustomerViewModel(
    val customerInteractor: CustomerInteractor
)
