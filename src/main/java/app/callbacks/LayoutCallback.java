/*
 * Empty sub-interface of core.Callback; it adds no methods to it.
 */
package app.callbacks;

import core.Callback;

public interface LayoutCallback extends Callback {
}
