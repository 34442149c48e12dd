/*
 * Sub-interface of core.Callback that merges two values into one result.
 */
package app.callbacks;

import core.Callback;

public interface Combiner extends Callback {
    /**
     * Takes both operands as untyped Objects, so callers must cast the result.
     */
    Object combine(Object left, Object right);
}
