/*
 * Lists every row of tbl_planet_detail in a vertical list. onCreate queues a DispatchTask on the
 * ad container when online and reads all rows into PlanetDetail objects, using the same column
 * layout as the detail screen. It then closes the database and hands the list to a PlanetAdapter
 * with this activity as its context. The whole load runs on the main thread, and adView is only
 * used behind null checks in the lifecycle hooks.
 */
package com.drameto.sky.view.sky.app;

import storage.DatabaseManager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.NetworkUtil;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.compass.DispatchTask;

import app.planets.PlanetAdapter;

import model.PlanetDetail;

public class SolarSystemActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView recyclerView;
    public AdView adView;
    /**
     * onCreate replaces this with the list read from the cursor, and the adapter holds that same
     * list object.
     */
    public ArrayList planets = new ArrayList<>();
    public FrameLayout adContainer;
    public DatabaseManager database;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_solar_planet_list);
        Toolbar bar = findViewById(R.id.toolbar);
        setSupportActionBar(bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        adContainer = findViewById(R.id.ad_container);
        if (NetworkUtil.isConnected(this)) {
            adContainer.post(new DispatchTask(this, 18));
        }
        database = DatabaseManager.getInstance(this);
        // Opens a new handle on the singleton's helper and stores it in db; the handle is closed
        // once all rows are copied.
        database.db = database.helper.getWritableDatabase();
        ArrayList details = new ArrayList<>();
        // There is no filter or ORDER BY, so rows come back in whatever order SQLite returns; an
        // empty table gives an empty list because the loop never runs.
        Cursor cursor = database.db.rawQuery("SELECT * FROM tbl_planet_detail", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PlanetDetail detail = new PlanetDetail();
            // Column 0 is skipped and columns 1 to 17 are read, so the table needs at least 18
            // columns.
            detail.name = cursor.getString(1);
            detail.description = cursor.getString(2);
            detail.title = cursor.getString(3);
            detail.distance = cursor.getString(4);
            detail.mass = cursor.getString(5);
            detail.radius = cursor.getString(6);
            detail.gravity = cursor.getString(7);
            // columns 8 to 17 form the list shown below the details
            ArrayList facts = new ArrayList<>();
            // Each planet gets ten entries, with null for any NULL column.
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
        planets = details;
        // Every row is already copied, so closing the handle here does not affect the list shown
        // below.
        SQLiteDatabase openDatabase = database.db;
        if (openDatabase != null) {
            openDatabase.close();
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        PlanetAdapter listAdapter = new PlanetAdapter(2);
        listAdapter.items = planets;
        // The adapter gets this activity as its context through its public field, before the
        // adapter is attached.
        listAdapter.context = SolarSystemActivity.this;
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Up navigation and the back key both finish this screen.
     */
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
     * The ad is paused before the activity pauses and resumed after it resumes.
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

    /**
     * The ad is destroyed before super.onDestroy runs.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
