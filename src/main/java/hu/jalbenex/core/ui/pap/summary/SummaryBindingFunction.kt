/*
 * Builds a FragmentSummaryBinding from an inflated root view by finding each required child under
 * it by id and passing the results to the binding's constructor. Because the object is itself a
 * (View) -> FragmentSummaryBinding, it can be handed over wherever such a function is expected.
 * The lookups run in a fixed order, each nested inside the previous null check, so the first child
 * that is not found ends the chain. The shared id variable then names that child in a
 * NullPointerException. A few lookups only check that a view is present and do not pass it on, so
 * those views must exist but get no field in the binding.
 */
package hu.jalbenex.core.ui.pap.summary

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView

import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.RemoteTextView

import databinding.FragmentSummaryBinding

/**
 * JvmSuppressWildcards on View keeps the parameter type free of a wildcard in the signature that
 * Java callers see.
 */
object SummaryBindingFunction : (@JvmSuppressWildcards View) -> FragmentSummaryBinding {
  /**
   * Either returns a fully filled binding or throws, and never returns null. Every listed id must
   * resolve under view for the call to succeed.
   */
  override fun invoke(view: View): FragmentSummaryBinding {
    // Holds the id of the view being looked up, so a missing one can be named in the error.
    var id = 2131362333
    // findChildViewById searches the children of view rather than the root itself, so the root's
    // own id is never matched here.
    val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
    if (constraintLayout != null) {
      id = 2131362371
      val remoteTextView = ViewBindings.findChildViewById<RemoteTextView>(view, id)
      if (remoteTextView != null) {
        id = 2131362372
        // Only presence is checked here. The result is not kept and is not passed to the binding
        // constructor, but a missing view still fails the whole bind.
        if (ViewBindings.findChildViewById<RemoteTextView>(view, id) != null) {
          id = 2131362417
          val coreButton = ViewBindings.findChildViewById<CoreButton>(view, id)
          if (coreButton != null) {
            id = 2131362592
            val constraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (constraintLayout2 != null) {
              id = 2131362604
              val remoteTextView2 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
              if (remoteTextView2 != null) {
                id = 2131362605
                val remoteTextView3 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                if (remoteTextView3 != null) {
                  id = 2131362638
                  val remoteTextView4 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                  if (remoteTextView4 != null) {
                    id = 2131362725
                    val coreToast = ViewBindings.findChildViewById<CoreToast>(view, id)
                    if (coreToast != null) {
                      id = 2131362808
                      val remoteTextView5 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                      if (remoteTextView5 != null) {
                        id = 2131362809
                        val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (imageView != null) {
                          id = 2131362814
                          val remoteTextView6 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                          if (remoteTextView6 != null) {
                            id = 2131362815
                            val remoteTextView7 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                            if (remoteTextView7 != null) {
                              id = 2131362904
                              val imageView2 = ViewBindings.findChildViewById<ImageView>(view, id)
                              if (imageView2 != null) {
                                id = 2131362946
                                val remoteTextView8 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                                if (remoteTextView8 != null) {
                                  id = 2131362974
                                  val remoteTextView9 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                                  if (remoteTextView9 != null) {
                                    id = 2131363045
                                    // Found as a plain View first and only then cast, so the
                                    // lookup itself does not depend on the type.
                                    val childView = ViewBindings.findChildViewById<View>(view, id)
                                    if (childView != null) {
                                      // An unchecked cast: if the view with this id is not a
                                      // FrameLayout, this throws ClassCastException instead of
                                      // reaching the missing-view error below.
                                      val frameLayout = childView as FrameLayout
                                      id = 2131363424
                                      val remoteTextView10 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                                      if (remoteTextView10 != null) {
                                        id = 2131363425
                                        val remoteTextView11 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                                        if (remoteTextView11 != null) {
                                          id = 2131363606
                                          val scrollView = ViewBindings.findChildViewById<ScrollView>(view, id)
                                          if (scrollView != null) {
                                            id = 2131363690
                                            // Presence-only check like the one above: the view is
                                            // required but not stored.
                                            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                              id = 2131363706
                                              // Presence-only check for an animation view; the
                                              // binding receives no reference to it.
                                              if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                                                id = 2131363707
                                                val constraintLayout3 = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                                if (constraintLayout3 != null) {
                                                  id = 2131363712
                                                  val remoteTextView12 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                                                  if (remoteTextView12 != null) {
                                                    id = 2131363850
                                                    val remoteTextView13 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                                                    if (remoteTextView13 != null) {
                                                      id = 2131363857
                                                      // Another presence-only check: a second CoreToast
                                                      // must exist, but only the earlier coreToast is
                                                      // passed to the binding.
                                                      if (ViewBindings.findChildViewById<CoreToast>(view, id) != null) {
                                                        id = 2131364049
                                                        val remoteTextView14 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                                                        if (remoteTextView14 != null) {
                                                          id = 2131364114
                                                          val remoteTextView15 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                                                          if (remoteTextView15 != null) {
                                                            id = 2131364115
                                                            val remoteTextView16 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                                                            if (remoteTextView16 != null) {
                                                              // The root is cast to FrameLayout and becomes the
                                                              // first argument. The remaining arguments follow the
                                                              // constructor's parameter order, not the order of
                                                              // the lookups above, so reordering them would
                                                              // silently bind the wrong views.
                                                              return FragmentSummaryBinding(
                                                                view as FrameLayout, constraintLayout,
                                                                remoteTextView, coreButton, constraintLayout2, remoteTextView2, remoteTextView3,
                                                                remoteTextView4, coreToast, remoteTextView5, imageView, remoteTextView6,
                                                                remoteTextView7, imageView2, remoteTextView8, remoteTextView9, remoteTextView10,
                                                                remoteTextView11, scrollView, constraintLayout3, remoteTextView12, remoteTextView13,
                                                                remoteTextView14, remoteTextView15, remoteTextView16
                                                              )
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Each id is assigned just before its lookup, so when control falls out of the nesting, id
    // holds the one that returned null. Example: if the first two lookups succeed and the one at
    // 2131362372 fails, that id's resource name is reported. getResourceName throws
    // Resources.NotFoundException for an id with no resource.
    val missingId = view.resources.getResourceName(id)
    // The message carries the resource name, not the raw integer, so the failing view can be found
    // in the layout.
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
