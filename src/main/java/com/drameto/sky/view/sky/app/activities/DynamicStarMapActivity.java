/*
 * Builds the sky screen from the app's service container: the shared app state, sounds, dialogs
 * and the star catalogue, plus a GL renderer with line, star, label, image and compass layers and
 * a controller that feeds them. While the screen is resumed, frameTask and clockTicker run on the
 * handler, and the sensors the preferences choose feed the sky model through onSensorChanged;
 * onPause stops all of them. Touch either zooms the renderer's field of view or, in manual mode,
 * pans the model. Menu actions open search, the cached dialogs and other screens, and travelToTime
 * starts a time jump.
 */
package com.drameto.sky.view.sky.app.activities;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import java.io.IOException;
import java.util.List;

import app.compass.AngleTask;
import app.compass.BannerLayer;
import app.compass.CompassRenderer;
import app.compass.DispatchTask;
import app.compass.ImageLayer;
import app.compass.LabelLayer;
import app.compass.ManagerRef;
import app.compass.MarkerLayer;
import app.compass.RendererController;
import app.compass.SceneRenderer;
import app.compass.SetFlagTask;
import app.ui.NoOpSensorListener;
import app.ui.ActivityHolder;
import app.ui.ClockTicker;
import app.ui.PlayerCloseListener;
import app.ui.ServiceContainer;
import app.ui.SpeedClickListener;
import catalog.SearchResult;
import catalog.SkyCatalog;
import com.drameto.sky.view.sky.app.R;
import com.drameto.sky.view.sky.app.StardroidApplication;
import overlays.OverlayManager;
import search.NoSearchResultsDialog;
import search.SearchResultsDialog;
import skyview.SkyViewController;
import dialogs.DataDialogFragment;
import timetravel.AppState;

/**
 * The live star map: a GL view of the sky that follows where the phone points (or is dragged),
 * with search, time travel and the time player.
 */
public class DynamicStarMapActivity extends Activity implements SensorEventListener, SearchResultsDialog.Callback {
    public static final String TAG = "DynamicStarMapActivity";
    public ServiceContainer container;
    public AppState controller;
    public Object timeModel;
    public SharedPreferences preferences;
    public Handler handler;
    public FragmentManager fragmentManager;
    public MediaPlayer timeTravelSound;
    public MediaPlayer returnTimeTravelSound;
    public Animation timeTravelAnimation;
    public View timePlayerView;
    public DataDialogFragment noSensorsDialog;
    public SkyCatalog catalog;
    public RendererController rendererController;
    public SkyViewController skyViewController;
    private GLSurfaceView skyView;
    private ManagerRef starLayer;
    private ManagerRef lineLayer;
    private ManagerRef imageLayer;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    // The rotation-vector sensor while disable_gyro is off; null otherwise.
    private Sensor rotationSensor;
    // The listener rate that sensor_speed picks.
    public int sensorDelay = SensorManager.SENSOR_DELAY_GAME;
    private final NoOpSensorListener idleListener = new NoOpSensorListener();
    private ClockTicker clockTicker;
    private Button autoModeButton;
    /**
     * Field of view in degrees. Pinching keeps it within 10 to 100, and dragging uses it to turn
     * pixels into angles.
     */
    private float fieldOfView = 45;
    /**
     * Touch position from the previous event, so each move turns the view by the distance covered
     * since that event.
     */
    private float lastX;
    private float lastY;
    /**
     * Counts frames since the activity was created. It starts at 0, so the first run of frameTask
     * also posts the update.
     */
    private int frames;

