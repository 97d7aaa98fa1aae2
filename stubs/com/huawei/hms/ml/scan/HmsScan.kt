// Stand-in for the Huawei scan kit (not on any registry): one decoded code.
package com.huawei.hms.ml.scan

class HmsScan(val originalValue: String)
