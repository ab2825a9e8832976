/*
 * Gender choices, each paired with the Android string resource that holds its display label.
 */
package hu.jalbenex.core.data.network.model.customer

import androidx.annotation.StringRes

import hu.jalbenex.core.R

enum class Gender(
    @StringRes val stringResource: Int,
) {
    Male(R.string.male),
    Female(R.string.female),
    Do_not_want_to_provide(R.string.do_not_want_to_provide),
}
