package adapter;

import recording.RecordingController;

/** Stand-in for a library holder: component is the recorder. */
public class ComponentHolder {
    public RecordingController component;
}
