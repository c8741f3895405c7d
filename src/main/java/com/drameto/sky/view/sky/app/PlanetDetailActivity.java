/*
 * Shows one planet's details: its picture, title, distance, mass, radius, gravity, name and
 * description, followed by a list of ten text entries from the same row. onCreate reads the "name"
 * extra and queries tbl_planet_detail for rows whose PlanetsName matches. It copies each row into
 * a PlanetDetail, closes the database and fills the views from the first row only. A DispatchTask
 * is queued on the ad container only when a network connection is present, and adView is only used
 * behind null checks in the lifecycle hooks.
 */
package com.drameto.sky.view.sky.app;

import storage.DatabaseManager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.NetworkUtil;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.compass.DispatchTask;

import app.planets.InfoAdapter;

import model.PlanetDetail;

public class PlanetDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView recyclerView;
    public InfoAdapter adapter;
    public AdView adView;
    public TextView titleView;
    public TextView massView;
    public TextView nameView;
    public TextView radiusView;
    public TextView distanceView;
    public TextView gravityView;
    public TextView descriptionView;
    public FrameLayout adContainer;
    public String planetName;
    public DatabaseManager database;
    /**
     * onCreate replaces this with the first planet's facts list, which the InfoAdapter then
     * displays.
     */
    public List moonNames = new ArrayList<>();
    public PlanetDetail planet;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_planet_detail);
        Toolbar bar = findViewById(R.id.toolbar);
        setSupportActionBar(bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        adContainer = findViewById(R.id.ad_container);
        if (NetworkUtil.isConnected(this)) {
            // Posting defers the task until after onCreate returns on the main thread.
            adContainer.post(new DispatchTask(this, 17));
        }
        // The extra must be present and should match a PlanetsName value, because it is bound as
        // the query argument and compared with equals when picking the image.
        planetName = getIntent().getStringExtra("name");
        database = DatabaseManager.getInstance(this);
        database.db = database.helper.getWritableDatabase();
        ArrayList details = new ArrayList<>();
        Cursor cursor = database.db
                .rawQuery("SELECT * FROM tbl_planet_detail where PlanetsName=?", new String[]{planetName});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PlanetDetail detail = new PlanetDetail();
            // Column 0 is never read; the reads below go up to column 17, so each row needs at
            // least 18 columns.
            detail.name = cursor.getString(1);
            detail.description = cursor.getString(2);
            detail.title = cursor.getString(3);
            detail.distance = cursor.getString(4);
            detail.mass = cursor.getString(5);
            detail.radius = cursor.getString(6);
            detail.gravity = cursor.getString(7);
            // columns 8 to 17 form the list shown below the details
            ArrayList facts = new ArrayList<>();
            // Android's Cursor.getString returns null for a NULL column, so the list always holds
            // ten entries, some of which may be null.
            facts.add(cursor.getString(8));
            facts.add(cursor.getString(9));
            facts.add(cursor.getString(10));
            facts.add(cursor.getString(11));
            facts.add(cursor.getString(12));
            facts.add(cursor.getString(13));
            facts.add(cursor.getString(14));
            facts.add(cursor.getString(15));
            facts.add(cursor.getString(16));
            facts.add(cursor.getString(17));
            detail.facts = facts;
            details.add(detail);
            cursor.moveToNext();
        }
        cursor.close();
        // Only the first matching row is used; if no row matches, details is empty and get(0)
        // throws IndexOutOfBoundsException.
        planet = (PlanetDetail) details.get(0);
        // The rows are already copied into objects, so closing the handle does not affect the
        // views filled below.
        SQLiteDatabase openDatabase = database.db;
        if (openDatabase != null) {
            openDatabase.close();
        }
        moonNames = planet.facts;
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.title);
        distanceView = findViewById(R.id.distance);
        massView = findViewById(R.id.mass);
        radiusView = findViewById(R.id.radius);
        gravityView = findViewById(R.id.gravity);
        nameView = findViewById(R.id.name);
        descriptionView = findViewById(R.id.discription);
        ImageView planetImage = findViewById(R.id.planetImage);
        // Names outside the nine listed fall back to the Earth picture.
        planetImage.setImageResource(planetName.equals("Mercury") ? R.drawable.merc : planetName.equals("Venus") ? R.drawable.venus : planetName.equals("Earth") ? R.drawable.earth : planetName.equals("Mars") ? R.drawable.mars : planetName.equals("Jupiter") ? R.drawable.jupiter : planetName.equals("Saturn") ? R.drawable.saturn : planetName.equals("Uranus") ? R.drawable.uranus : planetName.equals("Neptune") ? R.drawable.neptune : planetName.equals("Pluto") ? R.drawable.pluto : R.drawable.earth);
        // The title must contain "##", and its first two parts go on separate lines, so "A##B##C"
        // shows "A", a line break, then "B"; a title without "##" throws
        // ArrayIndexOutOfBoundsException.
        titleView.setText(planet.title.split("##")[0] + "\n" + planet.title.split("##")[1]);
        distanceView.setText(planet.distance);
        massView.setText(planet.mass);
        radiusView.setText(planet.radius);
        gravityView.setText(planet.gravity);
        nameView.setText(planet.name);
        descriptionView.setText(planet.description);
        recyclerView.setHasFixedSize(true);
        // The adapter receives the same list object that moonNames holds.
        InfoAdapter infoAdapter = new InfoAdapter(2);
        infoAdapter.items = moonNames;
        adapter = infoAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The ad is paused before the activity and resumed after it, and it is destroyed before
     * super.onDestroy.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
