/*
 * Callback given to DeviceManager.startSampling. It overrides nothing and keeps the interface's
 * own behaviour.
 */
package com.telravex.yjjkhealth.home

import com.vivalnk.sdk.Callback

internal class StartSamplingCallback : Callback
