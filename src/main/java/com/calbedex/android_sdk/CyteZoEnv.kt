package com.calbedex.android_sdk

// The stories back end the SDK talks to.
enum class CyteZoEnv {
    EU,

    US,

    DEV
}
