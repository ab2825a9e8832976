package com.calbedex.android_sdk.repository

// Where the download of the story pages' base HTML template stands.
enum class BaseHtmlTemplateStatus {
    IDLE,

    SYNCING,

    SUCCESS,

    FAILED
}
