/*
 * Click listener whose int type selects the action. Type 0 treats the target as an
 * EmployeeBenefitDialogFragment, reports a result to its host activity and closes the fragment's
 * dialog. Any other type treats the target as a plain Dialog and dismisses it.
 */
package app.employee.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import hu.jalbenex.core.controller.employee.EmployeeBenefitDialogActivity;

import kotlin.Unit;

public final class EmployeeBenefitClickListener implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener target;

    public EmployeeBenefitClickListener(View.OnCreateContextMenuListener listener, int i) {
        this.type = i;
        this.target = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        View.OnCreateContextMenuListener target = this.target;
        switch (this.type) {
            case 0:
                EmployeeBenefitDialogFragment fragment = (EmployeeBenefitDialogFragment) target;
                FragmentActivity activity = fragment.getActivity();
                EmployeeBenefitDialogActivity employeeBenefitDialogActivity = null;
                // Only an EmployeeBenefitDialogActivity host gets the result. With any other host,
                // or none once the fragment is detached, this step is skipped and the dialog still
                // closes.
                if (activity instanceof EmployeeBenefitDialogActivity) {
                    employeeBenefitDialogActivity = (EmployeeBenefitDialogActivity) activity;
                }
                if (employeeBenefitDialogActivity != null) {
                    Intent intent = new Intent();
                    intent.putExtra("GO_TO_EMPLOYEE_BENEFITS", true);
                    Unit unit = Unit.INSTANCE;
                    // -1 is Activity.RESULT_OK, and the GO_TO_EMPLOYEE_BENEFITS extra set to true
                    // goes back with it to whoever started the activity.
                    employeeBenefitDialogActivity.setResult(-1, intent);
                }
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                ((Dialog) target).dismiss();
                return;
        }
    }
}
