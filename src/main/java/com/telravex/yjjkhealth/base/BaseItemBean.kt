/*
 * A marker interface with no members, implemented by list item beans.
 */
package com.telravex.yjjkhealth.base

interface BaseItemBean
