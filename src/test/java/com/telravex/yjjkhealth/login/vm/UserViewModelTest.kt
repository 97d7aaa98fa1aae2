/*
 * Checks that UserViewModel's threshold calls reach the warn tasks and shared preferences for an
 * account logged in on the stub server. The run helper gives each call a completion callback and
 * waits until the callback fires or status gets a value. It then requires status to be null, so
 * any reported error fails the test at that call. Values are first written with the update and
 * upload calls and then fetched, so the asserted numbers are the ones the fetch delivered.
 */
package com.telravex.yjjkhealth.login.vm

import com.telravex.yjjkhealth.AppTestKit
import com.telravex.yjjkhealth.AppTestKit.waitFor
import com.telravex.yjjkhealth.base.getValueFromSp
import com.telravex.yjjkhealth.device.BpWarnTask
import com.telravex.yjjkhealth.device.EcgWarnTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class UserViewModelTest {
    @Before
    fun setUp() = AppTestKit.startServer()

    @After
    fun tearDown() = StubServer.stop()

    private fun UserViewModel.run(call: UserViewModel.(() -> Unit) -> Unit) {
        var done = false
        call { done = true }
        waitFor { done || status.value != null }
        assertEquals(null, status.value)
    }

    @Test
    fun fetchedThresholdsReachTheWarnTasks() {
        AppTestKit.login("13800000005")
        val vm = UserViewModel(AppTestKit.app)
        // The arguments are positional. The assertions tie 5 to EcgWarnTask.time, 120 to
        // highHeart, highHrWarn and the stored high_ecg_hr, and 10 to lowRRwran.
        vm.run { updateUserHeartWarn(5, 120, 50, 30, 10, it) }
        vm.run { uploadUserBloodPressWarn(140, 90, 95, 60, it) }
        vm.run { getUserHeartWarn(it) }
        vm.run { getUserBloodPressWarn(it) }
        assertEquals(120, vm.heartWarn.value!!.highHeart)
        assertEquals(120, EcgWarnTask.highHrWarn.value)
        assertEquals(10, EcgWarnTask.lowRRwran.value)
        assertEquals(5, EcgWarnTask.time.value)
        assertEquals(120, AppTestKit.app.getValueFromSp("high_ecg_hr", 0) as Int)
        assertEquals(listOf(140, 90, 95, 60), listOf(BpWarnTask.highSys, BpWarnTask.lowSys, BpWarnTask.highDia, BpWarnTask.lowDia).map { it.value })
    }
}
