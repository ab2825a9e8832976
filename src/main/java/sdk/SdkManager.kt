/*
 * Holds one app-wide Context, which must be set before any read.
 */
package sdk

import android.content.Context

object SdkManager {
    lateinit var instance: Context
}
