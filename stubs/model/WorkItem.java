// Stand-in for WorkManager's WorkSpec: one row of the WorkSpec table.
package model;

public final class WorkItem {
    public final String id;
    public final int state;
    public final String workerClassName;

    public WorkItem(String id, int state, String workerClassName) {
        this.id = id;
        this.state = state;
        this.workerClassName = workerClassName;
    }
}
