// Feed entry of the Mega ring stand-in (tests, start runner): the rings in range, knocks, battery and live readings.
package io.mega.megablelib

import io.mega.megablelib.model.MegaBleDevice
import io.mega.megablelib.model.bean.MegaV2LiveSpoLive

object MegaFeed {
    class Ring(val device: MegaBleDevice, val token: String) {
        var battery = 0
    }

    internal val rings = HashMap<String, Ring>()

    /** Nothing in range any more. */
    @JvmStatic fun clear() = rings.clear()

    @JvmStatic fun feedRing(device: MegaBleDevice, token: String, battery: Int) {
        rings[device.mac] = Ring(device, token).also { it.battery = battery }
    }

    /** The advertising record a ring sends: its name, then its sn as manufacturer data, padded to 62 bytes. */
    @JvmStatic fun advert(name: String, sn: String): ByteArray {
        val n = name.toByteArray()
        val s = sn.toByteArray()
        return (byteArrayOf((n.size + 1).toByte(), 0x09) + n + byteArrayOf((s.size + 1).toByte(), 0xFF.toByte()) + s).copyOf(62)
    }

    @JvmStatic fun knock(mac: String) = each(mac) { c, r -> c.knocked(r) }

    @JvmStatic fun feedBattery(mac: String, percent: Int) {
        rings[mac]?.battery = percent
        each(mac) { c, r -> c.battery(r) }
    }

    @JvmStatic fun feedLiveSpo(mac: String, live: MegaV2LiveSpoLive) = each(mac) { c, _ -> c.liveSpo(live) }

    @JvmStatic fun dropRing(mac: String) {
        rings.remove(mac)
        each(mac) { c, r -> c.lost(r) }
    }

    private fun each(mac: String, what: (MegaBleClient, Ring) -> Unit) = MegaBleClient.all.forEach { c -> c.event(mac) { what(c, it) } }
}
