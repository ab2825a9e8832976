/*
 * Builds the typed view binding for the edit-subscription screen from an already inflated root
 * view. Each required child is looked up by id, one after another, inside a single-pass block.
 * Every lookup that fails leaves the block early and ends in one shared error path. That path
 * turns the last id tried into a resource name for the exception. Some children are only checked
 * for presence and are not kept in the binding.
 */
package hu.jalbenex.core.ui.subscription.subscriptionDetail.edit

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteTextView
import app.ui.binding.FragmentEditSubscriptionBinding
import app.ui.binding.LoadingViewBinding
import androidx.viewbinding.ViewBindings

/**
 * Implements the function type (View) -> FragmentEditSubscriptionBinding, so the object itself can
 * be passed wherever a binding factory of that shape is expected.
 */
object EditSubscriptionBinder : (View) -> FragmentEditSubscriptionBinding {
    /**
     * Returns a fully populated binding or throws; it never returns a partial one.
     */
    override fun invoke(view: View): FragmentEditSubscriptionBinding {
        // Children are looked up in order; the id of the first missing one is reported.
        var id = 2131362105
        // do/while(false) runs exactly once and exists only so that `break` can jump straight to
        // the error path after the block.
        do {
            // Presence-only check: the view must exist, but it is not passed to the binding.
            if (ViewBindings.findChildViewById<RemoteTextView>(view, id) == null) break
            id = 2131362176
            val remoteText1 = ViewBindings.findChildViewById<RemoteTextView>(view, id) ?: break
            id = 2131362237
            val layout1 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = 2131362238
            // Barriers are required in the layout but are not exposed by the binding.
            if (ViewBindings.findChildViewById<Barrier>(view, id) == null) break
            id = 2131362239
            val remoteText2 = ViewBindings.findChildViewById<RemoteTextView>(view, id) ?: break
            id = 2131362241
            val layout2 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = 2131362242
            val image1 = ViewBindings.findChildViewById<ImageView>(view, id) ?: break
            id = 2131362243
            val remoteText3 = ViewBindings.findChildViewById<RemoteTextView>(view, id) ?: break
            id = 2131362272
            val image2 = ViewBindings.findChildViewById<ImageView>(view, id) ?: break
            id = 2131362326
            val remoteText4 = ViewBindings.findChildViewById<RemoteTextView>(view, id) ?: break
            id = 2131362342
            if (ViewBindings.findChildViewById<Barrier>(view, id) == null) break
            id = 2131362343
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = 2131362345
            if (ViewBindings.findChildViewById<RemoteTextView>(view, id) == null) break
            id = 2131362346
            val remoteText5 = ViewBindings.findChildViewById<RemoteTextView>(view, id) ?: break
            id = 2131362519
            val text1 = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = 2131362725
            val toast = ViewBindings.findChildViewById<CoreToast>(view, id) ?: break
            id = 2131362737
            val remoteText6 = ViewBindings.findChildViewById<RemoteTextView>(view, id) ?: break
            id = 2131362821
            // The included loading layout is found as a plain View. If it exists but is not a
            // FrameLayout, the cast throws ClassCastException rather than taking the missing-view
            // path.
            val loadingRoot = ViewBindings.findChildViewById<View>(view, id) ?: break
            val loading = LoadingViewBinding(loadingRoot as FrameLayout)
            id = 2131363198
            val remoteText7 = ViewBindings.findChildViewById<RemoteTextView>(view, id) ?: break
            id = 2131363229
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = 2131363230
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) break
            id = 2131363300
            val text2 = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = 2131363352
            val layout3 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = 2131363353
            val layout4 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = 2131363354
            val remoteText8 = ViewBindings.findChildViewById<RemoteTextView>(view, id) ?: break
            id = 2131363836
            val layout5 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = 2131363837
            val layout6 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: break
            id = 2131363838
            val image3 = ViewBindings.findChildViewById<ImageView>(view, id) ?: break
            id = 2131363839
            val remoteText9 = ViewBindings.findChildViewById<RemoteTextView>(view, id) ?: break
            id = 2131363840
            val remoteText10 = ViewBindings.findChildViewById<RemoteTextView>(view, id) ?: break
            id = 2131364049
            val text3 = ViewBindings.findChildViewById<TextView>(view, id) ?: break
            id = 2131364068
            if (ViewBindings.findChildViewById<CoreToolbar>(view, id) == null) break
            id = 2131364134
            val remoteText11 = ViewBindings.findChildViewById<RemoteTextView>(view, id) ?: break
            id = 2131364135
            val remoteText12 = ViewBindings.findChildViewById<RemoteTextView>(view, id) ?: break
            // The return leaves before `while (false)` is reached. The argument order must match
            // the binding constructor's parameter order exactly, because several arguments share a
            // type and a swap would still compile. The root cast to ConstraintLayout throws
            // ClassCastException for any other root type.
            return FragmentEditSubscriptionBinding(
                view as ConstraintLayout,
                remoteText1,
                layout1,
                remoteText2,
                layout2,
                image1,
                remoteText3,
                image2,
                remoteText4,
                remoteText5,
                text1,
                toast,
                remoteText6,
                loading,
                remoteText7,
                text2,
                layout3,
                layout4,
                remoteText8,
                layout5,
                layout6,
                image3,
                remoteText9,
                remoteText10,
                text3,
                remoteText11,
                remoteText12,
            )
        } while (false)
        // Because id is reassigned just before each lookup, it still holds the failed one. For
        // example, if the ConstraintLayout lookup after the second RemoteTextView fails, id is
        // 2131362237 and that resource's name is reported. getResourceName throws
        // Resources.NotFoundException if the id is unknown to the view's resources.
        val resourceName = view.resources.getResourceName(id)
        // NullPointerException is used as the signal for a required view missing from the inflated
        // layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
