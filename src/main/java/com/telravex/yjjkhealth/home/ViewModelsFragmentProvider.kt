/*
 * Fragment supplier that returns the same Fragment given at construction on every invocation.
 */
package com.telravex.yjjkhealth.home

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
