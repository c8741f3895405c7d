/*
 * onCreate starts Crashlytics logging, OneSignal, the mobile ads SDK and an app-open ad request,
 * and logs an analytics event. It also posts an AdLoadRunnable when online, wires seven buttons
 * and cards to trackClickAndOpen, fills the carousel with nine planets and asks for missing
 * permissions. trackClickAndOpen logs each tap, stores its position in pendingPosition and either
 * shows a held interstitial or calls openActivity, which maps positions 1 to 7 onto screens.
 * onResume requests an interstitial when none is held, and the banner's pause, resume and destroy
 * follow the activity's lifecycle.
 */
package com.drameto.sky.view.sky.app;

import app.ui.AdLoadRunnable;

import app.ui.PendingTransactionRunner;

import com.yarolegovich.discretescrollview.WrapperObserver;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.DSVOrientation;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import util.NetworkUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.drameto.sky.view.sky.app.ISSTracker.ISSTrackerActivity;
import com.onesignal.internal.OneSignalImp;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import com.onesignal.OneSignal;

import java.util.ArrayList;

import app.ui.AdInitListener;
import app.ui.AppOpenAdCallback;
import app.ui.InterstitialLoadCallback;

import model.PlanetData;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import app.planets.PlanetAdapter;

import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

/**
 * Home screen with a horizontal planet carousel, cards that open feature screens, ads and the
 * options menu. It registers itself as the carousel's OnItemChangedListener.
 */
public class MainActivity extends AppCompatActivity implements DiscreteScrollView.OnItemChangedListener {

    public DiscreteScrollView planetPicker;
    public ArrayList<PlanetData> planets;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public MaterialCardView cardOne;
    public MaterialCardView cardTwo;
    public MaterialCardView cardSix;
    public MaterialCardView cardSeven;
    public FirebaseAnalytics analytics;
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    public FrameLayout adContainer;
    /**
     * Starts at 0, which openActivity treats as no target and ignores; trackClickAndOpen
     * overwrites it before each open or interstitial.
     */
    public int pendingPosition = DEFAULT_STATE;

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onBackPressed() {
        // Back never closes the screen directly. It shows a confirm dialog that ignores back and
        // outside taps; OK calls finishAffinity to finish this task's whole activity stack, and
        // Cancel only dismisses the dialog.
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.close_app_menu);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        MaterialButton cancelButton = dialog.findViewById(R.id.cancel_closeappmenu_button);
        MaterialButton okButton = dialog.findViewById(R.id.ok_closeappmenu_Button);
        cancelButton.setOnClickListener( c -> dialog.dismiss());
        okButton.setOnClickListener( b -> finishAffinity());
        dialog.show();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Crashlytics keeps this message and attaches it to any later crash report from the
        // session.
        FirebaseCrashlytics.getInstance().log("MainActivity started");

        ((OneSignalImp) OneSignal.lazyImpl.getValue()).initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        FragmentManager fragmentManager = getSupportFragmentManager();
        PendingTransactionRunner pendingTransactions = new PendingTransactionRunner();
        pendingTransactions.fragmentManager = fragmentManager;
        pendingTransactions.execute();

        // The SDK is initialised before any ad request is made; completion is reported to
        // AdInitListener.
        MobileAds.initialize(this, new AdInitListener());

        AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(MainActivity.this);

        AdRequest request = new AdRequest.Builder().build();
        // The app-open ad loads asynchronously in portrait orientation, and its result goes to
        // appOpenAdCallback, which holds this activity.
        AppOpenAd.load(this,
                "ca-app-pub-0000000000000000/0000000000",
                request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenAdCallback);

