package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's BarChart: a plain view that keeps its data and draws one plain
 * bar per entry, with the value label over it, the x-axis labels (rotated as set) below, and the
 * left axis's labels when that axis is enabled. Touch gestures, zoom, scrolling of the visible
 * range, bar shadows, grid background, legend and description are not rebuilt.
 */
public class BarChart extends View {
    private final Description description;
    private final XAxis xAxis;
    private final YAxis axisLeft;
    private final YAxis axisRight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private float extraBottomOffset;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        Utils.init(context);
        description = new Description();
        xAxis = new XAxis();
        axisLeft = new YAxis();
        axisRight = new YAxis();
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** The size is in dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = Utils.convertDpToPixel(8f);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(Utils.convertDpToPixel(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Data range: the x positions and the heights (bars start at 0).
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = 0f;
            maxX = 0f;
        }
        float yMin = axisLeft.getAxisMinimum(minY);
        float yMax = axisLeft.getAxisMaximum(maxY > 0f ? maxY * 1.1f : 1f);
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        // Room for the x labels below (their extent after rotation) and the y labels on the left.
        paint.setTypeface(xAxis.getTypeface());
        paint.setTextSize(xAxis.getTextSize());
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float xLabelsExtent = 0f;
        for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
            float w = paint.measureText(xAxis.getValueFormatter().getAxisLabel(x, xAxis));
            xLabelsExtent = Math.max(xLabelsExtent, (float) (Math.abs(w * Math.sin(angle))
                    + Math.abs(paint.getTextSize() * Math.cos(angle))));
        }
        // The step is always a fifth of the range, so setLabelCount has no effect here, unlike the
        // real chart, which spaces the labels from the label count.
        float yStep = (yMax - yMin) / 5f;
        if (axisLeft.isGranularityEnabled() && axisLeft.getGranularity() > 0f) {
            yStep = (float) Math.ceil(yStep / axisLeft.getGranularity()) * axisLeft.getGranularity();
        }
        int yLabels = (int) Math.floor((yMax - yMin) / yStep + 0.001f) + 1;
        float leftRoom = pad;
        // The right axis is never drawn here; the real BarChart draws both y axes unless one is
        // disabled.
        if (axisLeft.isEnabled()) {
            paint.setTypeface(axisLeft.getTypeface());
            paint.setTextSize(axisLeft.getTextSize());
            for (int k = 0; k < yLabels; k++) {
                float v = yMin + k * yStep;
                leftRoom = Math.max(leftRoom, paint.measureText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft)) + 2 * pad);
            }
        }
        RectF content = new RectF(leftRoom, 3 * pad, getWidth() - pad,
                getHeight() - pad - (xAxis.isEnabled() ? xLabelsExtent + pad : 0f) - extraBottomOffset);
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        float xFrom = minX - 0.5f;
        float xScale = content.width() / (maxX - minX + 1f);
        float yScale = content.height() / (yMax - yMin);

        // Left axis labels with their grid lines.
        if (axisLeft.isEnabled()) {
            paint.setTypeface(axisLeft.getTypeface());
            paint.setTextSize(axisLeft.getTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int k = 0; k < yLabels; k++) {
                float v = yMin + k * yStep;
                float y = content.bottom - (v - yMin) * yScale;
                paint.setColor(Color.LTGRAY);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                paint.setColor(Color.BLACK);
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft), content.left - pad / 2,
                        y + paint.getTextSize() / 3, paint);
            }
        }

        // One bar per entry, clipped to the value range, with its value label over it.
        float zero = Math.max(yMin, Math.min(yMax, 0f));
        for (IBarDataSet set : data.getDataSets()) {
            paint.setTypeface(set.getValueTypeface());
            paint.setTextSize(set.getValueTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float centre = content.left + (e.getX() - xFrom) * xScale;
                float value = Math.max(yMin, Math.min(yMax, e.getY()));
                float top = content.bottom - (Math.max(value, zero) - yMin) * yScale;
                float bottom = content.bottom - (Math.min(value, zero) - yMin) * yScale;
                paint.setColor(set.getColor(i));
                canvas.drawRect(centre - 0.425f * xScale, top, centre + 0.425f * xScale, bottom, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(set.getValueFormatter().getBarLabel(e), centre, top - pad / 2, paint);
            }
        }

        // The x axis line and its labels below it.
        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        // No vertical grid lines are drawn for the x axis here, though the real XAxis draws them
        // when grid lines are enabled.
        if (xAxis.isEnabled()) {
            paint.setColor(Color.BLACK);
            paint.setTypeface(xAxis.getTypeface());
            paint.setTextSize(xAxis.getTextSize());
            paint.setTextAlign(xAxis.getLabelRotationAngle() == 0f ? Paint.Align.CENTER : Paint.Align.RIGHT);
            // Every whole x from minX to maxX gets a label; the x axis's granularity and label
            // count are not used, as they are in the real chart.
            for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
                float cx = content.left + (x - xFrom) * xScale;
                float cy = content.bottom + pad / 2;
                canvas.save();
                canvas.rotate(-xAxis.getLabelRotationAngle(), cx, cy);
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), cx, cy + paint.getTextSize() / 3, paint);
                canvas.restore();
            }
        }
    }
}
