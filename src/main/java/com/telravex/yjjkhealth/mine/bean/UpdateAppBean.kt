/*
 * An app update offer holding a version string, a url and descriptive content.
 */
package com.telravex.yjjkhealth.mine.bean

data class UpdateAppBean(val version: String, val url: String, val content: String)
