/*
 * Collects data source results; an update replaces the view's data source with its data, and every
 * other result kind is ignored.
 */
package com.calbedex.android_sdk.ui.view

import ads.model.AdsResponse
import app.calbedex.content.DataSourceResult

internal class CollectStoryStateCoroutine(
    private val storiesView: StoriesView
) : suspend (DataSourceResult) -> Unit {
    override suspend fun invoke(value: DataSourceResult) {
        if (value is DataSourceResult.DataSourceUpdate<*>) {
            // The cast throws ClassCastException if an update carries anything other than
            // AdsResponse.
            val data = value.data as AdsResponse
            storiesView.dataSource = data
        }
    }
}
