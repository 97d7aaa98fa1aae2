// Stand-in for the VivaLNK SDK (not on any registry): only the members this app calls.
package com.vivalnk.sdk.common.ble.connect

class BleConnectOptions private constructor(val retry: Int, val timeout: Int, val autoConnect: Boolean) {
    class Builder {
        private var retry = 0
        private var timeout = 10000
        private var auto = false
        fun setConnectRetry(n: Int) = apply { retry = n }
        fun setConnectTimeout(ms: Int) = apply { timeout = ms }
        fun setAutoConnect(b: Boolean) = apply { auto = b }
        fun build() = BleConnectOptions(retry, timeout, auto)
    }
}
