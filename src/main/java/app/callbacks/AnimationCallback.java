/*
 * Empty sub-interface of core.Callback; it declares no methods of its own.
 */
package app.callbacks;

import core.Callback;

public interface AnimationCallback extends Callback {
}
