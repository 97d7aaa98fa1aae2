/*
 * A vivalnk Callback that declares no members, so only the interface's defaults apply.
 */
package com.telravex.yjjkhealth.home

import com.vivalnk.sdk.Callback

class DestroyViewCallback : Callback
