/*
 * Empty generic marker type; Callback.onEvent takes its instances as its argument.
 */
package app.callback;

public interface Item<V> {
}
