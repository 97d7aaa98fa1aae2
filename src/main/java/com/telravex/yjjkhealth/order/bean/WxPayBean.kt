/*
 * Holds payment fields parsed from JSON by Gson; the JSON key "package" is read into pack.
 */
package com.telravex.yjjkhealth.order.bean

import com.google.gson.annotations.SerializedName

data class WxPayBean(
  @SerializedName("package") val pack: String,
  val appid: String,
  val sign: String,
  val partnerid: String,
  val prepayid: String,
  val noncestr: String,
  val timestamp: String
)
