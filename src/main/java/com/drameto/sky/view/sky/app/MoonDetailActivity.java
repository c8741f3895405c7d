/*
 * Shows the details of one moon, chosen by the id and moonName intent extras. onCreate puts the
 * name in the title and queries the moon table for rows with that id through the shared
 * DatabaseManager. Each row becomes seven label and value pairs. The database is then closed and
 * the pairs are shown in a vertical RecyclerView through InfoAdapter, given 1 here. Back and the
 * up arrow both finish.
 */
package com.drameto.sky.view.sky.app;

import storage.DatabaseManager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.planets.InfoAdapter;

import model.SatelliteData;

public class MoonDetailActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public InfoAdapter adapter;
    public ArrayList<SatelliteData> details = new ArrayList<>();
    public DatabaseManager databaseHelper;
    public String moonId;
    public String moonName;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moon_detail);

        Toolbar toolbar = findViewById(R.id.common_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        databaseHelper = DatabaseManager.getInstance(MoonDetailActivity.this);

        // If the id extra is missing, String.valueOf below yields the text null, which is bound as
        // the id and normally matches no row, leaving the list empty.
        moonId = getIntent().getStringExtra("id");
        moonName = getIntent().getStringExtra("moonName");

        recyclerView = findViewById(R.id.moon_detail_recyclerview);

        TextView title = findViewById(R.id.selected_moon_name);
        // A missing moonName extra leaves the title empty.
        title.setText(moonName);

        databaseHelper.db = databaseHelper.helper.getWritableDatabase();

        ArrayList<SatelliteData> list = new ArrayList<>();
        Cursor cursor = databaseHelper.db.rawQuery(
                "SELECT * FROM tbl_moon_type where id=?", new String[]{String.valueOf(moonId)});
        cursor.moveToFirst();
        // Each matching row adds seven entries in this fixed order, so two rows sharing the id
        // give fourteen entries with repeated labels; column 2 is skipped.
        while (!cursor.isAfterLast()) {
            list.add(new SatelliteData("Orbits", cursor.getString(1)));
            list.add(new SatelliteData("equatorial diameter", cursor.getString(3)));
            list.add(new SatelliteData("Orbital period", cursor.getString(4)));
            list.add(new SatelliteData("Radius", cursor.getString(5)));
            list.add(new SatelliteData("Semi-major axis", cursor.getString(6)));
            list.add(new SatelliteData("Gravity", cursor.getString(7)));
            list.add(new SatelliteData("Discoverer", cursor.getString(8)));
            cursor.moveToNext();
        }
        cursor.close();
        details = list;

        // Closed after the cursor; the singleton's db field then holds a closed database until the
        // next screen reopens it.
        SQLiteDatabase database = databaseHelper.db;
        if (database != null) {
            database.close();
        }

        recyclerView.setHasFixedSize(true);

        adapter = new InfoAdapter(1);
        adapter.items = details;

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(MoonDetailActivity.this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
