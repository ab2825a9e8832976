/*
 * Wraps the base-template load as a suspend function taking a coroutine scope, so callers can run
 * it as one step of a coroutine.
 */
package com.calbedex.android_sdk

import com.calbedex.android_sdk.repository.TemplatesRepository
import kotlinx.coroutines.CoroutineScope
import cytezo.sdk.CyteZoSdk

/**
 * Loads the templates through the SDK's [TemplatesRepository].
 */
class LoadTemplatesContinuation(private val cyteZo: CyteZoSdk) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Nothing is loaded when the SDK holds no templates repository.
    cyteZo.templatesRepository?.loadBaseTemplate()
  }
}
