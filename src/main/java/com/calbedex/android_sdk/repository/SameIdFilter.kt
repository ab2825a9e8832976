package com.calbedex.android_sdk.repository

import app.data.StoryRecord

internal class SameIdFilter(private val story: StoryRecord) : (StoryRecord) -> Boolean {
    override fun invoke(other: StoryRecord): Boolean {
        return story.entity.id == other.entity.id
    }
}
