// Stand-in for MPAndroidChart (a renderer): the points of one line and how it would be drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public enum Mode { LINEAR }

    private Mode mode = Mode.LINEAR;
    private float circleRadius;
    private boolean drawFilled;
    private int fillColor;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    public float getCircleRadius() { return circleRadius; }
    /**
     * The radius is kept as given here; MPAndroidChart converts it from dp to pixels.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
}
