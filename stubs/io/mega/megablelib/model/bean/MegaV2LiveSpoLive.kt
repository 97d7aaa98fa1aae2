// Stand-in for the Mega ring SDK (not on any registry): one live SpO2 reading (status 0 = valid).
package io.mega.megablelib.model.bean

class MegaV2LiveSpoLive(val status: Int, val spo: Int, val pr: Int)
