/*
 * The concrete LogRequest, holding the batch's events in the list it is given.
 */
package app.telemetry.proto;

import java.util.List;

public final class LogRequestImpl extends LogRequest {
    public final List<LogEvent> logEvents;

    public LogRequestImpl(List<LogEvent> logEvents) {
        this.logEvents = logEvents;
    }
}
