/*
 * Context helpers that reach the app's CoreApplication for its injector, language manager and
 * stored customer features, and wrap system services for vibration, the clipboard, dark mode
 * detection and Play Store links.
 */
@file:JvmName("ContextExtKt")

package app.ext

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import app.core.CoreApplication
import app.core.R
import app.di.LanguageManager
import app.di2.AppInjector
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.domain.model.MapBrand

fun Context.getDefaultMapBrand(): MapBrand =
    MapBrand.parseWithFallback(getString(R.string.default_map_brand_name))

/**
 * The cast to T is unchecked, so asking for the wrong injector type fails only where the result is
 * used.
 */
@Suppress("UNCHECKED_CAST")
fun <T : AppInjector> Context.coreApplication(): T =
    (applicationContext as CoreApplication).injector as T

fun Context.getLanguageManager(): LanguageManager =
    (applicationContext as CoreApplication).languageManager

/**
 * Android 12 (API 31) and above expose the vibrator through VibratorManager, and older versions
 * use the deprecated direct service.
 */
fun Context.getVibrator(): Vibrator =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

fun Context.openPlayStore(packageName: String) {
    val ctx = this
    // The market scheme opens the Play Store app; if no activity handles it, the same listing
    // opens as a web page.
    try {
        ctx.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        )
    } catch (_: ActivityNotFoundException) {
        ctx.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

fun Context.isDarkMode(): Boolean {
    return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/**
 * False when the application is not a CoreApplication or when the customer or its feature list is
 * missing.
 */
fun Context.isFeatureEnabled(feature: Feature): Boolean =
    (applicationContext as? CoreApplication)?.persistentDataSource?.customer?.enabledFeatures?.contains(
        feature
    ) ?: false

fun Context.copyToClipboard(label: String?, text: CharSequence) {
    val clip = ClipData.newPlainText(label, text)
    ((getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager).setPrimaryClip(clip)
}
