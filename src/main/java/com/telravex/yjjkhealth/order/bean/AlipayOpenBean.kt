/*
 * Declares no properties, so an instance carries no data.
 */
package com.telravex.yjjkhealth.order.bean

class AlipayOpenBean
