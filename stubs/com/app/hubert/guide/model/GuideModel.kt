// Stand-in for NewbieGuide (not on Maven Central): only the members this app calls.
package com.app.hubert.guide.model

import android.view.View

/** A layout placed next to a highlight; gravity is Gravity.TOP/BOTTOM/LEFT/RIGHT. */
class RelativeGuide(val layout: Int, val gravity: Int)

/** A view to leave uncovered, as a rounded rectangle grown by padding. */
class HighLight(val view: View, val round: Int, val padding: Int, val relativeGuide: RelativeGuide?) {
    enum class Shape { ROUND_RECTANGLE }
}

class GuidePage private constructor() {
    var layoutRes = 0
        private set
    val highLights = mutableListOf<HighLight>()

    fun setLayoutRes(layout: Int) = apply { layoutRes = layout }

    fun addHighLight(view: View, shape: HighLight.Shape, round: Int, padding: Int, relativeGuide: RelativeGuide?) =
        apply { highLights += HighLight(view, round, padding, relativeGuide) }

    companion object {
        fun newInstance() = GuidePage()
    }
}
