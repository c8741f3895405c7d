/*
 * Clears one renderer flag when run. Kind 0 clears the overlay layer's needsRefresh, and every
 * other kind clears the primary layer's dirty flag.
 */
package app.compass;

public final class ResetFlagTask implements Runnable {
    public final int kind;
    public final SceneRenderer target;

    public ResetFlagTask(SceneRenderer target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.overlayLayer.needsRefresh = false;
                return;
            default:
                this.target.primaryLayer.dirty = false;
                return;
        }
    }
}
