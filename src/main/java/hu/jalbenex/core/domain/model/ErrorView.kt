package hu.jalbenex.core.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.di.AutoLoginModel
import hu.jalbenex.core.R

/** A list item standing in for content that could not be loaded. */
enum class ErrorView(@DrawableRes val icon: Int, @StringRes val title: Int, @StringRes val subTitle: Int?) : AutoLoginModel {
    REWARDS_BACKEND(R.drawable.ic_list_error_back_end, R.string.list_error_back_end_title, R.string.list_error_back_end_description),
    PARTNER_OFFERS_BACKEND(R.drawable.ic_list_error_back_end, R.string.list_error_back_end_title, R.string.list_error_back_end_description)
}
