/*
 * Handles an exit button on a dialog. The dialog is dismissed first, then finishAffinity finishes
 * the main activity and every activity below it in the task that shares its affinity.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.drameto.sky.view.sky.app.MainActivity;

public final class ExitClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final Dialog dialog;

  public ExitClickListener(MainActivity mainActivity, Dialog dialog) {
    this.activity = mainActivity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    MainActivity mainActivity = this.activity;
    Dialog dialog = this.dialog;
    dialog.dismiss();
    mainActivity.finishAffinity();
  }
}