        Toolbar toolbar = findViewById(R.id.common_toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        // This screen shows neither an up arrow nor the default title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        analytics = FirebaseAnalytics.getInstance(MainActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString("SkyViewMainPageId", "onCreate");
        // Logged on every onCreate, so a recreated activity, for example after rotation, logs the
        // event again.
        analytics.logEvent("SkyViewMainPageLoaded", bundle);

        adContainer = findViewById(R.id.main_page_ad_container);

        // Runs only when NetworkUtil.isConnected returns true. Posting to adContainer defers the ad load to a later
        // main-looper pass, after onCreate returns.
        if (NetworkUtil.isConnected(MainActivity.this)){
            adContainer.post(new AdLoadRunnable(this, 21));
        }

        firstButton = findViewById(R.id.button_one);
        secondButton = findViewById(R.id.button_two);
        cardTwo = findViewById(R.id.card_button_two);
        cardOne = findViewById(R.id.card_button_one);
        thirdButton = findViewById(R.id.third_on_page_navigation_button);
        cardSix = findViewById(R.id.card_button_six);
        cardSeven = findViewById(R.id.card_button_seven);

        // Each button or card passes a position for openActivity plus an event and parameter name.
        // Several share names: cardTwo and thirdButton both use ThirdItem, and cardSix and
        // cardSeven use the same event. Only the click value tells them apart, so tapping
        // cardSeven logs DiscoverItem=click7 and opens ObjectActivity.
        firstButton.setOnClickListener(b -> trackClickAndOpen(1, "SkyViewClickFirstLineItem", "FirstItem"));
        cardTwo.setOnClickListener(b -> trackClickAndOpen(2, "SkyViewClickFirstLineItem3", "ThirdItem"));

        secondButton.setOnClickListener(b -> trackClickAndOpen(4, "SkyViewClickMapLineItem", "MapItem"));
        cardOne.setOnClickListener(b -> trackClickAndOpen(3, "SkyViewClickSecondLineItem", "SecondItem"));

        thirdButton.setOnClickListener(b -> trackClickAndOpen(6, "SkyViewClickThirdLineItem", "ThirdItem"));
        cardSix.setOnClickListener(b -> trackClickAndOpen(5, "SkyViewClickDiscoverLineItem", "DiscoverItem"));
        cardSeven.setOnClickListener(b -> trackClickAndOpen(7, "SkyViewClickDiscoverLineItem", "DiscoverItem"));

        planets = new ArrayList<>();

        // The list order is the carousel order: nine entries, each a name and an outlined
        // drawable.
        planets.add(new PlanetData("Mercury", R.drawable.mercury_outlined));
        planets.add(new PlanetData("Venus", R.drawable.venus_outlined));
        planets.add(new PlanetData("Earth", R.drawable.earth_outlined));
        planets.add(new PlanetData("Mars", R.drawable.mars_outlined));
        planets.add(new PlanetData("Jupiter", R.drawable.jupiter_outlined));
        planets.add(new PlanetData("Saturn", R.drawable.saturn_outlined));
        planets.add(new PlanetData("Uranus", R.drawable.uranus_outlined));
        planets.add(new PlanetData("Neptune", R.drawable.neptune_outlined));
        planets.add(new PlanetData("Pluto", R.drawable.pluto_outlined));

        planetPicker = findViewById(R.id.planet_picker);
        planetPicker.setOrientation(DSVOrientation.HORIZONTAL);

        planetPicker.onItemChangedListeners.add(this);

        PlanetAdapter adapter = new PlanetAdapter(0);
        adapter.items = planets;
        adapter.context = getApplicationContext();
        // endless wrapper around the planet adapter
        InfiniteScrollAdapter infiniteAdapter = new InfiniteScrollAdapter();
        // The observer is constructed with the wrapper and registered on the inner planet adapter,
        // linking the adapter the carousel uses to changes in the planet list.
        infiniteAdapter.wrappedAdapter = adapter;
        WrapperObserver observer = new WrapperObserver(infiniteAdapter);
        adapter.registerAdapterDataObserver(observer);
        planetPicker.setAdapter(infiniteAdapter);

        ScaleTransformer transformer = new ScaleTransformer();
        transformer.pivotX = new Pivot(0, -1, 0, (byte) 0);
        transformer.pivotY = new Pivot(1, -1, 0, (byte) 0);
        // minScale and scaleRange add up to 1.0, so items scale between 0.7 and full size as they
        // near the centre.
        transformer.minScale = 0.7f;
        transformer.scaleRange = 0.3f;
        planetPicker.setItemTransformer(transformer);

       // Example: on Android 13 or later with location already granted, the list holds only
       // POST_NOTIFICATIONS, and that one permission is requested with request code 0. Below
       // Android 13 with location granted, the list is empty and nothing is requested.
       if ( requiredPermissions().size() != DEFAULT_STATE ){
           ArrayList<String> permissions = requiredPermissions();
           if(!permissions.isEmpty()){
               // A zero-length array argument lets toArray allocate an array of the right size.
               String[] perArray = permissions.toArray(new String[DEFAULT_STATE]);
               ActivityCompat.requestPermissions( this, perArray , DEFAULT_STATE);
           }
       }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu,menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        // Rate and share proceed only when NetworkUtil.isConnected returns true; otherwise a centred toast is shown.
        // Both branches return true, so the item counts as handled either way.
        if (id == R.id.rate_main_menu){

            if(NetworkUtil.isConnected(MainActivity.this)){
                // The store page is opened with ACTION_VIEW on a URL built from this app's package
                // name.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse
                        ("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            } else{
                Toast toast = Toast.makeText(getApplicationContext(),
                        "No Internet Connection..",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }

            return true;
        }
        if (id == R.id.share_main_menu){

            if(NetworkUtil.isConnected(MainActivity.this)){

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String url = "Hey, Check it out:" + "http://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, url);
                // createChooser always shows a picker with the given title rather than a
                // remembered default app.
                startActivity(Intent.createChooser(intent, "Share with Friends"));

            } else {
                Toast toast = Toast.makeText(getApplicationContext(),
                        "No Internet Connection..",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }

            return true;
        }

        if (id == R.id.feedback_main_menu){

            Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to apps that handle email; only the
            // recipient is filled in.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@developer.example"});
            startActivity(Intent.createChooser(intent, "Send mail..."));

            return true;
        }

        if (id == R.id.privacy_main_menu){

            // Unlike rate and share, feedback and the privacy page are opened without a
            // connectivity check.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://developer.example/privacy-policy/")));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // Each banner call is skipped while bannerAd is null, which is its state until a banner is
        // assigned.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        // A new interstitial is requested only when none is held and NetworkUtil.isConnected returns true, so
        // returning to this screen with an ad already loaded does not request another.
        if (NetworkUtil.isConnected(MainActivity.this) && interstitialAd == null) {
            // The load is asynchronous, and its result goes to InterstitialLoadCallback, which
            // holds this activity.
            InterstitialAd.load(
                    this,
                    "",
                    new AdRequest.Builder().build(),
                    new InterstitialLoadCallback(this));
        }
    }

    /**
     * Location is all or nothing: if either fine or coarse access is missing, both are added. On
     * Android 13 or later POST_NOTIFICATIONS is added without checking whether it is already
     * granted.
     */
    public final ArrayList<String> requiredPermissions() {
        ArrayList<String> perArray = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            perArray.add(Manifest.permission.ACCESS_FINE_LOCATION);
            perArray.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            perArray.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        return perArray;
    }

    public final void trackClickAndOpen(int position, String eventName, String paramName) {
        // The analytics instance is fetched again on each tap and stored in the field, replacing
        // the one from onCreate.
        analytics = FirebaseAnalytics.getInstance(MainActivity.this);
        Bundle bundle = new Bundle();
        // The value is the word click followed by the position, for example click4 for the map
        // button.
        bundle.putString(paramName, "click" + position);
        analytics.logEvent(eventName, bundle);

        pendingPosition = position;
        // When an interstitial is held it is shown and openActivity is not called here; otherwise
        // the target opens at once.
        if (interstitialAd != null) {
            interstitialAd.show(MainActivity.this);
        } else {
            openActivity(position);
        }
    }

    public final void openActivity(int position) {
        Class<?> targetActivity = null;
        switch (position) {
            case 1: targetActivity = com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity.class; break;
            case 2: targetActivity = SolarSystemActivity.class; break;
            case 3: targetActivity = ISSTrackerActivity.class; break;
            case 4: targetActivity = EarthMapActivity.class; break;
            case 5: targetActivity = PictureOfTheDayActivity.class; break;
            case 6: targetActivity = DwarfPlanetListActivity.class; break;
            case 7: targetActivity = ObjectActivity.class; break;
            // Any position outside 1 to 7, including the initial 0, returns before an intent is
            // built.
            default: return;
        }
        Intent intent = new Intent(MainActivity.this, targetActivity);
        // With CLEAR_TOP, if the target is already in the task, the activities above it are
        // finished rather than a second copy being stacked over them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    // The carousel's centred planet needs no action here; tapping a planet opens its details.
    @Override public final void onCurrentItemChanged(recycler.ItemHolder holder, int adapterPosition) { }

}
