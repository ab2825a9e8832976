package com.calbedex.android_sdk.repository

import app.data.StoryRecord

internal class SameIdDifferentTitleFilter(private val story: StoryRecord) : (StoryRecord) -> Boolean {
    override fun invoke(other: StoryRecord): Boolean {
        return story.entity.id == other.entity.id &&
                story.entity.updatedAt != other.entity.updatedAt
    }
}
