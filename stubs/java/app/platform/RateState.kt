// Stand-in for the camera plugin's image-analysis state: the frame-rate cap, the last frame's time, and the semaphore frames wait on.
package app.platform

import java.util.concurrent.Semaphore

interface RateState {
    val maxFrameRate: Number?
    val lastTimestamp: Long?
    val semaphore: Semaphore
}
