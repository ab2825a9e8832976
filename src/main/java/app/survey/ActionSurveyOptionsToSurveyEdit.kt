/*
 * Navigation directions for one action id. They carry a SurveyDetails value in the argument bundle
 * under the key "surveyDetails", the same key that SurveyEditFragmentArgs.fromBundle reads back.
 */
package app.survey

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.SurveyDetails
import java.io.Serializable

data class ActionSurveyOptionsToSurveyEdit(val surveyDetails: SurveyDetails) : NavDirections {
    override val actionId = R.id.action_surveyOptions_to_surveyEdit

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as a Parcelable. Each read of arguments builds a new Bundle.
            if (Parcelable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                result.putParcelable("surveyDetails", this.surveyDetails as Parcelable)
            } else {
                if (Serializable::class.java.isAssignableFrom(SurveyDetails::class.java)) {
                    result.putSerializable("surveyDetails", this.surveyDetails as Serializable)
                } else {
                    throw  UnsupportedOperationException(SurveyDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return result
        }
}
