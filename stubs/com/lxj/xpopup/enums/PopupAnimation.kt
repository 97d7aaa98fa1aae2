// Stand-in for XPopup (not on Maven Central): only the members this app calls.
package com.lxj.xpopup.enums

enum class PopupAnimation { TranslateFromTop }
