/*
 * ARGB constants whose top byte is alpha, so both colours are partly transparent; the private
 * constructor blocks instances.
 */
package edge;

/** Translucent scrims drawn behind the navigation bar: whitish in light mode, dark grey in dark mode. */
public final class ScrimColors {
    public static final int LIGHT = 0xE6FFFFFF;
    public static final int DARK = 0x801B1B1B;

    private ScrimColors() {
    }
}
