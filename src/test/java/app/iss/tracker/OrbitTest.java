package app.iss.tracker;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TleElements parsing and OrbitCalculator's sub-satellite point (the ISS tracker's rules).
 */
@RunWith(RobolectricTestRunner.class)
public class OrbitTest {
    static final String LINE1 = "1 25544U 98067A   08264.51782528 -.00002182  00000-0 -11606-4 0  2927";
    static final String LINE2 = "2 25544  51.6416 247.4627 0006703 130.5360 325.0288 15.72125391563537";

    @Test
    public void parsesTwoLineElements() {
        TleElements tle = new TleElements();
        tle.parseTle(LINE1, LINE2);
        assertEquals("08", tle.epochYear);
        assertEquals(264.51782528, tle.epochDay, 1e-9);
        assertEquals(51.6416, tle.inclination, 1e-9);
        assertEquals(247.4627, tle.raan, 1e-9);
        assertEquals(0.0006703, tle.eccentricity, 1e-12);
        assertEquals(15.72125391, tle.meanMotion, 1e-9);
        assertEquals(-0.00002182, tle.meanMotionDerivative, 1e-12);
    }

    @Test
    public void shortOrWrongLinesLeaveTheFields() {
        TleElements tle = new TleElements();
        tle.parseTle(LINE1, LINE2);
        tle.parseTle(LINE1.substring(0, 60), LINE2);
        tle.parseTle(LINE2, LINE1);
        assertEquals(51.6416, tle.inclination, 1e-9);
        assertEquals("08", tle.epochYear);
    }

    // The geodetic latitude of a point at the given geocentric latitude.
    static double geodetic(double degrees) {
        return Math.toDegrees(Math.atan(Math.tan(Math.toRadians(degrees)) / 0.9933056822217334));
    }

    // A circular orbit whose epoch is 1 January 2000, 12:00 UT, when Greenwich sidereal time is 280.46061837 degrees.
    static common.PreferenceStore atEpoch(double inclination, double meanAnomaly) {
        TleElements tle = new TleElements();
        tle.parseTle(LINE1.substring(0, 18) + "00001.50000000  .00000000" + LINE1.substring(43), String.format(Locale.ROOT,
                "2 25544 %8.4f %8.4f 0000000 %8.4f %8.4f 15.50000000563537", inclination, 0.0, 0.0, meanAnomaly));
        return new OrbitCalculator().computeLocation(tle, 2000, 1, 1, 12, 0, 0);
    }

    @Test
    public void northernLatitudesAreNegativeAndLongitudeIsEastOfGreenwich() {
        // a quarter orbit past the ascending node the station is as far north as the inclination takes it
        assertEquals(-geodetic(51.6), atEpoch(51.6, 90).latitude, 1e-6);
        assertEquals(geodetic(51.6), atEpoch(51.6, 270).latitude, 1e-6);
        // on the equator the longitude is the right ascension less the sidereal time, folded into (-180, 180]
        assertEquals(0, atEpoch(0, 100).latitude, 1e-9);
        assertEquals(100 - 280.46061837 + 360, atEpoch(0, 100).longitude, 1e-6);
        assertEquals(101 - 280.46061837, atEpoch(0, 101).longitude, 1e-6);
        assertEquals(300 - 280.46061837, atEpoch(0, 300).longitude, 1e-6);
    }
}
