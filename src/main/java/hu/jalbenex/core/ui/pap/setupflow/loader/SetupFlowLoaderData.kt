package hu.jalbenex.core.ui.pap.setupflow.loader

import android.os.Bundle
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable

data class SetupFlowLoaderData(
    val startingPoint: SetupFlowStartingPoint,
    val typeOfPayment: TypeOfPayment,
    val isLoadingCancellable: Boolean,
    val additionalData: Bundle? = null,
) : Serializable {

    constructor(
        startingPoint: SetupFlowStartingPoint,
        typeOfPayment: TypeOfPayment,
    ) : this(
        startingPoint = startingPoint,
        typeOfPayment = typeOfPayment,
        isLoadingCancellable = false,
        additionalData = null,
    )

}
