package app.iss.tracker;

/**
 * parseTle's early returns assign nothing, so fields keep their previous values. A
 * NumberFormatException propagates and can leave earlier fields already updated.
 */
public final class TleElements {
    public double meanMotion;
    public double epochJulian;
    public double meanMotionDerivative;
    public double meanAnomaly;
    public double inclination;
    public String epochYear;
    public double epochDay;
    public double argumentOfPerigee;
    public double raan;
    public double eccentricity;

    /**
     * Parse TLE (Two-Line Element) format data.
     * 
     * @param line1 First line of TLE containing catalog number, epoch, drag terms
     * @param line2 Second line of TLE containing inclination, RAAN, eccentricity, etc.
     */
    public final void parseTle(String line1, String line2) {
        if (!line1.startsWith("1") || !line2.startsWith("2")) {
            return;
        }
        // The checksum at index 68 is the last column read, so each line needs at least 69
        // characters.
        if (line1.length() < 69 || line2.length() < 69) {
            return;
        }

        // Parse Line 1
        Integer.parseInt(line1.substring(2, 7)); // satelliteNumber
        line1.substring(7, 8); // classification (unused)
        line1.substring(9, 11); // id year (unused)
        line1.substring(11, 14); // id launch (unused)
        line1.substring(14, 17); // piece (unused)
        this.epochYear = line1.substring(18, 20);
        // Day of year with a fraction: 001.50000000 is noon on 1 January.
        this.epochDay = Double.parseDouble(line1.substring(20, 32));
        this.meanMotionDerivative = Double.parseDouble(line1.substring(33, 43));
        line1.substring(44, 52); // secondDerivativeStr (unused)
        line1.substring(53, 61); // bstarString (unused)
        line1.substring(64, 68); // elementNumber (unused)
        Integer.parseInt(line1.substring(68, 69)); // checksum
        
        // Parse Line 2
        Integer.parseInt(line2.substring(2, 7)); // satelliteNumber2
        this.inclination = Double.parseDouble(line2.substring(8, 16));
        this.raan = Double.parseDouble(line2.substring(17, 25));
        // The eccentricity column has an implied leading decimal point: "0006703" becomes
        // 0.0006703.
        this.eccentricity = Double.parseDouble("0." + line2.substring(26, 33));
        this.argumentOfPerigee = Double.parseDouble(line2.substring(34, 42));
        this.meanAnomaly = Double.parseDouble(line2.substring(43, 51));
        this.meanMotion = Double.parseDouble(line2.substring(52, 63));
        Integer.parseInt(line2.substring(63, 68).trim()); // revNumber
        Integer.parseInt(line2.substring(68, 69)); // checksum2

        String yearStr = this.epochYear;
        double dayValue = this.epochDay;
        
        // Calculate Julian date of epoch
        int yr = Integer.parseInt(yearStr);
        // Two-digit years 00-49 map to 2000-2049 and 50-99 map to 1950-1999. For example, "08"
        // becomes 2008.
        if (yr < 50) {
            yr = Integer.parseInt("20" + yearStr);
        } else {
            yr = Integer.parseInt("19" + yearStr);
        }
        
        int begin = 0;
        int febA = 0;
        int febB = 0;
        // This uses the OrbitCalculator day count for January: with yr 2000, begin is 1, and epoch
        // day 1.0 gives epochJulian 1.0.
        begin = (int) (367 * yr - 7 * yr / 4 - 730499 + begin + febA + febB);
        this.epochJulian = dayValue + begin - 1;
    }
}
