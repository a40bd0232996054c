/*
 * Mutable holder of four float edges, each zero until assigned.
 */
package bottombar;

public final class BarTransformState extends he.e_2 implements Cloneable {
    public float bottom;
    public float left;
    public float right;
    public float top;
}
