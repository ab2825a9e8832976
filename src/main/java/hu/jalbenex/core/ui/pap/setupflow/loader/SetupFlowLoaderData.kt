/*
 * Holds the parameters for the setup flow loader: starting point, payment type, whether loading
 * can be cancelled, and an optional Bundle. It implements Parcelable by hand, and writeToParcel
 * and createFromParcel must keep the same field order.
 */
package hu.jalbenex.core.ui.pap.setupflow.loader

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment

data class SetupFlowLoaderData(
    val startingPoint: SetupFlowStartingPoint,
    val typeOfPayment: TypeOfPayment,
    val isLoadingCancellable: Boolean,
    val additionalData: Bundle? = null,
) : Parcelable {

    /**
     * This shorthand builds a non-cancellable loader with no extra data.
     */
    constructor(
        startingPoint: SetupFlowStartingPoint,
        typeOfPayment: TypeOfPayment,
    ) : this(
        startingPoint = startingPoint,
        typeOfPayment = typeOfPayment,
        isLoadingCancellable = false,
        additionalData = null,
    )

    // Parcelable, as the additional data is a Bundle, which can't be serialized
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name and restored with valueOf, so renaming a constant breaks
        // parcels that are already written. A null name throws on read.
        parcel.writeString(startingPoint.name)
        parcel.writeSerializable(typeOfPayment)
        // The boolean is written as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (isLoadingCancellable) 1 else 0)
        parcel.writeBundle(additionalData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetupFlowLoaderData> {
        /**
         * Fields are read in write order: name, serializable, int, Bundle. The Bundle is read with
         * this class's loader.
         */
        override fun createFromParcel(parcel: Parcel): SetupFlowLoaderData {
            return SetupFlowLoaderData(
                SetupFlowStartingPoint.valueOf(parcel.readString()!!),
                parcel.readSerializable() as TypeOfPayment,
                parcel.readInt() != 0,
                parcel.readBundle(SetupFlowLoaderData::class.java.classLoader)
            )
        }

        /**
         * This returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<SetupFlowLoaderData?> {
            return arrayOfNulls(size)
        }
    }
}
