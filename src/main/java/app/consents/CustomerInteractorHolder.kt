package app.consents

import app.remote.CustomerInteractor

class CustomerInteractorHolder(
    val customerInteractor: CustomerInteractor
)
