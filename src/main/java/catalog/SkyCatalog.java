/*
 * Loads the star list and constellation figures once from a raw text resource and serves searches
 * and lookups over them. get() builds the single instance on first use. The constructor reads the
 * file top to bottom, so every star a figure line names must appear above that line. Stars keep
 * file order in stars, which search, find and nearest all scan linearly.
 */
package catalog;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.drameto.sky.view.sky.app.R;
import com.drameto.sky.view.sky.mapview.source.proto.SourceProto$GeocentricCoordinatesProto;

import app.shape.OrientedHelper;
import geometry.Vec3;

/**
 * The bright stars and constellation figures of res/raw/sky_data: "name,RA hours,Dec degrees,
 * magnitude,constellation" per star, and ">constellation,star,star,..." per figure line, each star
 * joined to the next.
 */
public final class SkyCatalog {
    public static final class Star {
        public final String name;
        public final String constellation;
        public final float rightAscension;
        public final float declination;
        public final float magnitude;
        public final Vec3 position;

        Star(String name, float raHours, float dec, float magnitude, String constellation) {
            this.name = name;
            // Right ascension is stored in degrees, at 15 per hour: 6 h becomes 90.
            this.rightAscension = raHours * 15;
            this.declination = dec;
            this.magnitude = magnitude;
            this.constellation = constellation;
            position = OrientedHelper.toCoordinate(new SourceProto$GeocentricCoordinatesProto(rightAscension, dec));
        }

        public String getName() {
            return name;
        }
    }

    public final List<Star> stars = new ArrayList<>();
    // Each figure line as the list of its stars' positions.
    public final List<List<Vec3>> lines = new ArrayList<>();
    // Constellation name to the stars of its figure.
    public final Map<String, List<Star>> figures = new HashMap<>();

    private static SkyCatalog instance;

    /**
     * Synchronized so two first calls cannot both parse the file. resources is read only on the
     * call that creates the instance, and a failed read leaves instance null, so the next call
     * tries again.
     */
    public static synchronized SkyCatalog get(Resources resources) throws IOException {
        if (instance == null) {
            instance = new SkyCatalog(resources);
        }
        return instance;
    }

    private SkyCatalog(Resources resources) throws IOException {
        Map<String, Star> byName = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(resources.openRawResource(R.raw.sky_data), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                // Fields are taken by position, so a star line needs five. A number that does not
                // parse throws NumberFormatException rather than IOException.
                String[] f = line.split(",");
                if (line.startsWith(">")) {
                    List<Vec3> points = new ArrayList<>();
                    // For ">Orion,Betelgeuse,Rigel" the key is "Orion" and the line's points are
                    // the two stars' positions. Several lines with the same name add to one member
                    // list, with each star in it once.
                    List<Star> members = figures.computeIfAbsent(f[0].substring(1), k -> new ArrayList<>());
                    for (int i = 1; i < f.length; i++) {
                        Star star = byName.get(f[i]);
                        if (star == null) throw new IOException("Unknown star in figure: " + f[i]);
                        points.add(star.position);
                        if (!members.contains(star)) members.add(star);
                    }
                    lines.add(points);
                } else {
                    Star star = new Star(f[0], Float.parseFloat(f[1]), Float.parseFloat(f[2]), Float.parseFloat(f[3]), f[4]);
                    stars.add(star);
                    byName.put(star.name, star);
                }
            }
        }
    }

    // Stars whose name starts with the query, or all whose name contains it when none does.
    public List<SearchResult> search(String query) {
        // Matching ignores case and surrounding spaces.
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<SearchResult> starts = new ArrayList<>();
        List<SearchResult> contains = new ArrayList<>();
        for (Star star : stars) {
            String name = star.name.toLowerCase(Locale.ROOT);
            // An exact name match ends the scan at once and is returned alone, even if earlier
            // stars already matched by prefix.
            if (name.equals(q)) return List.of(new SearchResult(star, "star"));
            if (name.startsWith(q)) starts.add(new SearchResult(star, "star"));
            else if (name.contains(q)) contains.add(new SearchResult(star, "star"));
        }
        return starts.isEmpty() ? contains : starts;
    }

    /**
     * The comparison is exact and case-sensitive; the first star with the name wins, and null
     * means none.
     */
    public Star find(String name) {
        for (Star star : stars) {
            if (star.name.equals(name)) return star;
        }
        return null;
    }

    // The star closest to a sky direction.
    public Star nearest(Vec3 direction) {
        Star best = null;
        // -2 lies below the dot product of any two unit vectors, so the first star is always
        // taken; with no stars the result is null. For vectors of equal length the largest dot is
        // the smallest angle.
        float bestDot = -2;
        for (Star star : stars) {
            float dot = star.position.dot(direction);
            if (dot > bestDot) {
                bestDot = dot;
                best = star;
            }
        }
        return best;
    }
}
