package core;

/**
 * Base of the app.callbacks interfaces; it declares nothing of its own.
 */
public interface Callback {
}
