/*
 * Window styling options that can travel inside an Android Parcel. Each nullable colour is written
 * as a presence flag, 0 or 1, followed by its value only when present, and each boolean as 1 or 0.
 * createFromParcel must read the values in exactly the order writeToParcel writes them, so adding
 * or reordering a field means changing both.
 */
package app.util

import android.os.Parcel
import android.os.Parcelable

data class ThemeConfiguration(
    val navigationBarColor: Int? = null,
    val isNavigationBarTranslucent: Boolean = false,
    val statusBarColor: Int? = null,
    val isStatusBarTranslucent: Boolean = false,
    val isWindowFullScreen: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null colour writes just 0, while colour 5 writes 1 and then 5.
        if (navigationBarColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navigationBarColor)
        }
        parcel.writeInt(if (isNavigationBarTranslucent) 1 else 0)
        if (statusBarColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusBarColor)
        }
        parcel.writeInt(if (isStatusBarTranslucent) 1 else 0)
        parcel.writeInt(if (isWindowFullScreen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeConfiguration> {
        override fun createFromParcel(parcel: Parcel): ThemeConfiguration {
            // Kotlin evaluates the arguments left to right, which keeps the reads in the written
            // order; each flag read decides whether a second readInt follows.
            return ThemeConfiguration(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ThemeConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
