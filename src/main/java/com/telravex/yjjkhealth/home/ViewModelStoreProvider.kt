/*
 * Supplies a ViewModelStore by calling ownerProducer on each invocation and casting the result to
 * ViewModelStoreOwner, so any other result makes the cast throw.
 */
package com.telravex.yjjkhealth.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
