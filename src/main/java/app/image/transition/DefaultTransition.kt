/*
 * Delivers an image result's drawable straight to its target with no animation; the factory builds
 * one transition per result, and every factory instance counts as equal to every other.
 */
package app.image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

internal class DefaultTransition(
    private val target: TransitionTarget,
    private val result: ImageResult
) : Transition {
    override fun transition() {
        // The result's drawable goes to the target as it is, without a crossfade.
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class Factory : Transition.TransitionFactory {
        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return DefaultTransition(target, result)
        }

        /**
         * Factories hold no settings, so all of them compare equal and share one hash.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = Factory::class.java.hashCode()
    }
}
