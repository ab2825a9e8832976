/*
 * Gives the auto login screen a binding of its own type, while CheckableListBinding does the
 * inflating and the view lookups. Each factory lets the parent build a binding and then copies its
 * root, check box and list into a new instance, so both bindings refer to the same views.
 */
package hu.jalbenex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.CheckableListBinding;

/** The same layout as CheckableListBinding: callers cast this binding to CheckableListBinding. */
public final class FragmentAutoLoginBinding extends CheckableListBinding {

  public FragmentAutoLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox enableCheckBox, @NonNull RecyclerView optionList) {
    super(rootView, enableCheckBox, optionList);
  }

  @NonNull
  public static FragmentAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root view is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return of(CheckableListBinding.inflate(inflater, parent, attachToParent));
  }

  @NonNull
  public static FragmentAutoLoginBinding bind(@NonNull View rootView) {
    return of(CheckableListBinding.bind(rootView));
  }

  private static FragmentAutoLoginBinding of(CheckableListBinding b) {
    // The views pass on in the constructor's order: root, check box, list.
    return new FragmentAutoLoginBinding(b.getRoot(), b.enableCheckBox, b.optionList);
  }
}
