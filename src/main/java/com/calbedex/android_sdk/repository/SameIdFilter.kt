/*
 * Predicate that matches any story whose data id equals the captured story's id.
 */
package com.calbedex.android_sdk.repository

import app.model.Story

internal class SameIdFilter(private val story: Story) : (Story) -> Boolean {
    override fun invoke(other: Story): Boolean {
        return story.data.id == other.data.id
    }
}
