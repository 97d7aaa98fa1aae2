/*
 * Inflates every layout the generated DataBinderMapperImpl knows. For each, it checks the binding
 * class name, that the binding can be recovered from its root, and that pending bindings execute;
 * it also pins the count.
 */
package com.telravex.yjjkhealth

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        // Applies AppTheme so theme attributes in the layouts resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val mapper = DataBinderMapperImpl()
        var mapped = 0
        for (field in R.layout::class.java.fields) {
            val name = field.name
            // Returns 0 for tags the mapper does not know, so plain layouts are skipped.
            if (mapper.getLayoutId("layout/${name}_0") == 0) continue
            mapped++
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), FrameLayout(context), false)
            // A name such as dialog_bottom_call gives DialogBottomCallBindingImpl.
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(name, expected, binding.javaClass.simpleName)
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            binding.executePendingBindings()
        }
        // Adding or removing a data-binding layout requires changing this count.
        assertEquals(93, mapped)
    }
}
