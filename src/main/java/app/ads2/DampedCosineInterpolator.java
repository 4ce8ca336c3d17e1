/*
 * Animation curve 1 − e^(−t/damping)·cos(frequency·t), which starts at 0 and swings around 1 with
 * shrinking swings.
 */
package app.ads2;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {

    public double frequency = 10;
    public double damping = 1;

    public DampedCosineInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        // Example with damping 1, frequency 10 at t = 1: 1 − 0.368·(−0.839) ≈ 1.31.
        return (float) (-1 * Math.pow(Math.E, -input / damping) * Math.cos(frequency * input) + 1);
    }
}
