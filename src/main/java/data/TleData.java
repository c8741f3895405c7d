package data;

/**
 * The station's two-line elements: shipped ones until TleDownloadTask stores fresher lines.
 */
public final class TleData {
    public static String line1 = "1 25544U 98067A   08264.51782528 -.00002182  00000-0 -11606-4 0  2927";
    public static String line2 = "2 25544  51.6416 247.4627 0006703 130.5360 325.0288 15.72125391563537";
    // The element page; IssOrbitView replaces it with the "tle_url" setting.
    public static String pageUrl = "http://spaceflight.nasa.gov/realdata/sightings/SSapplications/Post/JavaSSOP/orbit/ISS/SVPOST.html";
}
