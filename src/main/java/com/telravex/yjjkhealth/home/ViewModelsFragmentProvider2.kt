package com.telravex.yjjkhealth.home

import androidx.fragment.app.Fragment

/**
 * Hands back the fragment captured at construction every time it is called.
 */
class ViewModelsFragmentProvider2(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
