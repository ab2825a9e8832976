/*
 * Wraps a station and the optional current position as navigation directions to the station detail
 * screen. The arguments bundle is rebuilt on every read. Each value is stored as Parcelable if its
 * class implements it, otherwise as Serializable, and any other class throws. The action id
 * selects the navigation action to follow.
 */
package app.miletor

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.StationItem
import java.io.Serializable

data class ActionMileTorToStationDetail(val stationItem : StationItem, val myPosition : Location?) : NavDirections {
  override val arguments: Bundle get() {
    val result = Bundle()

    if (Parcelable::class.java.isAssignableFrom(StationItem::class.java)) {
      result.putParcelable("stationItem", this.stationItem as Parcelable)

    } else if (Serializable::class.java.isAssignableFrom(StationItem::class.java)) {
      result.putSerializable("stationItem", this.stationItem as Serializable)
    } else {
      throw UnsupportedOperationException( StationItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
      // myPosition may be null, and the nullable cast lets a null position pass the cast and be
      // stored under its key.
      result.putParcelable("myPosition", this.myPosition as Parcelable?)

    } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
      result.putSerializable("myPosition", this.myPosition as Serializable?)
    } else {
      throw UnsupportedOperationException( Location::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  override val actionId: Int get() = R.id.actionMileTorToStationDetail
}
