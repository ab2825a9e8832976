package app.relation

import app.entity.AdsConfigEntity
import app.entity.ConfigurationEntity
import app.entity.Font
import app.entity.WidgetEntity

// A cached widget row with its configuration, ad configuration and fonts, as loaded by WidgetLoadCallable
data class CachedWidgetHolder(
    val widget: WidgetEntity?,
    val configuration: ConfigurationEntity?,
    val adsConfig: AdsConfigEntity?,
    val fonts: List<Font>
)
