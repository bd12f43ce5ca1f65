// Stand-in for CameraX's Recorder recording listener: the consumer of its events.
package app.video;

import androidx.core.util.Consumer;

public interface Listening {
    Consumer<Event> getEventConsumer();
}
