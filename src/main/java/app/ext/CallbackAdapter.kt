/*
 * Dispatches one untyped callback value by kind: kind 0 forwards it as a ToastMessage to a
 * function target, and any other kind reads it as a Marketing Cloud SDK initialization status and,
 * on success, finishes SDK setup through a MarketingCloudHelper target.
 */
package app.ext

import app.di.ContactKeyUpdate
import app.di.MarketingCloudHelper
import app.di.MarketingCloudSetup
import timber.log.Timber
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import hu.jalbenex.core.domain.model.ToastMessage

internal class CallbackAdapter(
    val target: Any,
    val kind: Int = 0
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(v: Any?) {
        when (kind) {
            0 -> (target as Function1<ToastMessage, Unit>).invoke(v as ToastMessage)
            else -> {
                val status = v as InitializationStatus
                // 1: initialized, -1: initialization failed
                when (status.status) {
                    // On success the setup request goes first, then the contact key is sent only
                    // when it is non-empty; status values other than 1 and -1 do nothing.
                    1 -> {
                        val marketingCloudHelper = target as MarketingCloudHelper
                        SFMCSdk.requestSdk(
                            MarketingCloudSetup(marketingCloudHelper)
                        )
                        marketingCloudHelper.getContactKey().takeIf { it.isNotEmpty() }?.let {
                            SFMCSdk.requestSdk(
                                ContactKeyUpdate(it)
                            )
                        }
                    }

                    -1 -> {
                        // The tag applies only to the next log call.
                        Timber.tag("MARKETING_CLOUD_MANAGER")
                        Timber.e("SDK initialization failed")
                    }
                }
            }
        }
    }
}
