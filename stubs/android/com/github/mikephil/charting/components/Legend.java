// Stand-in for MPAndroidChart (a renderer): a chart's legend settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment { BOTTOM }
    public enum LegendHorizontalAlignment { LEFT }
    public enum LegendOrientation { HORIZONTAL }
    public enum LegendForm { SQUARE }

    /**
     * These start null and 0 in this stub, unlike MPAndroidChart, whose legend defaults to bottom,
     * left, horizontal, and square forms of size 8.
     */
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private boolean drawInside;
    private LegendForm form;
    private float formSize;
    private float xEntrySpace;

    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment value) { verticalAlignment = value; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { horizontalAlignment = value; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setOrientation(LegendOrientation value) { orientation = value; }
    public boolean isDrawInsideEnabled() { return drawInside; }
    public void setDrawInside(boolean value) { drawInside = value; }
    public LegendForm getForm() { return form; }
    public void setForm(LegendForm value) { form = value; }
    public float getFormSize() { return formSize; }
    public void setFormSize(float size) { formSize = size; }
    public float getXEntrySpace() { return xEntrySpace; }
    public void setXEntrySpace(float space) { xEntrySpace = space; }
}