    // Hands the pointing to the renderer 25 times a second and the moved objects once a second.
    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            skyViewController.updateView();
            if (frames++ % 25 == 0) {
                handler.post(new DispatchTask(skyViewController, 3));
            }
            // Reposts itself every 40 ms until onPause removes it.
            handler.postDelayed(this, 40);
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dynamic_star_map);
        setActionBar((Toolbar) findViewById(R.id.star_map_toolbar));
        ActivityHolder holder = new ActivityHolder();
        holder.activity = this;
        StardroidApplication application = (StardroidApplication) getApplication();
        container = new ServiceContainer(holder, application.appComponent);
        // The container hands back the shared app state. Its model takes the sensor readings,
        // drags and look-at requests, and its transition carries out time travel.
        controller = container.sharedPrefsFactory.get();
        timeModel = controller.timeModel;
        preferences = application.appComponent.sharedPreferences();
        handler = (Handler) container.handlerProvider.get();
        fragmentManager = (FragmentManager) container.fragmentManagerProvider.get();
        timeTravelSound = (MediaPlayer) container.alertSoundProvider.get();
        returnTimeTravelSound = (MediaPlayer) container.clickSoundProvider.get();
        timeTravelAnimation = (Animation) container.animationProvider.get();
        noSensorsDialog = (DataDialogFragment) container.dataProvider.get();
        try {
            catalog = SkyCatalog.get(getResources());
        } catch (IOException e) {
            // Without the catalogue the screen can neither draw nor search, so a read failure
            // stops creation with an unchecked exception.
            throw new IllegalStateException("Cannot read the sky data", e);
        }

        skyView = findViewById(R.id.sky_view);
        SceneRenderer renderer = new SceneRenderer(getResources());
        skyView.setRenderer(renderer);
        // Frames are drawn only when requested, not continuously.
        skyView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        rendererController = new RendererController(renderer, skyView);
        // The references that addLayer returns are kept so onResume can switch each layer on or
        // off from the show_ preferences.
        lineLayer = renderer.addLayer(new BannerLayer(0, renderer.requests));
        starLayer = renderer.addLayer(new MarkerLayer(1, renderer.requests));
        ManagerRef labelLayer = renderer.addLayer(new LabelLayer(2, renderer.requests));
        imageLayer = renderer.addLayer(new ImageLayer(1, renderer.requests));
        renderer.addLayer(new CompassRenderer(3, renderer.requests));
        OverlayManager overlays = new OverlayManager(this, rendererController, controller.model, catalog, starLayer, lineLayer, labelLayer, imageLayer);
        skyViewController = new SkyViewController(rendererController, controller.model, overlays);
        ScaleGestureDetector zoom = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinching out gives a scale factor above 1 and narrows the view: 45 with a factor
                // of 1.5 becomes 30. The result is then clamped to 10..100.
                fieldOfView = Math.max(10, Math.min(100, fieldOfView / detector.getScaleFactor()));
                rendererController.queue(new AngleTask(rendererController, fieldOfView, 0));
                return true;
            }
        });
        skyView.setOnTouchListener((view, event) -> {
            zoom.onTouchEvent(event);
            // Single-finger drags pan only in manual mode; in auto mode the sensors set the
            // pointing and drags are ignored.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !controller.model.autoMode) {
                // The screen height spans the field of view. At 45 degrees (0.785 rad) and 1000
                // px, each pixel turns the view by about 0.000785 rad, so a drag across the full
                // height turns it by the whole field.
                float perPixel = (float) Math.toRadians(fieldOfView) / view.getHeight();
                controller.model.pan(-(event.getX() - lastX) * perPixel, (event.getY() - lastY) * perPixel);
            }
            // Updated on every event, including the first touch, so a move is measured from where
            // the finger last was.
            lastX = event.getX();
            lastY = event.getY();
            return true;
        });

        timePlayerView = findViewById(R.id.time_player);
        TextView speedLabel = findViewById(R.id.time_player_speed);
        findViewById(R.id.time_player_back).setOnClickListener(new SpeedClickListener(this, speedLabel, 0));
        findViewById(R.id.time_player_stop).setOnClickListener(new SpeedClickListener(this, speedLabel, 1));
        findViewById(R.id.time_player_forward).setOnClickListener(new SpeedClickListener(this, speedLabel, 2));
        findViewById(R.id.time_player_close).setOnClickListener(new PlayerCloseListener(this, 1));
        autoModeButton = findViewById(R.id.auto_mode_button);
        autoModeButton.setOnClickListener(new PlayerCloseListener(this, 0));
        // The player stays hidden unless the time transition is in a mode other than 0.
        timePlayerView.setVisibility(controller.transition.mode == 0 ? View.GONE : View.VISIBLE);
        clockTicker = new ClockTicker(this);
        View flash = findViewById(R.id.time_travel_flash);
        timeTravelAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // travelToTime shows the flash view, and it is hidden again here when its
                // animation ends.
                flash.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        boolean sensors = accelerometer != null && magnetometer != null;
        // Without both an accelerometer and a magnetometer, the model is forced into manual mode
        // whatever auto_mode says.
        setAutoMode(sensors && preferences.getBoolean("auto_mode", true));
        // Posted only on a fresh start; when the activity is recreated from saved state, the task
        // is not posted again.
        if (!sensors && bundle == null) {
            handler.post(new DispatchTask(this, 24));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings may have changed the location.
        container.sharedPrefsFactory.get();
        rendererController.queue(new SetFlagTask(starLayer, preferences.getBoolean("show_stars", true), 1));
        rendererController.queue(new SetFlagTask(lineLayer, preferences.getBoolean("show_constellations", true), 1));
        rendererController.queue(new SetFlagTask(imageLayer, preferences.getBoolean("show_planets", true), 1));
        rendererController.queue(new SetFlagTask(rendererController, "NIGHT".equals(preferences.getString("lightmode", "DAY")), 0));
        // The display rotation constants count quarter turns from 0 to 3, so ROTATION_90 (1) gives
        // pi/2 radians.
        float rotation = getWindowManager().getDefaultDisplay().getRotation() * (float) (Math.PI / 2);
        rendererController.queue(new AngleTask(rendererController, rotation, 1));
        String speed = preferences.getString("sensor_speed", "STANDARD");
        // FAST maps to the fastest delay and SLOW to the UI delay; STANDARD or any unknown value
        // falls back to the game rate.
        sensorDelay = "FAST".equals(speed) ? SensorManager.SENSOR_DELAY_FASTEST
                : "SLOW".equals(speed) ? SensorManager.SENSOR_DELAY_UI : SensorManager.SENSOR_DELAY_GAME;
        String damping = preferences.getString("sensor_damping", "STANDARD");
        // Damping is the share of each reading the model takes in. LOW (0.5) follows the sensors
        // closely, HIGH (0.05) moves slowly and steadily, and anything else gets 0.2.
        controller.model.damping = "LOW".equals(damping) ? 0.5f : "HIGH".equals(damping) ? 0.05f : 0.2f;
        controller.model.reverseMagneticZ = preferences.getBoolean("reverse_magnetic_z", false);
        // Read on every resume, before listenToSensors, because the choice between the rotation
        // vector and the other two sensors depends on it.
        rotationSensor = preferences.getBoolean("disable_gyro", false) ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // GLSurfaceView must be told of resume and pause so its render thread starts and stops
        // with the activity.
        skyView.onResume();
        listenToSensors();
        handler.post(frameTask);
        handler.post(clockTicker);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the callbacks stops the self-reposting frame and clock tasks. Both listeners
        // are unregistered because either one may be registered, depending on the mode.
        handler.removeCallbacks(frameTask);
        handler.removeCallbacks(clockTicker);
        sensorManager.unregisterListener(this);
        sensorManager.unregisterListener(idleListener);
        skyView.onPause();
    }

    /**
     * Auto mode reads the rotation vector, or else the accelerometer and magnetometer; manual mode
     * keeps only the magnetometer running, with a listener that ignores it, so its calibration goes on.
     */
    private void listenToSensors() {
        // Both listeners are dropped first, so switching modes never leaves an earlier
        // registration running.
        sensorManager.unregisterListener(this);
        sensorManager.unregisterListener(idleListener);
        // Clearing the reading makes the model fall back to the gravity and magnetic readings
        // until a new rotation-vector reading arrives.
        controller.model.rotationVector = null;
        // With either sensor missing nothing is registered, and onCreate has already put the model
        // in manual mode.
        if (accelerometer == null || magnetometer == null) return;
        if (controller.model.autoMode && rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor, sensorDelay);
        } else if (controller.model.autoMode) {
            sensorManager.registerListener(this, accelerometer, sensorDelay);
            sensorManager.registerListener(this, magnetometer, sensorDelay);
        } else {
            sensorManager.registerListener(idleListener, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        // Only the accelerometer, the magnetometer and the rotation-vector sensor are registered
        // to this listener, so any other type is taken as the rotation vector (kind 2).
        controller.model.onSensor(type == Sensor.TYPE_ACCELEROMETER ? 0 : type == Sensor.TYPE_MAGNETIC_FIELD ? 1 : 2, event.values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setAutoMode(boolean auto) {
        // The model switches first so that listenToSensors reads the new mode.
        controller.model.setAutoMode(auto);
        autoModeButton.setText(auto ? R.string.auto_mode_on : R.string.auto_mode_off);
        // In onCreate this runs before onResume chooses rotationSensor, so auto mode first
        // registers the accelerometer and magnetometer. onResume then registers again with the
        // final choice.
        if (sensorManager != null) listenToSensors();
    }

    // The auto/manual button: switches mode when the sensors allow it and saves the choice.
    public void handleButtonClick() {
        // With either sensor missing, the mode stays manual and only a toast explains why.
        if (accelerometer == null || magnetometer == null) {
            Toast.makeText(this, R.string.no_sensors_toast, Toast.LENGTH_LONG).show();
            return;
        }
        boolean auto = !controller.model.autoMode;
        // The choice is saved before switching, so the next onCreate starts in the same mode.
        preferences.edit().putBoolean("auto_mode", auto).apply();
        setAutoMode(auto);
    }

    // Glides the sky to another time, with sound and flash, and shows the time player.
    public void travelToTime(long time) {
        Log.d(TAG, "Time travel to " + time);
        if (preferences.getBoolean("sound_effects", true)) {
            // MediaPlayer.start throws IllegalStateException when the player is in the wrong
            // state, and a missing player gives NullPointerException. Both are logged, so the time
            // travel itself still happens.
            try {
                timeTravelSound.start();
            } catch (IllegalStateException | NullPointerException e) {
                Log.e(TAG, "Exception trying to play time travel sound", e);
            }
        }
        View flash = findViewById(R.id.time_travel_flash);
        flash.setVisibility(View.VISIBLE);
        flash.startAnimation(timeTravelAnimation);
        // The time jump itself is left to the transition; the player view is then made visible.
        controller.transition.travelTo(time);
        timePlayerView.setVisibility(View.VISIBLE);
        Toast.makeText(this, R.string.time_travel_start, Toast.LENGTH_SHORT).show();
    }

    private void search(String query) {
        List<SearchResult> results = catalog.search(query);
        // No match opens a notice dialog, and a single match is selected at once. Several matches
        // are listed in a dialog whose rows show each star's name through SearchResult.toString.
        if (results.isEmpty()) {
            new NoSearchResultsDialog().show(fragmentManager, NoSearchResultsDialog.TAG);
        } else if (results.size() == 1) {
            onResultSelected(results.get(0).item.getName(), results.get(0).type);
        } else {
            SearchResultsDialog dialog = new SearchResultsDialog();
            dialog.adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, results);
            dialog.callback = this;
            dialog.show(fragmentManager, SearchResultsDialog.TAG);
        }
    }

    @Override
    public void onResultSelected(String name, String type) {
        // The star is looked up again by name, and an unknown name is ignored.
        SkyCatalog.Star star = catalog.find(name);
        if (star == null) return;
        rendererController.setSearchTarget(star.position);
        // Only manual mode turns the view to the star; in auto mode the phone's pointing decides
        // what is seen, and the search target is still set.
        if (!controller.model.autoMode) {
            controller.model.lookAt(star.position);
        }
        Toast.makeText(this, getString(R.string.search_target, name), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.star_map, menu);
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The search field collapses as soon as a query is submitted.
                item.collapseActionView();
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Returning false leaves typing to the SearchView's default handling.
                return false;
            }
        });
        return true;
    }

    // The dialogs come from the container's cached providers, so one instance is shown at a time.
    private void showDialog(Object fragment, String tag) {
        DialogFragment dialog = (DialogFragment) fragment;
        // A dialog that is already added is not shown again, since a DialogFragment instance can
        // be added only once.
        if (!dialog.isAdded()) dialog.show(fragmentManager, tag);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_time_travel) {
            showDialog(container.timerProvider.get(), "Time travel");
        } else if (id == R.id.menu_detail) {
            showDialog(container.detailProvider.get(), "Detail");
        } else if (id == R.id.menu_help) {
            showDialog(container.infoProvider.get(), "Help");
        } else if (id == R.id.menu_clear_search) {
            rendererController.setSearchTarget(null);
        } else if (id == R.id.menu_settings) {
            startActivity(new Intent(this, EditSettingsActivity.class));
        } else if (id == R.id.menu_diagnostics) {
            startActivity(new Intent(this, DiagnosticActivity.class));
        } else if (id == R.id.menu_calibration) {
            startActivity(new Intent(this, CompassCalibrationActivity.class));
        } else {
            // Unhandled items go to the default handling; handled ones return true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
