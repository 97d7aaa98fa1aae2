package com.telravex.yjjkhealth.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.home.bean.BottomEquipmentBean
import com.telravex.yjjkhealth.home.bean.ChooseTimeBean
import com.telravex.yjjkhealth.mall.bean.AddressBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutBScratchTest {
    private val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inf = LayoutInflater.from(ctx)
    private fun <B : ViewDataBinding> inflate(id: Int): B = DataBindingUtil.inflate(inf, id, null, false)

    @Test
    fun inflateAll() {
        val fails = mutableListOf<String>()
        for (n in File("/tmp/lb_names.txt").readLines().filter { it.isNotBlank() }) {
            try {
                val id = ctx.resources.getIdentifier(n, "layout", ctx.packageName)
                val b = inflate<ViewDataBinding>(id)
                val exp = n.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
                if (b.javaClass.simpleName != exp) fails += "$n: ${b.javaClass.simpleName}"
                var c: Class<*>? = b.javaClass
                while (c != null && c != ViewDataBinding::class.java) {
                    for (f in c.declaredFields) if (java.lang.reflect.Modifier.isPublic(f.modifiers) && f.get(b) == null) fails += "$n.${f.name} null"
                    c = c.superclass
                }
                b.executePendingBindings()
            } catch (e: Throwable) {
                fails += "$n: $e"
                e.printStackTrace()
            }
        }
        assertEquals(emptyList<String>(), fails)
    }

    @Test
    fun expressions() {
        val a = inflate<ItemAddressBinding>(R.layout.item_address)
        a.item = AddressBean(1, "张三", "13800000000", "北京 东城", "一号")
        var clicked = ""
        a.navigator = object : com.telravex.yjjkhealth.address.adapter.AddressItemNavigator<AddressBean> {
            override fun edit(item: AddressBean) { clicked = "edit" + item.id }
            override fun itemClick(item: AddressBean) { clicked = "click" + item.id }
        }
        a.executePendingBindings()
        val texts = mutableListOf<String>()
        fun walk(v: View) { if (v is TextView) texts += v.text.toString(); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(a.root)
        assertEquals(listOf("张三", "13800000000", "北京 东城 一号", "编辑"), texts)
        a.root.performClick(); assertEquals("click1", clicked)
        ((a.root as android.view.ViewGroup).getChildAt(1)).performClick(); assertEquals("edit1", clicked)
        val e = inflate<ItemBottomEquipmentBinding>(R.layout.item_bottom_equipment)
        e.setVariable(2, BottomEquipmentBean(1, R.drawable.icon_man, "心电贴"))
        e.executePendingBindings()
        assertEquals("心电贴", (e.itemLayout.getChildAt(1) as TextView).text.toString())
        val t = inflate<ItemChooseTimeBinding>(R.layout.item_choose_time)
        t.setVariable(2, ChooseTimeBean(false, "每天"))
        t.executePendingBindings()
        assertEquals("每天", t.everyDay.text.toString())
    }
}
