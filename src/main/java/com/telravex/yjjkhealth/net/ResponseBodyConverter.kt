/*
 * Checks each JSON body's code before Gson parsing: only "200" bodies are decoded into T, and all
 * others become a failed Result.
 */
package com.telravex.yjjkhealth.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.telravex.yjjkhealth.base.Result
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

/**
 * 自定义转换器
 */
class ResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
    Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T? {
        val response = value.string()
        val jsonObject = JSONObject(response)
        // A missing code or message throws JSONException, which ApiException.build would map to
        // 4010.
        val code = jsonObject.getString("code")
        val message = jsonObject.getString("message")
        if (code != "200") {
            value.close()
            return Result<Any>(null, message, code, false) as T
        }
        //使用gson类解析成对应的object
        return adapter.fromJson(response)
    }
}
