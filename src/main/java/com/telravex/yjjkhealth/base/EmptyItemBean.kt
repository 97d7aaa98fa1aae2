/*
 * A list item that carries only a resource id.
 */
package com.telravex.yjjkhealth.base

data class EmptyItemBean(val resId: Int) : BaseItemBean
