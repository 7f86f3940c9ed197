// Stand-in for MPAndroidChart (a renderer): a pie chart's data, one set of slices.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() { return getDataSets().get(0); }
}
