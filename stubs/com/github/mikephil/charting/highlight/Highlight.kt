// Stand-in for MPAndroidChart (not on Maven Central): only the members this app calls.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float)
