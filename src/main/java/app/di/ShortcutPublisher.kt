/*
 * Builds a launcher shortcut from a ShortcutConfiguration and pushes it as a dynamic shortcut.
 * publish resolves the label from a resource id and rejects an empty result. It then points the
 * constructor's mainIntent at the configuration's action before building the shortcut.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import hu.jalbenex.core.util.ShortcutConfiguration

class ShortcutPublisher(
    val context: Context,
    val mainIntent: Intent
) {

    fun publish(configuration: ShortcutConfiguration) {
        val label = getTranslationByResId(configuration.labelResId, context, false)
        // A null label and an empty label both fail here.
        if (TextUtils.isEmpty(label)) {
            throw IllegalArgumentException("Shortcut must have a non-empty label")
        }
        val shortcutInfo = ShortcutInfoCompat.Builder(context, configuration.id)
            .setShortLabel(label)
            .setIcon(IconCompat.createWithResource(context.resources, context.packageName, configuration.iconResId))
            .setIntents(arrayOf(mainIntent.apply {
                // apply changes the same mainIntent object each call, so the last published action
                // stays set on it.
                action = configuration.action
                // Flags are OR-ed in, so repeated publishes leave them as they are. Together they
                // launch the activity in a fresh task, clearing any existing one.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }))
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcutInfo)
    }
}
