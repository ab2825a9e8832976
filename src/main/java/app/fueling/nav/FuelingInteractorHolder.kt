package app.fueling.nav

import Dd.PaymentRepository

class FuelingInteractorHolder(
    val fuelingInteractor: PaymentRepository
)
