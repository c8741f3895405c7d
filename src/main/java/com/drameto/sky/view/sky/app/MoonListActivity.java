/*
 * Shows the moons of one planet, or of every planet, as a vertical list under that planet's name
 * and picture. onCreate reads the "name" extra and runs one query against tbl_moon_type. It copies
 * each row into a MoonData, closes the database handle and hands the finished list to a
 * PlanetAdapter. All loading happens on the main thread during onCreate, and the list is never
 * reloaded afterwards.
 */
package com.drameto.sky.view.sky.app;

import storage.DatabaseManager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.planets.PlanetAdapter;

import model.MoonData;

public class MoonListActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public PlanetAdapter adapter;
    /**
     * onCreate replaces this with the list built from the cursor, and the adapter is given that
     * same list object.
     */
    public ArrayList items = new ArrayList<>();
    public TextView titleView;
    public ImageView planetImage;
    public String planetName;
    public DatabaseManager database;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_planet_list);
        Toolbar bar = findViewById(R.id.toolbar);
        setSupportActionBar(bar);
        // This only works after setSupportActionBar above, because getSupportActionBar returns
        // null when no support toolbar is set.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The extra must be present, because it is compared with equals below and a missing value
        // fails with NullPointerException; the value "all" selects every moon.
        planetName = getIntent().getStringExtra("name");
        database = DatabaseManager.getInstance(this);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.text_name);
        planetImage = findViewById(R.id.planetImage);
        titleView.setText(planetName);
        // Any name outside the nine listed, including "all", falls back to the Earth picture.
        planetImage.setImageResource(planetName.equals("Mercury") ? R.drawable.merc : planetName.equals("Venus") ? R.drawable.venus : planetName.equals("Earth") ? R.drawable.earth : planetName.equals("Mars") ? R.drawable.mars : planetName.equals("Jupiter") ? R.drawable.jupiter : planetName.equals("Saturn") ? R.drawable.saturn : planetName.equals("Uranus") ? R.drawable.uranus : planetName.equals("Neptune") ? R.drawable.neptune : planetName.equals("Pluto") ? R.drawable.pluto : R.drawable.earth);
        // Opens a new handle on the singleton's helper and stores it in its db field; the handle
        // is closed again once the rows are read.
        database.db = database.helper.getWritableDatabase();
        ArrayList moons = new ArrayList<>();
        Cursor cursor;
        // "all" skips the Orbits filter; otherwise the planet name is bound as the query argument,
        // so "Mars" returns only rows whose Orbits column equals "Mars".
        if (planetName.equals("all")) {
            cursor = database.db.rawQuery("SELECT * FROM tbl_moon_type", null);
        } else {
            cursor = database.db.rawQuery("SELECT * FROM tbl_moon_type where Orbits=?", new String[]{planetName});
        }
        // On an empty result moveToFirst leaves the cursor past the last row, so the loop body
        // never runs and the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MoonData moon = new MoonData();
            moon.id = cursor.getString(0);
            moon.subtitle = cursor.getString(1);
            moon.name = cursor.getString(2);
            moon.size = cursor.getString(3);
            moon.type = cursor.getString(4);
            // columns 5, 7 and 8 are read but not kept
            cursor.getString(5);
            moon.mass = cursor.getString(6);
            cursor.getString(7);
            cursor.getString(8);
            moons.add(moon);
            cursor.moveToNext();
        }
        cursor.close();
        items = moons;
        // Every row is already copied into a MoonData, so closing the handle here does not affect
        // the list shown below.
        SQLiteDatabase openDatabase = database.db;
        if (openDatabase != null) {
            openDatabase.close();
        }
        recyclerView.setHasFixedSize(true);
        PlanetAdapter listAdapter = new PlanetAdapter(1);
        listAdapter.items = items;
        listAdapter.context = this;
        adapter = listAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }
    
    /**
     * Up navigation and the back key both just finish this screen.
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
}
