/*
 * Gives the badge onboarding screen a binding of its own type, while BadgeOnboardingBinding does
 * the inflating and the view lookups. Each factory builds the parent binding and copies its root
 * and its five views into a new instance, so the two bindings refer to the same view objects.
 * Calling bind or inflate again makes a new pair.
 */
package hu.jalbenex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.binding.BadgeOnboardingBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/** The same layout as BadgeOnboardingBinding: callers cast this binding to BadgeOnboardingBinding. */
public final class FragmentBadgeOnboardingBinding extends BadgeOnboardingBinding {

  public FragmentBadgeOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage, @NonNull MaterialButton nextButton, @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout, @NonNull TextView titleText) {
    super(rootView, closeImage, nextButton, pager, tabLayout, titleText);
  }

  @NonNull
  public static FragmentBadgeOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return of(BadgeOnboardingBinding.inflate(inflater, parent, attachToParent));
  }

  @NonNull
  public static FragmentBadgeOnboardingBinding bind(@NonNull View rootView) {
    return of(BadgeOnboardingBinding.bind(rootView));
  }

  private static FragmentBadgeOnboardingBinding of(BadgeOnboardingBinding b) {
    // The order must follow the constructor: close image, next button, pager, tab layout, title.
    // Swapping two views of the same type would compile and bind the wrong ones.
    return new FragmentBadgeOnboardingBinding(b.getRoot(), b.closeImage, b.nextButton, b.pager, b.tabLayout, b.titleText);
  }
}
