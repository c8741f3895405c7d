/*
 * Loads every row of the dwarf planet table through the shared DatabaseManager instance, turns
 * each row into a StarData holding a name, value, type and description, and shows them in a
 * vertical RecyclerView through an InfoAdapter. All of this runs once in onCreate. The database is
 * closed before the list is displayed, so the adapter only holds in-memory objects. The back
 * button and the toolbar's up arrow both just finish the screen.
 */
package com.drameto.sky.view.sky.app;

import storage.DatabaseManager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.planets.InfoAdapter;

import model.StarData;

public class DwarfPlanetListActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public InfoAdapter adapter;
    public DatabaseManager databaseHelper;
    public ArrayList<StarData> planets = new ArrayList<>();

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dwarf_planet_list);

        Toolbar toolbar = findViewById(R.id.common_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView = findViewById(R.id.dwarfRecyclerView);

        databaseHelper = DatabaseManager.getInstance(DwarfPlanetListActivity.this);
        // A writable database is stored on the singleton's db field, and that same field is closed
        // further down. The next screen that uses the singleton therefore has to open it again, as
        // MoonDetailActivity does.
        databaseHelper.db = databaseHelper.helper.getWritableDatabase();

        ArrayList<StarData> list = new ArrayList<>();
        Cursor cursor = databaseHelper.db.rawQuery("SELECT * FROM tbl_dwrft_planets", null);
        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs and the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Indexes are positions in SELECT *, so this mapping depends on the table's column
            // order; column 0 is never read.
            StarData planet = new StarData();
            // columns not shown in the list are still read
            planet.name = cursor.getString(1);
            cursor.getString(2);
            cursor.getString(3);
            cursor.getString(4);
            cursor.getString(5);
            planet.value = cursor.getString(6);
            cursor.getString(7);
            planet.type = cursor.getString(8);
            cursor.getString(9);
            cursor.getString(10);
            cursor.getString(11);
            cursor.getString(12);
            cursor.getString(13);
            cursor.getString(14);
            cursor.getString(15);
            planet.description = cursor.getString(16);
            cursor.getString(17);
            cursor.getString(18);
            cursor.getString(19);
            cursor.getString(20);
            list.add(planet);
            cursor.moveToNext();
        }
        cursor.close();
        planets = list;

        SQLiteDatabase database = databaseHelper.db;
        if (database != null) {
            database.close();
        }

        recyclerView.setHasFixedSize(true);

        // InfoAdapter is given 0 here and 1 in MoonDetailActivity. Its items are set before
        // setAdapter so the first layout pass already sees them.
        adapter = new InfoAdapter(0);
        adapter.items = planets;

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(DwarfPlanetListActivity.this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
