package com.calbedex.android_sdk.shared

// How the user scrolls through a widget's stories: by swiping, or with arrow controls centred at its sides.
enum class CyteZoWidgetScrollNavigationBehaviour {
    DEFAULT,

    VERTICAL_CENTERED_CONTROLS
}
