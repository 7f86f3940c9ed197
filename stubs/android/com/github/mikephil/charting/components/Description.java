// Stand-in for MPAndroidChart (a renderer): a chart's description, only switched on or off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
