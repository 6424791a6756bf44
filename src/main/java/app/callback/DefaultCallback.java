/*
 * Concrete callback that keeps both of the base class's empty hooks.
 */
package app.callback;

public class DefaultCallback extends Callback {
}
