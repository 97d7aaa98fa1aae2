// Stand-in for MagicIndicator (not on Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onAttachToMagicIndicator()
    fun onPageScrolled(position: Int, positionOffset: Float)
    fun onPageSelected(position: Int)
}
