// Stand-in for MPAndroidChart (a renderer): one pie slice's value.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() { return getY(); }
}
