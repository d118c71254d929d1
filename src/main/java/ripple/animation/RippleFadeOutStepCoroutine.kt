/*
 * Calls animateTo on rippleAnimation's g toward 0 with a 150 ms tween using easing p.v_2.b. It
 * suspends until that call returns.
 */
package ripple.animation

import androidx.compose.animation.core.tween
import androidx.compose.material.ripple.RippleAnimation

internal class RippleFadeOutStepCoroutine(
    private val rippleAnimation: RippleAnimation
) {
    suspend operator fun invoke() {
        rippleAnimation.g.animateTo(
            0f,
            tween(
                durationMillis = 150,
                easing = p.v_2.b
            )
        )
    }
}
