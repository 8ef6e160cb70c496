package app.log.event;

/**
 * What every stored event log has: its database row id (-1 before it is stored), the event id
 * and the time it happened.
 */
public abstract class BaseEventLog {
    protected int dbRowId = -1;
    protected int eventId;
    protected String time;
}
