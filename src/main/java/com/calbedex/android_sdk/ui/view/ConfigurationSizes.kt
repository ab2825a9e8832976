package com.calbedex.android_sdk.ui.view

import app.entity.ConfigurationEntity

// A story's size in the widget's remote configuration, as StoriesView.widgetProperties reports it (in dp).
internal val ConfigurationEntity.storyWidth: Int
    get() = itemImgWidth

internal val ConfigurationEntity.storyHeight: Int
    get() = itemImgHeight

internal val ConfigurationEntity.storySpacing: Int
    get() = itemsGap
