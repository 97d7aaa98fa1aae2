/*
 * A label whose isSelected flag is mutable and changes in place.
 */
package com.telravex.yjjkhealth.home.bean

class ChooseTimeBean(var isSelected: Boolean, val label: String)
