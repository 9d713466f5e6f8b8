// Stand-in for MPAndroidChart: the description label; this stand-in keeps its settings and draws no text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
