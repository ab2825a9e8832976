package app.util

import android.content.Context

/** The remote dictionary's text for [key] (the app's own string when the dictionary has none); [strictMode] allows an empty text. */
fun getTranslation(context: Context, key: String, strictMode: Boolean): String =
    app.di.getTranslation(context, key, strictMode)
