/*
 * Runs the given suspend request on the IO dispatcher and converts a thrown exception, or a result
 * whose code is "304", into the error result that ApiException builds.
 */
package com.telravex.yjjkhealth.base

import androidx.lifecycle.ViewModel
import com.telravex.yjjkhealth.net.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> ViewModel.request(quest: suspend () -> Result<T>): Result<T> {
    return withContext(Dispatchers.IO) {
        try {
            val result = quest()
            if (result.code == "304") {
                // Caught by the catch below.
                throw ApiException(ApiException.CODE_LOGIN_INVALID, "登录失效", null)
            } else {
                result
            }
        } catch (e: Exception) {
            val error = ApiException.build(e)
            error.toResponseResult()
        }
    }
}
