/*
 * Single-method listener that receives two integer values in one call.
 */
package app.callback;

public interface IntPairListener {
    void onPairChanged(int first, int second);
}
