/*
 * Click listener that dismisses the dialog it was built with and ignores which view was clicked.
 */
package dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogCancelListener implements View.OnClickListener {
  public final Dialog dialog;
  
  public DismissDialogCancelListener(Dialog paramDialog) {
    this.dialog = paramDialog;
  }
  
  public final void onClick(View paramView) {
    this.dialog.dismiss();
  }
}
