/*
 * Gives any Activity access to the application's injector and analytics manager, the root content
 * ViewGroup and the sensor service. The JvmName annotations keep each property getter from
 * clashing with the get function of the same name on the JVM.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import android.view.ViewGroup
import app.di2.AppInjector
import app.core.CoreApplication
import hu.jalbenex.core.domain.model.ScreenName

/**
 * The cast throws ClassCastException if the application object is not a CoreApplication.
 */
fun Activity.getAppComponent(): AppInjector {
    return (application as CoreApplication).injector
}

@get:JvmName("appComponentOf")
val Activity.appComponent: AppInjector
    get() = (application as CoreApplication).injector

fun Activity.getContentView(): ViewGroup {
    return findViewById(android.R.id.content) as ViewGroup
}

@get:JvmName("contentViewOf")
val Activity.contentView: ViewGroup
    get() = getContentView()

@get:JvmName("sensorManagerOf")
val Activity.sensorManager: SensorManager
    get() = getSensorManager()

fun Activity.getSensorManager(): SensorManager {
    return getSystemService(Context.SENSOR_SERVICE) as SensorManager
}

fun Activity.trackScreen(screenName: ScreenName) {
    (application as CoreApplication).analyticsManager.logScreenView(this, screenName)
}
