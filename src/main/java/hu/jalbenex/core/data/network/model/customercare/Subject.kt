/*
 * Topics for customer care messages, each carrying an Android string resource id. With Moshi's
 * built-in enum adapter the constant name is the JSON value, so renaming a constant changes that
 * value.
 */
package hu.jalbenex.core.data.network.model.customercare

import androidx.annotation.StringRes
import hu.jalbenex.core.R

enum class Subject(
        @StringRes val stringResource: Int
) {
    Inquiry(R.string.customer_care_subject_inquiry),
    Complaint(R.string.customer_care_subject_complaint),
    Technical_Issue(R.string.customer_care_subject_technical_issue),
    Mobile_Payment(R.string.customer_care_subject_mobile_payment)
}
