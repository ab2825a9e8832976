package mapicon

import android.graphics.drawable.Drawable

/** A map marker's icon with the point of it (fractions of its width and height) that sits on the location. */
data class IconDescriptor(
    val icon: Drawable,
    val anchorU: Float,
    val anchorV: Float
)
