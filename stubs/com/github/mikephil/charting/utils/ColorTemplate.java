package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's ColorTemplate: the one colour set that the app uses, four colours
 * of the Material palette (blue, amber, teal, red).
 */
public class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {0xFF2196F3, 0xFFFFC107, 0xFF009688, 0xFFF44336};
}
