package app.callbacks;

public final class PowerFunction implements MathFunction {

    public final double exponent;


    public PowerFunction(double k) {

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

        // Example: exponent 2.2 maps 0.5 to about 0.218; exponent 0 returns 1.
        return Math.pow(in, exponent);
    }
}
