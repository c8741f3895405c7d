package timetravel;

import astronomy.SkyModel;

/**
 * The star map's app-wide state: the time player, the shown time and the sky model.
 */
public final class AppState {
    public final TimePlayer timePlayer = new TimePlayer();
    public final TimeTransition transition = new TimeTransition(timePlayer);
    public final TimeModel timeModel = new TimeModel(transition);
    public final SkyModel model = new SkyModel(timeModel);
}
