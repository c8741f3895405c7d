package timetravel;

/**
 * A time player speed: simulated seconds per real second, and its label.
 */
public final class Speed {
    public final double rate;
    public final int labelRes;

    public Speed(double rate, int labelRes) {
        this.rate = rate;
        this.labelRes = labelRes;
    }

    @Override
    public String toString() {
        return rate + " s/s";
    }
}
