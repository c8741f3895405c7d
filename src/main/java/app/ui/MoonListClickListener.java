/*
 * Opens MoonListActivity from a click in an ObjectActivity and passes, under the key "name", a
 * string chosen by the index fixed at construction. Every branch builds the same kind of intent
 * and differs only in that string.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.drameto.sky.view.sky.app.MoonListActivity;
import com.drameto.sky.view.sky.app.ObjectActivity;

public final class MoonListClickListener implements View.OnClickListener {
  public final int index;
  public final ObjectActivity activity;

  public MoonListClickListener(ObjectActivity objectActivity, int i) {
    this.index = i;
    this.activity = objectActivity;
  }

  @Override
  public final void onClick(View view) {
    // Index 0 sends "all", and 1 to 6 send Earth, Mars, Jupiter, Saturn, Uranus and Neptune in
    // that order. Every other value, such as 7 or -1, sends Pluto; for example, index 4 sends
    // "Saturn".
    switch (this.index) {
      case 0:
        // The intent is built from the application context but started through the activity, so by
        // default the new screen joins the activity's own task.
        Intent intent = new Intent(this.activity.getApplicationContext(), MoonListActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a MoonListActivity is already in the task, the
        // activities above it are removed instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("name", "all");
        this.activity.startActivity(intent);
        return;
      case 1:
        Intent intent1 = new Intent(this.activity.getApplicationContext(), MoonListActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.putExtra("name", "Earth");
        this.activity.startActivity(intent1);
        return;
      case 2:
        Intent intent2 = new Intent(this.activity.getApplicationContext(), MoonListActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent2.putExtra("name", "Mars");
        this.activity.startActivity(intent2);
        return;
      case 3:
        Intent intent3 = new Intent(this.activity.getApplicationContext(), MoonListActivity.class);
        intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent3.putExtra("name", "Jupiter");
        this.activity.startActivity(intent3);
        return;
      case 4:
        Intent intent4 = new Intent(this.activity.getApplicationContext(), MoonListActivity.class);
        intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent4.putExtra("name", "Saturn");
        this.activity.startActivity(intent4);
        return;
      case 5:
        Intent intent5 = new Intent(this.activity.getApplicationContext(), MoonListActivity.class);
        intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent5.putExtra("name", "Uranus");
        this.activity.startActivity(intent5);
        return;
      case 6:
        Intent intent6 = new Intent(this.activity.getApplicationContext(), MoonListActivity.class);
        intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent6.putExtra("name", "Neptune");
        this.activity.startActivity(intent6);
        return;
      default:
        Intent intent7 = new Intent(this.activity.getApplicationContext(), MoonListActivity.class);
        intent7.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent7.putExtra("name", "Pluto");
        this.activity.startActivity(intent7);
        return;
    }
  }
}
