/*
 * Base callback whose reset and per-item event hooks do nothing unless overridden.
 */
package app.callback;

public abstract class Callback {
    public void reset() {
    }

    public void onEvent(Item item) {
    }
}
