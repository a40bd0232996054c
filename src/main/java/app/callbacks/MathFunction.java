package app.callbacks;

/**
 * A function of one real number, as PowerFunction and InversePowerFunction implement it.
 */
public interface MathFunction {
    double evaluate(double in);
}
