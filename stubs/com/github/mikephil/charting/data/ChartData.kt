// Stand-in for MPAndroidChart (not on Maven Central): only the members this app calls.
package com.github.mikephil.charting.data

open class Entry(var x: Float, var y: Float)

class LineDataSet(val entries: List<Entry>, label: String)

class LineData(vararg dataSets: LineDataSet) {
    val dataSets = dataSets.toList()
}
