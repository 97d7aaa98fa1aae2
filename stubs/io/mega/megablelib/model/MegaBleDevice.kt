// Stand-in for the Mega ring SDK (not on any registry): a ring as the SDK describes it.
package io.mega.megablelib.model

class MegaBleDevice(var name: String = "", var mac: String = "", var sn: String = "", var fwVer: String = "") {
    override fun toString() = "MegaBleDevice($name, $mac, $sn, $fwVer)"
}
