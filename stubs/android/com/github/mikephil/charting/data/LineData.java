// Stand-in for MPAndroidChart (a renderer): a line chart's data, one set per line.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
