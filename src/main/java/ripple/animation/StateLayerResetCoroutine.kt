/*
 * Animates stateLayer's c back to 0 with the given spec, suspending until the animateTo call
 * returns.
 */
package ripple.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ripple.StateLayer

internal class StateLayerResetCoroutine(
    private val stateLayer: StateLayer,
    private val animationSpec: AnimationSpec<Float>
) {

    suspend operator fun invoke() {
        stateLayer.c.animateTo(0f, animationSpec)
    }

}
