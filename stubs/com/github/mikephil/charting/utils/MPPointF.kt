// Stand-in for MPAndroidChart (not on Maven Central): only the members this app calls.
package com.github.mikephil.charting.utils

class MPPointF(var x: Float, var y: Float)
