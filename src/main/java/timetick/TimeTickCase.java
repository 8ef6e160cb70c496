/*
 * Holds one pending timed action for TimeTickManager: a scene label, a start time in milliseconds
 * compared against TimeUtils.currentTimeMillis, an optional extra payload, and a flag set once it
 * has fired.
 */
package timetick;

/**
 * equals and hashCode are not overridden, so the manager's map keys each instance by identity.
 */
public class TimeTickCase {

    private String caseId;
    private String scene;
    private long startTime;
    private boolean removed;
    private Object extra;

    public TimeTickCase(String scene, long startTime) {
        this.scene = scene;
        this.startTime = startTime;
    }

    public Object getExtra() {
        return extra;
    }

    public String getScene() {
        return scene;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * The setters return this so calls can be chained.
     */
    public TimeTickCase setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    public TimeTickCase setRemoved(boolean removed) {
        this.removed = removed;
        return this;
    }

    @Override
    public String toString() {
        return "TimeTickCase{" +
                "id='" + caseId + '\'' +
                ", scene='" + scene + '\'' +
                ", startTime=" + startTime +
                ", removed=" + removed +
                ", extra=" + extra +
                '}';
    }
}
