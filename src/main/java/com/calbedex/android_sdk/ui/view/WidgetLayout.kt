package com.calbedex.android_sdk.ui.view

// A widget sized by its stories (DYNAMIC) or by the space the app gives it (FIXED).
enum class WidgetLayout {
    DYNAMIC,

    FIXED
}
