package app.imagetask;

/** Stand-in for CameraX's FocusMeteringAction. */
public class MeteringAction {
}
