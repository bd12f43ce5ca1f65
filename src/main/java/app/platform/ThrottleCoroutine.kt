package app.platform

import app.imagetask.ImageResource
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * This waits out the frame interval set by maxFrameRate, then takes one permit, then closes the
 * resource, which is closed as well when the wait is cancelled.
 */
internal class ThrottleCoroutine (
    private val owner: RateState,
    private val resource: ImageResource
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        try {
            val value = owner.maxFrameRate
            if (value != null) {
                val maxRate = value.toDouble()
                if (owner.lastTimestamp == null) {
                    // For example, maxFrameRate 30 gives 1000 / 30 = 33.3, which rounds to 33 ms.
                    val interval = (1000 / maxRate).roundToLong()
                    delay(interval)
                } else {
                    val interval = (1000 / maxRate).roundToLong()
                    val lastTime = owner.lastTimestamp
                    // wait only for what is left of the interval since the last frame
                    val remaining =
                            interval - (System.currentTimeMillis() - lastTime!!)
                    // This goes negative once a full interval has passed. delay returns at once for
                    // non-positive values.
                    delay(remaining)
                }
            }
            owner.semaphore.acquire(
                    1
            )
        } finally {
            // Closed on cancellation too, so the frame is never held.
            resource.close()
        }
    }
}
