package app.di

import android.view.View

/** A free header message, with what a tap on it does. */
class HeaderContent(val text: String, val clickListener: View.OnClickListener?)
