/*
 * Drives the planet, moon and dwarf-planet screens end to end: each test starts a screen with
 * start, reads its rows through row and text, clicks a row or tile, takes the started intent with
 * next, and starts the following screen from that same intent. Rows are read by position from each
 * list's own adapter, so the asserted names, labels and values are whatever those adapters bind,
 * in their order. The last test runs the banner tasks on screens that are already started, then
 * goes offline before starting one more.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.sky.view.sky.app.DwarfPlanetListActivity;
import com.drameto.sky.view.sky.app.MoonDetailActivity;
import com.drameto.sky.view.sky.app.MoonListActivity;
import com.drameto.sky.view.sky.app.ObjectActivity;
import com.drameto.sky.view.sky.app.PlanetDetailActivity;
import com.drameto.sky.view.sky.app.R;
import com.drameto.sky.view.sky.app.SolarSystemActivity;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.compass.DispatchTask;
import testutil.Host;

/**
 * The planet, moon and dwarf-planet screens over the app's database, from their starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BodiesTest {
    /**
     * Holds the solar-system list order; the moon test reuses entries 2 to 8, Earth through Pluto,
     * as the seven planets that the all-moons list must cover.
     */
    private static final List<String> NINE = Arrays.asList(
            "Mercury", "Venus", "Earth", "Mars", "Jupiter", "Saturn", "Uranus", "Neptune", "Pluto");

    /**
     * setup() takes the activity through create, start and resume, so its views and adapters are
     * in place when it is returned; the intent carries whatever extras the screen reads.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Each call takes the oldest intent the activity started and removes it from the shadow's
     * queue, so one call matches one click.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    // The row the list shows at that position, made and bound by the screen's own adapter.
    private static View row(RecyclerView list, int position) {
        return list.obtain(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource id that the planetImage view's drawable was created from, so a
     * test can compare it with R.drawable values.
     */
    private static int picture(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.planetImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void solarSystemListsNinePlanetsAndSaturnOpensItsDetailWithTenFacts() {
        SolarSystemActivity solar = start(SolarSystemActivity.class, new Intent());
        RecyclerView planets = list(solar, R.id.recyclerView);
        // The adapter must hold exactly the nine bodies of NINE, Pluto included, in that order.
        assertEquals(9, planets.adapter.getItemCount());
        for (int i = 0; i < 9; i++) {
            assertEquals(NINE.get(i), text(row(planets, i), R.id.row_name));
        }
        // Positions are zero-based, so position 5 is the sixth entry of NINE, Saturn; besides its
        // name the row carries a heading and a short description.
        View saturn = row(planets, 5);
        assertEquals("Saturn", text(saturn, R.id.row_heading));
        assertEquals("The ringed planet", text(saturn, R.id.row_description));
        // The click must start PlanetDetailActivity with the planet's name in the "name" extra,
        // and the detail screen is then started from that very intent.
        saturn.performClick();
        Intent open = next(solar);
        assertEquals(PlanetDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Saturn", open.getStringExtra("name"));

        PlanetDetailActivity detail = start(PlanetDetailActivity.class, open);
        // The title joins the name and the list row's description with a newline, so both screens
        // show the same short description.
        assertEquals("Saturn\nThe ringed planet", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("Saturn", detail.nameView.getText().toString());
        assertEquals("Distance from the Sun: 1,432 million km (9.57 AU)", detail.distanceView.getText().toString());
        assertEquals("Mass: 5.68 × 10²⁶ kg", detail.massView.getText().toString());
        assertEquals("Radius: 58,232 km", detail.radiusView.getText().toString());
        assertEquals("Surface gravity: 10.44 m/s²", detail.gravityView.getText().toString());
        assertTrue(detail.descriptionView.getText().toString().contains("rings"));
        assertEquals(R.drawable.saturn, picture(detail));
        // The fact rows number themselves from 1, so position 0 shows "1" and the last of the ten,
        // position 9, shows "10".
        RecyclerView facts = list(detail, R.id.recyclerView);
        assertEquals(10, facts.adapter.getItemCount());
        View first = row(facts, 0);
        View last = row(facts, 9);
        assertEquals(Arrays.asList("1", "Moons", "146 known (2023)"),
                Arrays.asList(text(first, R.id.row_number), text(first, R.id.row_label), text(first, R.id.row_value)));
        assertEquals(Arrays.asList("10", "Discovered", "Known since antiquity"),
                Arrays.asList(text(last, R.id.row_number), text(last, R.id.row_label), text(last, R.id.row_value)));
    }

    @Test
    public void moonGroupsJupiterListsItsMoonsAndEuropaShowsSevenRows() {
        ObjectActivity groups = start(ObjectActivity.class, new Intent());
        // Clicking this tile starts the moon list for Jupiter; the started intent is passed on
        // unchanged, so the list learns its planet from that intent alone.
        groups.findViewById(R.id.iro_main_layout).performClick();
        MoonListActivity jupiter = start(MoonListActivity.class, next(groups));
        assertEquals("Jupiter", jupiter.titleView.getText().toString());
        assertEquals(R.drawable.jupiter, picture(jupiter));
        RecyclerView moons = list(jupiter, R.id.recyclerView);
        List<String> names = new ArrayList<>();
        View europa = null;
        // Each row's first text holds the moon's name and its planet on two lines, so after split
        // lines[0] is the name and lines[1] must be Jupiter; the Europa row is kept for the click
        // below.
        for (int i = 0; i < moons.adapter.getItemCount(); i++) {
            View row = row(moons, i);
            String[] lines = text(row, R.id.row_text1).split("\n");
            assertEquals("Jupiter", lines[1]);
            names.add(lines[0]);
            if (lines[0].equals("Europa")) {
                europa = row;
            }
        }
        assertTrue(names.containsAll(Arrays.asList("Io", "Europa", "Ganymede", "Callisto")));
        // The list row shows the same period, diameter and orbit as the moon's detail rows 3, 2 and 5.
        List<String> shown = Arrays.asList(text(europa, R.id.row_text2), text(europa, R.id.row_text3), text(europa, R.id.row_text4));
        europa.performClick();
        Intent open = next(jupiter);
        assertEquals(MoonDetailActivity.class.getName(), open.getComponent().getClassName());

        MoonDetailActivity detail = start(MoonDetailActivity.class, open);
        assertEquals("Europa", text(detail.getWindow().getDecorView(), R.id.selected_moon_name));
        RecyclerView rows = list(detail, R.id.moon_detail_recyclerview);
        // The detail screen shows seven label and value pairs in a fixed order, with the moon's
        // planet first and the discoverer last.
        assertEquals(7, rows.adapter.getItemCount());
        List<String> labels = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            labels.add(text(row(rows, i), R.id.row_title));
            values.add(text(row(rows, i), R.id.row_subtitle));
        }
        assertEquals(Arrays.asList("Orbits", "equatorial diameter", "Orbital period", "Radius", "Semi-major axis",
                "Gravity", "Discoverer"), labels);
        assertEquals(Arrays.asList("Jupiter", "3,121.6 km", "3.551 days", "1,560.8 km", "671,034 km", "1.314 m/s²",
                "Galileo Galilei, 1610"), values);
        assertEquals(shown, Arrays.asList(values.get(2), values.get(1), values.get(4)));
    }

    @Test
    public void dwarfPlanetsListFiveRowsWithNameSubtitleDescriptionAndSummary() {
        DwarfPlanetListActivity dwarfs = start(DwarfPlanetListActivity.class, new Intent());
        RecyclerView rows = list(dwarfs, R.id.dwarfRecyclerView);
        // The five rows come in a fixed order, Ceres first and Eris last, which is why Eris is
        // read at position 4.
        assertEquals(5, rows.adapter.getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            names.add(text(row(rows, i), R.id.row_text1));
        }
        assertEquals(Arrays.asList("Ceres", "Pluto", "Haumea", "Makemake", "Eris"), names);
        View eris = row(rows, 4);
        assertEquals("The most massive known dwarf planet", text(eris, R.id.row_text2));
        // Only part of the longer description is checked, while the summary line, with the
        // diameter and the orbit in years, must match exactly.
        assertTrue(text(eris, R.id.row_text3).contains("Dysnomia"));
        assertEquals("Diameter 2,326 km, one orbit every 559 years", text(eris, R.id.row_text4));
    }

    // The other tiles list only their planet's moons, and "all" lists every moon of the seven planets.
    @Test
    public void everyTileListsOnlyItsPlanetsMoonsAndAllListsThemAll() {
        // The sun tile opens the list of every moon, which is marked by planetName "all".
        ObjectActivity groups = start(ObjectActivity.class, new Intent());
        groups.findViewById(R.id.sun_main_layout).performClick();
        MoonListActivity all = start(MoonListActivity.class, next(groups));
        assertEquals("all", all.planetName);
        RecyclerView allRows = list(all, R.id.recyclerView);
        Map<String, Integer> inAll = new HashMap<>();
        for (int i = 0; i < allRows.adapter.getItemCount(); i++) {
            String text = text(row(allRows, i), R.id.row_text1);
            // The planet is the text after the row's last newline; merge counts rows per planet,
            // so each key ends up holding how many moons the all list shows for it.
            inAll.merge(text.substring(text.lastIndexOf('\n') + 1), 1, Integer::sum);
        }
        // With entries 2 to 8 of NINE, the key set must be exactly Earth through Pluto: no row
        // names Mercury or Venus, and each of the seven others has at least one row.
        assertEquals(new HashSet<>(NINE.subList(2, 9)), inAll.keySet());
        // tiles and planets are parallel arrays, so the tile at index t must open the list for
        // planets.get(t).
        int[] tiles = {R.id.noon_main_layout, R.id.icy_main_layout, R.id.nom_main_layout, R.id.nvr_main_layout,
                R.id.mth_main_layout, R.id.nyh_main_layout};
        List<String> planets = Arrays.asList("Earth", "Mars", "Saturn", "Uranus", "Neptune", "Pluto");
        for (int t = 0; t < tiles.length; t++) {
            groups.findViewById(tiles[t]).performClick();
            RecyclerView rows = list(start(MoonListActivity.class, next(groups)), R.id.recyclerView);
            // Each planet's own list must have as many rows as the all list counted for it, and
            // the planet's name is the assertion message when the counts differ.
            assertEquals(planets.get(t), inAll.get(planets.get(t)).intValue(), rows.adapter.getItemCount());
            for (int i = 0; i < rows.adapter.getItemCount(); i++) {
                assertTrue(text(row(rows, i), R.id.row_text1).endsWith("\n" + planets.get(t)));
            }
        }
    }

    // Online, DispatchTask 16-18 put one banner (that never loads) in each screen's container; offline none.
    @Test
    public void bannerTasksPutOneAdViewOnlineAndNoneOffline() {
        // k indexes both the screens and the task kinds, so kind 16 runs on the object screen, 17
        // on the Mars detail and 18 on the solar-system list.
        List<Activity> online = Arrays.asList(start(ObjectActivity.class, new Intent()),
                start(PlanetDetailActivity.class, new Intent().putExtra("name", "Mars")),
                start(SolarSystemActivity.class, new Intent()));
        for (int k = 0; k < 3; k++) {
            ViewGroup container = online.get(k).findViewById(R.id.ad_container);
            assertEquals(1, container.getChildCount());
            // The container already holds one banner after start, and running the task again must
            // leave exactly one AdView rather than add a second.
            new DispatchTask(online.get(k), 16 + k).run();
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
        // After Host.offline() a newly started solar-system list must leave its ad container
        // empty.
        Host.offline();
        assertEquals(0, ((ViewGroup) start(SolarSystemActivity.class, new Intent()).findViewById(R.id.ad_container)).getChildCount());
    }
}
