/*
 * Starts the ripple fade-out as its own coroutine in the given scope. It returns that Job at once,
 * so the caller can cancel or join it.
 */
package ripple.animation

import androidx.compose.material.ripple.RippleAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RippleFadeOutCoroutine(
    private val rippleAnimation: RippleAnimation
) {
    suspend operator fun invoke(scope: CoroutineScope): Job {
        return scope.launch {
            RippleFadeOutStepCoroutine(rippleAnimation = rippleAnimation)()
        }
    }
}
