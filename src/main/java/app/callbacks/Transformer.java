/*
 * Sub-interface of core.Callback that maps one value to another.
 */
package app.callbacks;

import core.Callback;

/**
 * Its single method apply takes one Object and returns an Object.
 */
public interface Transformer extends Callback {
    Object apply(Object input);
}
