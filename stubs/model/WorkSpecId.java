// Stand-in for WorkManager's WorkGenerationalId: a work spec id and its generation.
package model;

public final class WorkSpecId {
    public final String workSpecId;
    public final int generation;

    /**
     * The Kotlin class rejects a null workSpecId at construction, but this one does not.
     */
    public WorkSpecId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WorkSpecId && ((WorkSpecId) o).workSpecId.equals(workSpecId) && ((WorkSpecId) o).generation == generation;
    }

    @Override
    public int hashCode() {
        return workSpecId.hashCode() * 31 + generation;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
