/*
 * Analytics event record that keeps the event value and attributes as JSON text, alongside the id,
 * time and database row id inherited from BaseEventLog.
 */
package app.log.event;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通用埋点日志信息
 *
 */
public class CommonEventLog extends BaseEventLog {
    // 事件参数
    private String eventValue;
    // 事件属性
    private String eventAttr;

    /**
     * Serializes the JSON arguments with toString and passes -1 as the row id, so both value and
     * attr must be non-null.
     */
    public CommonEventLog(int eventId, String time, JSONObject value, JSONArray attr) {
        this(-1, eventId, time, value.toString(), attr.toString());
    }

    /**
     * Value and attributes are printed under the short keys v and a.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("CommonEventLog [dbRowId=").append(dbRowId).append(", eventId=").append(eventId).append(", time=").append(time)
                .append(", v=").append(eventValue).append(", a=").append(eventAttr).append("]");
        return sb.toString();
    }

    public CommonEventLog(int dbRowId, int userEventId, String time, String value, String attr) {
        this.dbRowId = dbRowId;
        this.eventId = userEventId;
        this.time = time;
        this.eventValue = value;
        this.eventAttr = attr;
    }

    public String getEventAttr() {
        return eventAttr;
    }

    public String getEventValue() {
        return eventValue;
    }
}
