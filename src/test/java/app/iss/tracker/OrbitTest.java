package app.iss.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** TleElements parsing and OrbitCalculator's sub-satellite point (job J12's rules). */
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

    @Test
    public void locationStaysWithinTheOrbitAndFoldsLongitude() {
        TleElements tle = new TleElements();
        tle.parseTle(LINE1, LINE2);
        OrbitCalculator calculator = new OrbitCalculator();
        for (int minute = 0; minute < 92; minute += 7) {
            common.PreferenceStore point = calculator.computeLocation(tle, 2008, 9, 20, 12 + minute / 60, minute % 60, 0);
            assertTrue(point.latitude + " beyond the inclination", Math.abs(point.latitude) <= 51.6416 + 0.3);
            assertTrue(point.longitude + " outside (-180, 180]", point.longitude > -180 && point.longitude <= 180);
        }
    }
}
