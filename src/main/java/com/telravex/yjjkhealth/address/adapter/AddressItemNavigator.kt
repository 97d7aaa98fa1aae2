/*
 * Adds an edit callback to the row navigator used by address lists.
 */
package com.telravex.yjjkhealth.address.adapter

import com.telravex.yjjkhealth.base.ItemNavigator

interface AddressItemNavigator<T>:ItemNavigator<T> {
    fun edit(item:T)
}
