package app.image.transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * A [Transition] that builds a crossfade to the drawable of the current [result].
 *
 * @param durationMillis The transition duration in milliseconds.
 * @param crossfadeEnabled Passed to the crossfade drawable as its preferExactIntrinsicSize flag.
 */
internal class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    private val durationMillis: Int,
    private val crossfadeEnabled: Boolean
) : Transition {

    /**
     * A zero or negative duration is rejected when the object is built, not later when drawn.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val drawable = result.drawable
        // The crossfade is handed to the target as the success or the error drawable.
        val crossfade =
            CrossfadeDrawable(
                start = null,
                end = drawable,
                scale = result.request.scale,
                durationMillis = durationMillis,
                fadeStart = when (result) {
                    is ErrorResult -> true
                    is SuccessResult -> !result.isPlaceholderCached
                },
                preferExactIntrinsicSize = crossfadeEnabled
            )
        when (result) {
            is SuccessResult -> target.onSuccess(crossfade)
            is ErrorResult -> target.onError(crossfade)
        }
    }

    /**
     * Crossfades only successful results that did not come from the memory cache; all others get
     * DefaultTransition.
     */
    class Factory(
        private val durationMillis: Int = DEFAULT_TRANSITION_DURATION,
        private val animationEnabled: Boolean = DEFAULT_ANIMATION_ENABLED
    ) : Transition.TransitionFactory{

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return when {
                result !is SuccessResult -> DefaultTransition(target, result)
                // Images from the memory cache are shown without a crossfade.
                result.dataSource == DataSource.MEMORY_CACHE -> DefaultTransition(target, result)
                else -> CrossfadeTransition(target, result, durationMillis, animationEnabled)
            }
        }

        /**
         * Equality covers both settings, so factories with the same duration and flag count as
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            return this === other ||
                other is Factory && durationMillis == other.durationMillis && animationEnabled == other.animationEnabled
        }

        override fun hashCode(): Int {
            // Same 31-multiplier scheme as the data-class hash; it must stay in step with equals.
            var result = durationMillis
            result = 31 * result + animationEnabled.hashCode()
            return result
        }

    }

    companion object {
        const val DEFAULT_ANIMATION_ENABLED = false

        /** The default transition duration to use when crossfading is enabled.  */
        const val DEFAULT_TRANSITION_DURATION = 100
    }
}
