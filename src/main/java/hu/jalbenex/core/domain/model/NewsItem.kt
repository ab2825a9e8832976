/*
 * News entry with four non-null strings, typed as AutoLoginModel.
 */
package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel

data class NewsItem(
    val description: String,
    val imageUrl: String,
    val title: String,
    val url: String
) : AutoLoginModel
