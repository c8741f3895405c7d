/*
 * Abstract Activity subclass that adds no members of its own.
 */
package app.ui;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
}
