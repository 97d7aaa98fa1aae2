/*
 * Callbacks from the member-switching popup: pick a member, add one, or cancel.
 */
package com.telravex.yjjkhealth.view

import com.telravex.yjjkhealth.mine.bean.MemberBean

interface TopSwitchListener {

    fun switchUserListener(item: MemberBean)

    fun addNewMember()

    /*取消*/
    fun cancel()

}
