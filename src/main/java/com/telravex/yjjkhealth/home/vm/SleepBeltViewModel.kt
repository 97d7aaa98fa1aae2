/*
 * AndroidViewModel exposing loading and msg LiveData; both start unset, so observers get nothing
 * until a value is posted.
 */
package com.telravex.yjjkhealth.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class SleepBeltViewModel(application: Application) : AndroidViewModel(application) {
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val msg: MutableLiveData<String> = MutableLiveData<String>()
}
