/*
 * Only holds the interactor passed in and declares no behaviour of its own.
 */
package app.ui.listener

import app.remote.CustomerInteractor

class CustomerPresenter(
val customerInteractor: CustomerInteractor,
)
