/*
 * Writes value into a boolean flag when run. Kind 0 treats target as a ControllerBase and sets its
 * SceneRenderer's night mode. Every other kind treats target as a LayerHandle and sets its layer's
 * enabled flag.
 */
package app.compass;

public final class SetFlagTask implements Runnable {
    public final int kind;
    /**
     * The cast differs by kind, so a target of the wrong type throws ClassCastException in run.
     */
    public final Object target;
    public final boolean value;

    public SetFlagTask(Object target, boolean value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SceneRenderer) ((ControllerBase) this.target).renderer).viewState.nightMode = this.value;
                return;
            default:
                ((LayerHandle) this.target).layer.enabled = this.value;
                return;
        }
    }
}
