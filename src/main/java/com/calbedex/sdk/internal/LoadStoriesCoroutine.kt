/*
 * Saves one widget's loaded content to the database in order: the widget, its configuration, and
 * its stories, replaced under the widget id with buildQuery() and contentType(). It then saves the
 * optional base template and ad config, and finally deletes the passed widgets. A null optional
 * argument just skips its step.
 */
package com.calbedex.sdk.internal

import app.entity.AdsConfigEntity
import app.entity.ConfigurationEntity
import app.entity.StoryEntity
import app.entity.WidgetBaseTemplateEntity
import app.entity.WidgetEntity
import app.calbedex.content.WidgetLoader

internal suspend fun WidgetLoader.loadStories(widgetEntity: WidgetEntity, configurationEntity: ConfigurationEntity, stories: List<StoryEntity>, baseTemplate: WidgetBaseTemplateEntity?, adsConfiguration: AdsConfigEntity?, widgets: ArrayList<WidgetEntity>?) {
    database.widgetDao().insertWidget(widgetEntity)
    database.widgetDao().insertConfiguration(configurationEntity)
    database.storyDao().replaceWidgetStories(widgetEntity.id, stories, buildQuery(), contentType())
    baseTemplate?.let { template ->
        database.templateDao().saveBaseTemplate(template)
    }
    adsConfiguration?.let { adsConfigEntity ->
        database.widgetDao().insertAdConfig(adsConfigEntity)
    }
    widgets?.let { widgetEntities ->
        database.widgetDao().deleteWidgets(widgetEntities)
    }
}
