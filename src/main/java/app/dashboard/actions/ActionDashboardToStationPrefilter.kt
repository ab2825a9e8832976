/*
 * Sends a station-prefilter presentation model to the prefilter screen. The model is put into a
 * new Bundle under "presentationModel" each time arguments is read.
 */
package app.dashboard.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.dashboard.stationprefilter.StationPrefilterPresentationModel
import java.io.Serializable

data class ActionDashboardToStationPrefilter (
        val presentationModel: StationPrefilterPresentationModel
) : NavDirections {

    override val actionId: Int get() = R.id.action_dashboard_to_station_prefilter

    override val arguments: Bundle get() {
        val result = Bundle()
        // The branch depends only on the model's declared class. A Parcelable model is stored as a
        // Parcelable, a Serializable one is serialized, and any other type throws
        // UnsupportedOperationException when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(StationPrefilterPresentationModel::class.java)) {
            result.putParcelable("presentationModel", this.presentationModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StationPrefilterPresentationModel::class.java)) {
            result.putSerializable("presentationModel", this.presentationModel as Serializable)
        } else {
            throw UnsupportedOperationException(StationPrefilterPresentationModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

}
