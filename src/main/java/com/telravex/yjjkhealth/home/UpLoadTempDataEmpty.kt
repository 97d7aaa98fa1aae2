/*
 * Singleton action with an empty invoke, so calling it does nothing.
 */
package com.telravex.yjjkhealth.home

object UpLoadTempDataEmpty : () -> Unit {
    override fun invoke() {

    }

}
