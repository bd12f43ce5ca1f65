// Stand-in for CameraX's Recorder's stream state holder (the active result, the stream state and its observer), under the renamed name the code uses.
package recorder;

public class RecordingController {
    public Object activeResult;
    public int streamState;
    public final StateObserver stateObserver = new StateObserver();

    public StateObserver getStateObserver() {
        return stateObserver;
    }

    public static class StateObserver {
        public volatile int state;

        public void setState(int state) {
            this.state = state;
        }
    }
}
