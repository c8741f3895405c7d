package app.telemetry.proto;

import java.util.List;

public final class LogRequestBase extends LogRequest {
    public final List<LogEvent> logEvents;

    public LogRequestBase(List<LogEvent> logEvents) {
        this.logEvents = logEvents;
    }
}
