// Stand-in for MPAndroidChart (a renderer): the data sets a chart shows, with how their values would be labelled.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {

    private final List<T> dataSets;
    private PercentFormatter valueFormatter;
    private boolean drawValues = true;

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<T> getDataSets() { return dataSets; }
    public PercentFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(PercentFormatter formatter) { valueFormatter = formatter; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
}
