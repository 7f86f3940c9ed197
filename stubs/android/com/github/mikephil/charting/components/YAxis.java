// Stand-in for MPAndroidChart (a renderer): a chart's y axis settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private YAxisLabelPosition position;

    public YAxisLabelPosition getPosition() { return position; }
    public void setPosition(YAxisLabelPosition pos) { position = pos; }
}
