// Stand-in for AndroidX AppCompatActivity: the toolbar becomes the platform action bar, fragments are the platform's.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends ComponentActivity {
    private FragmentManager fragments;
    private ActionBar actionBar;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration config = AppCompatDelegate.override(base.getResources().getConfiguration());
        if (config != null) {
            applyOverrideConfiguration(config);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.active.add(this);
    }

    @Override
    protected void onDestroy() {
        AppCompatDelegate.active.remove(this);
        super.onDestroy();
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(getFragmentManager());
        }
        return fragments;
    }

    // The toolbar shows the title, the up button and the options menu, as the platform action bar.
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        actionBar = null;
    }

    public ActionBar getSupportActionBar() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new ActionBar(getActionBar());
        }
        return actionBar;
    }

    // Goes to the parent activity named in the manifest; false when there is none.
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    // The platform calls this for the up button when home-as-up is shown.
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
