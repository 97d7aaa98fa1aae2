/*
 * One family member; sex 0 shows the man icon in MemberAdapter, and any other value shows the
 * woman icon.
 */
package com.telravex.yjjkhealth.mine.bean

data class MemberBean(val id: Int, val userName: String, val sex: Int, val relationship: Int)
