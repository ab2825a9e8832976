/*
 * Click listener that closes the dialog of the EmployeeBenefitDialogFragment given at
 * construction, looking the dialog up at click time.
 */
package app.employee.dialogs;

import android.app.Dialog;
import android.view.View;

public final class FragmentDismissClickListener implements View.OnClickListener {
    public final EmployeeBenefitDialogFragment fragment;

    public FragmentDismissClickListener(EmployeeBenefitDialogFragment employeeBenefitDialogFragment) {
        this.fragment = employeeBenefitDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmployeeBenefitDialogFragment fragment = this.fragment;
        Dialog dialog = fragment.getDialog();
        // getDialog() can return null, for instance when the fragment is not showing a dialog; the
        // click then does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
