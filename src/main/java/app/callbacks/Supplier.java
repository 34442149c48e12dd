/*
 * Sub-interface of core.Callback that yields a value with no input.
 */
package app.callbacks;

import core.Callback;

/**
 * Its single method get takes no arguments and returns an untyped Object.
 */
public interface Supplier extends Callback {
    Object get();
}
