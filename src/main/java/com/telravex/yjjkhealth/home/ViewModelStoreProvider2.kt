package com.telravex.yjjkhealth.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The producer must return a non-null ViewModelStoreOwner, or the cast throws.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
