/*
 * Saves a presentation record for the id through the templates DAO of the activity's repository
 * database, then reports it to the widget registry.
 */
package com.calbedex.android_sdk.ui.slider

import app.entity.PresentationEntity
import registry.ActiveWidgetRegistry

class SliderActivityJsInterfaceLambdaB(private val id: Long, private val activity: SliderActivity) {
    suspend fun invoke() {
        val userPresentation = PresentationEntity(id)
        activity.storiesRepository.database.getTemplatesDao()
            .savePresentation(userPresentation)
        ActiveWidgetRegistry.markPresented(userPresentation)
    }
}
