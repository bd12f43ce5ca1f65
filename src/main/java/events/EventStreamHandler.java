/*
 * Stores the sink Flutter hands over on listen in a public field so events can be pushed through
 * it. On cancel it ends the stream and drops the sink.
 */
package events;

import io.flutter.plugin.common.EventChannel;

public final class EventStreamHandler implements EventChannel.StreamHandler {

    /**
     * 事件接收器
     */
    public EventChannel.EventSink eventSink;

    @Override
    public void onCancel(Object o) {
        if (eventSink != null) {
            // 下发一个截止的事件
            eventSink.endOfStream();
            eventSink = null;
        }
    }

    @Override
    public void onListen(Object o, EventChannel.EventSink eventSink) {
        this.eventSink = eventSink;
    }
}
