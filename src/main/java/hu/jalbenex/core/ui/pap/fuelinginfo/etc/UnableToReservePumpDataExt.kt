package hu.jalbenex.core.ui.pap.fuelinginfo.etc

// The amount blocked for the fueling, which is released when the pump can't be reserved.
val UnableToReservePumpData.preauthorizedAmount: Long?
    get() = fuelingAmount

// Coming back from an ongoing fueling the step is no longer valid: the screen explains that instead of the generic texts.
val UnableToReservePumpData.infoModal: Boolean
    get() = garriMexSource == GarriMexSource.ONGOING
