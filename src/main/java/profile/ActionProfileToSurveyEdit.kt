/*
 * Navigation action that passes a SurveyDetails value to the survey edit destination under the
 * "surveyDetails" argument key.
 */
package profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.SurveyDetails
import java.io.Serializable

data class ActionProfileToSurveyEdit(val surveyDetails: SurveyDetails): NavDirections {
  override val actionId: Int
    get() = 2131362011

  override val arguments: Bundle get() = Bundle().apply {
    // The check tests the declared class rather than the instance, so the same branch runs on
    // every call. Parcelable takes precedence when both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
      putParcelable("surveyDetails", this@ActionProfileToSurveyEdit.surveyDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
      putSerializable("surveyDetails", this@ActionProfileToSurveyEdit.surveyDetails as Serializable)
    } else {
      throw UnsupportedOperationException(SurveyDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
  }
}
