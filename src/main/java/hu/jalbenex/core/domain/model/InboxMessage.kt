/*
 * An immutable AutoLoginModel record in which only title and date may be null.
 */
package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel
import java.util.Date

data class InboxMessage(
    val id: String,
    val title: String?,
    val date: Date?,
    val url: String,
    val read: Boolean,
): AutoLoginModel
