package support;

import live.MutableValue;

/** Stand-in for CameraX's LiveDataObservable: its live value. */
public class LiveHolder {
    public MutableValue value;
}
