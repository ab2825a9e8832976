package app.calbedex.content

import app.entity.SeenEntity
import app.filter2.SearchFilter
import app.calbedex.cache.CachedWidgetData
import com.calbedex.android_sdk.db.CytezoDatabase
import com.calbedex.android_sdk.network.http.HttpService
import com.calbedex.android_sdk.shared.CyteZoWidgetContentType
import cytezo.sdk.CyteZoSdk

class WidgetLoader(
    val storyId: Long?,
    val filter: SearchFilter?,
    val database: CytezoDatabase
) {

    val httpService: HttpService = HttpService.b.value

    fun contentType(): CyteZoWidgetContentType = filter?.contentType ?: CyteZoWidgetContentType.ALL

    fun buildQuery(): String {
        val tag = filter?.tags?.takeIf { it.values.isNotEmpty() }?.formatTag().orEmpty()
        val exceptTag = filter?.exceptTags?.takeIf { it.values.isNotEmpty() }?.formatTag().orEmpty()
        return tag + exceptTag
    }

    suspend fun fetchWidgets(): CachedWidgetData? {
        val widget = database.p().getWidget(
            storyId = storyId!!, query = buildQuery(), type = contentType().d, accountId = CyteZoSdk.instance.accountId
        )

        val items = database.n().getStoriesWithSeen(
            widgetId = storyId, query = buildQuery(), contentType = contentType().d
        ).let { content ->
            val showSeen = widget?.widget?.showSeen ?: true

            val (unseen, seen) = content.partition { item ->
                item.isUnseen()
            }

            val (unseenPromoted, unseenStories) = unseen.partition {
                it.isPromoted() && showSeen
            }

            val (seenPromoted, seenStories) = seen.partition {
                it.isPromoted() && showSeen
            }

            seenPromoted + seenStories + unseenPromoted + unseenStories
        }

        val baseTemplate = database.o().getBaseTemplate()


        return widget?.let {
            CachedWidgetData(widget, items, baseTemplate)
        }
    }

    suspend fun saveItem(seenEntity: SeenEntity) {
        database.n().insertSeen(seenEntity)
    }
}
