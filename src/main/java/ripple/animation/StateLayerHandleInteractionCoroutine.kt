/*
 * Animates stateLayer's c to the caller's targetAlpha with the given spec, suspending until the
 * animateTo call returns.
 */
package ripple.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ripple.StateLayer

internal class StateLayerHandleInteractionCoroutine(
    private val stateLayer: StateLayer,
    private val targetAlpha: Float,
    private val animationSpec: AnimationSpec<Float>
) {

    suspend operator fun invoke() {
        stateLayer.c.animateTo(targetAlpha, animationSpec)
    }

}
