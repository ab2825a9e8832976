package app.di

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import androidx.core.graphics.drawable.IconCompat
import hu.jalbenex.core.util.ShortcutConfiguration
import shortcut.ShortcutHistory
import shortcut.ShortcutInfoBuilder
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

class ShortcutPublisher(
    val context: Context,
    val mainIntent: Intent
) {

    fun publish(configuration: ShortcutConfiguration) {
        val shortcutInfo = ShortcutInfoBuilder()
        shortcutInfo.context = context
        shortcutInfo.id = configuration.id
        shortcutInfo.label = getTranslationByResId(configuration.labelResId, context, false)
        shortcutInfo.icon = IconCompat.createWithResource(context.resources, context.packageName, configuration.iconResId)
        shortcutInfo.intents = arrayOf(mainIntent.apply {
            action = configuration.action
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        if (TextUtils.isEmpty(shortcutInfo.label)) {
            throw IllegalArgumentException("Shortcut must have a non-empty label")
        }
        val intents = shortcutInfo.intents
        if (intents == null || intents.isEmpty()) {
            throw IllegalArgumentException("Shortcut must have an intent")
        }

        val sm = context.getSystemService(ShortcutManager::class.java)!!
        val limit = sm.maxShortcutCountPerActivity
        if (limit == 0) return
        // Below API 30, URI icons are decoded into bitmap icons
        val ico = shortcutInfo.icon
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ico != null && (ico.mType == IconCompat.TYPE_URI_ADAPTIVE_BITMAP || ico.mType == IconCompat.TYPE_URI)) {
            ico.getUriInputStream(context)?.let {
                val bitmap = BitmapFactory.decodeStream(it)
                if (bitmap != null) {
                    val wrapped = when (ico.mType) {
                        IconCompat.TYPE_URI_ADAPTIVE_BITMAP -> IconCompat(IconCompat.TYPE_ADAPTIVE_BITMAP).apply { mObj1 = bitmap }
                        else -> IconCompat(IconCompat.TYPE_BITMAP).apply { mObj1 = bitmap }
                    }
                    shortcutInfo.icon = wrapped
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            sm.pushDynamicShortcut(shortcutInfo.toShortcutInfo())
        } else {
            if (sm.isRateLimitingActive) return
            val shortcuts = sm.dynamicShortcuts
            // Evict the highest-ranked shortcut when the limit is reached
            if (shortcuts.size >= limit) {
                sm.removeDynamicShortcuts(listOf(shortcuts.maxByOrNull(ShortcutInfo::getRank)!!.id))
            }
            sm.addDynamicShortcuts(listOf(shortcutInfo.toShortcutInfo()))
        }

        ShortcutHistory.getStorage(context)
        try {
            // The locally saved list is always empty here, so nothing gets evicted
            val savedShortcuts = ArrayList<ShortcutInfoBuilder>()
            var lowestRankId: String? = null
            var lowestRank = -1
            if (savedShortcuts.size >= limit) {
                for (saved in savedShortcuts) {
                    if (lowestRank < 0) {
                        lowestRankId = saved.id
                        lowestRank = 0
                    }
                }
                Arrays.asList(lowestRankId)
            }
            Arrays.asList(shortcutInfo)
        } catch (e: Exception) {
            // ignored; listeners and the usage report still run
        } finally {
            for (listener in ShortcutHistory.getListeners(context)) {
                Collections.singletonList(shortcutInfo)
            }
            ShortcutHistory.reportUsed(context, shortcutInfo.id)
        }
    }
}
