package app.ui;

import android.view.animation.Interpolator;

/**
 * Time interpolator that produces an exponentially decaying cosine (damped oscillation).
 * <p>
 * The value rises from 0, overshoots the target, then oscillates around it
 * with diminishing amplitude. {@code decay} controls how quickly the oscillation fades;
 * {@code frequency} controls how fast it oscillates.
 * <p>
 * Formula: {@code -1 * e^(-t / decay) * cos(frequency * t) + 1}
 */
public final class DampedCosineInterpolator implements Interpolator {
    public double decay, frequency;

    /**
     * @param decay     Controls how fast the oscillation decays. Smaller values decay faster.
     * @param frequency Angular frequency of the oscillation.
     */
    public DampedCosineInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0 the result is 0, and it then converges on 1. With decay 0.1 the envelope at
        // input 1 is e^-10, about 0.00005. Decay must be non-zero, or input 0 yields NaN.
        input = (float) ((-1 * Math.pow(Math.E, -input / decay) * Math.cos(frequency * input)) + 1);
        return input;
    }
}
