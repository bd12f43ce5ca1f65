package effects;

/** Stand-in for a second CameraX surface processor: enqueue runs a task, or the fallback when it cannot. */
public abstract class EffectProcessor extends control.RequestController {
    public abstract void enqueue(Runnable task, Runnable fallback);
}
