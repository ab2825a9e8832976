/*
 * Builds the QR scan screen's view binding by looking up each required child view in turn and
 * passing them to TaldeLioQrCodeViewBinding. Each lookup is nested inside the previous one's let,
 * so the binding is only built when all nine lookups succeed. The first missing view falls through
 * to a NullPointerException. Because id is reassigned just before each lookup, that exception
 * names the view that failed.
 */
package hu.jalbenex.core.ui.pap.scanpumpqrcode

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LoadingViewBinding
import app.ui.binding.TaldeLioQrCodeViewBinding
import com.journeyapps.barcodescanner.BarcodeView
import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteTextView
import androidx.viewbinding.ViewBindings

object TaldeLioQrCodeBinder : (View) -> TaldeLioQrCodeViewBinding {
    override fun invoke(view: View): TaldeLioQrCodeViewBinding {
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.barcodeView
        ViewBindings.findChildViewById<BarcodeView>(view, id)?.let { barcodeView ->
            id = R.id.barcodeViewPlaceholder
            ViewBindings.findChildViewById<FrameLayout>(view, id)?.let { barcodeViewPlaceholder ->
                id = R.id.cameraPermissionToast
                ViewBindings.findChildViewById<CoreToast>(view, id)?.let { cameraPermissionToast ->
                    id = R.id.loadingPlaceholder
                    ViewBindings.findChildViewById<View>(view, id)?.let { loadingView ->
                        val loadingPlaceholder = LoadingViewBinding(loadingView as FrameLayout)
                        id = R.id.message
                        ViewBindings.findChildViewById<RemoteTextView>(view, id)?.let {
                            id = R.id.messageToast
                            ViewBindings.findChildViewById<CoreToast>(view, id)?.let { messageToast ->
                                id = R.id.title
                                // The view with id title is handed to the binding as
                                // messageToastTextView.
                                ViewBindings.findChildViewById<RemoteTextView>(view, id)?.let { messageToastTextView ->
                                    id = R.id.navbarIcon
                                    ViewBindings.findChildViewById<RemoteTextView>(view, id)?.let { navbarIcon ->
                                        id = R.id.toolbar
                                        ViewBindings.findChildViewById<CoreToolbar>(view, id)?.let { toolbar ->
                                            return TaldeLioQrCodeViewBinding(view as ConstraintLayout, barcodeView, barcodeViewPlaceholder, cameraPermissionToast, loadingPlaceholder, messageToast, messageToastTextView, navbarIcon, toolbar)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id assigned
        // into its readable resource name.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
