/*
 * Common contract letting callers silence any warning task's alarm sound.
 */
package com.telravex.yjjkhealth.device

interface DeviceTask {
    /**
     * 停止音乐
     */
    fun stopMusic()
}
