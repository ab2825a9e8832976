package hu.jalbenex.core.ui.elrelor

import android.content.Context

// Translation of a remote-text key, called on the dialog's context
fun Context.getTranslation(key: String, allowEmpty: Boolean): String = app.di.getTranslation(this, key, allowEmpty)
