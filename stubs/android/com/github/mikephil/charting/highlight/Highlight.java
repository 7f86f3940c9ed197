// Stand-in for MPAndroidChart (a renderer): a highlighted value. Only the type of Chart.highlightValues' argument;
// the stand-in charts draw nothing and highlight nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
