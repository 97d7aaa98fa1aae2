/*
 * A callback that receives the clicked item of type T.
 */
package com.telravex.yjjkhealth.base

interface ItemNavigator<T> {
    fun itemClick(item: T)
}
