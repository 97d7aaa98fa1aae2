// Stand-in for the VivaLNK SDK (not on any registry): only the members this app calls.
package com.vivalnk.sdk.common.ble.scan

class ScanOptions private constructor(val timeout: Int) {
    class Builder {
        private var timeout = 10000
        fun setTimeout(ms: Int) = apply { timeout = ms }
        fun setEnableLog(b: Boolean) = this
        fun build() = ScanOptions(timeout)
    }
}
