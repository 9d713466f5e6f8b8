// Stand-in for MPAndroidChart: the legend; this stand-in keeps its settings and draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
