package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description: the app only disables it, and the BarChart stand-in
 * draws no description text.
 */
public class Description extends ComponentBase {
}
