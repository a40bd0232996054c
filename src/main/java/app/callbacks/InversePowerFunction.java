package app.callbacks;

public final class InversePowerFunction implements MathFunction {

    public final double exponent;


    public InversePowerFunction(double k) {

        this.exponent = k;

    }

    /**
     * Evaluates the function at the specified input.
     * <p>
     * Negative inputs are clamped to zero to avoid NaN results.
     */
    @Override
    public final double evaluate(double in) {

        if (in < 0) {

            in = 0;
        }

        // Example: exponent 2.2 maps 0.218 to about 0.5, undoing PowerFunction with that exponent.
        return Math.pow(in, 1.0 / exponent);
    }
}
