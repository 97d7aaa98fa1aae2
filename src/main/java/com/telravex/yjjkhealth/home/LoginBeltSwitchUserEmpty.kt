/*
 * A shared singleton action whose invoke has an empty body.
 */
package com.telravex.yjjkhealth.home

object LoginBeltSwitchUserEmpty : () -> Unit {
    override fun invoke() {

    }
}
