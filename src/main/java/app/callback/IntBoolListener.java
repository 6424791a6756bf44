/*
 * Single-method listener that receives an integer value together with a boolean flag.
 */
package app.callback;

public interface IntBoolListener {
    void onValueChanged(int value, boolean flag);
}
