package profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.domain.model.SurveyDetails
import java.io.Serializable

data class ActionProfileToSurveyOptions(val surveyDetails: SurveyDetails): NavDirections {
  override fun getActionId(): Int {
    return 2131362012
  }

  override fun getArguments(): Bundle = Bundle().apply {
    if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
      putParcelable("surveyDetails", this@ActionProfileToSurveyOptions.surveyDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
      putSerializable("surveyDetails", this@ActionProfileToSurveyOptions.surveyDetails as Serializable)
    } else {
      throw UnsupportedOperationException(SurveyDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
  }
}
