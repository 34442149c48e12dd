package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis: a value axis; the BarChart stand-in draws the left one's
 * labels when it is enabled.
 */
public class YAxis extends AxisBase {
}
