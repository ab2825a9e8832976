/*
 * Action that makes the stories view's adapter rebind every item.
 */
package com.calbedex.android_sdk.ui.view

internal class NotifyDataSetChangedAction(private val storiesView: StoriesView) : () -> Unit {
    override fun invoke() {
        storiesView.storiesAdapter.notifyDataSetChanged()
    }
}
