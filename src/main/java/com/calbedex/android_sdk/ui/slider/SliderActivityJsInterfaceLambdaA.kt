/*
 * When markAsSeen is set, the given id is saved as seen through the repository, then reported to
 * the widget registry.
 */
package com.calbedex.android_sdk.ui.slider

import app.entity.SeenEntity
import app.calbedex.model.entity
import registry.ActiveWidgetRegistry
import cytezo.sdk.CyteZoSdk

class SliderActivityJsInterfaceLambdaA(private val activity: SliderActivity, private val id: Long?) {
    suspend fun invoke() {
        if (activity.markAsSeen) {
            val item = SeenEntity(id)
            activity.storiesRepository.saveItem(item)
            ActiveWidgetRegistry.markSeen(item)
        }
        // The match is on entity id; if no adapter item has this id, the rest of the method is
        // skipped.
        val currentStory =
            activity.sliderAdapter.items.firstOrNull { it.entity.id == id }
        currentStory?.let {
            val session = CyteZoSdk.instance.sessionState
            if (session != null) {
                activity.sliderAdapter.items.indexOf(it)
            }
        }
    }
}
