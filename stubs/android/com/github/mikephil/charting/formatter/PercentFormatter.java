// Stand-in for MPAndroidChart (a renderer): the formatter that labels values as percentages. The stand-in charts
// draw no labels, so it is only kept by the data it is given to.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
