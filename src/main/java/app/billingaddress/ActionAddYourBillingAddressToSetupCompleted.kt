package app.billingaddress

import android.os.Bundle
import android.os.Parcelable
import c2.F_2
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.pap.setupflow.setupcompleted.SetupCompletedData
import java.io.Serializable

data class ActionAddYourBillingAddressToSetupCompleted(

    val data: SetupCompletedData

) : F_2 {

    override fun a(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SetupCompletedData::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SetupCompletedData::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(
                SetupCompletedData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun b(): Int = R.id.action_addYourBillingAddressFragment_to_setupCompleted

}
