/*
 * A positioned popup as wide as the window that lists members in a RecyclerView and reports row
 * picks, the add button and the close button through one TopSwitchListener. onCreate finds the
 * views, builds the list from the constructor data and wires the buttons. After that, updateData
 * can rebind a new list into the same RecyclerView.
 */
package com.telravex.yjjkhealth.view

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.ItemNavigator
import com.telravex.yjjkhealth.home.adapter.SwitchUserAdapter
import com.telravex.yjjkhealth.mine.bean.MemberBean
import com.telravex.yjjkhealth.util.RecyclerViewDataBinding

class TopSwitchUserDialog(
    context: Context,
    private val data: List<MemberBean>?,
    private val listener: TopSwitchListener,
) : PositionPopupView(context) {

    /**
     * This is assigned in onCreate. updateData checks isInitialized so that earlier calls do not
     * touch it.
     */
    private lateinit var rv: RecyclerView

    override fun onCreate() {
        val close: AppCompatImageView = findViewById(R.id.close)
        rv = findViewById(R.id.memberRv)
        val add: AppCompatTextView = findViewById(R.id.addNewMember)

        initSwitchUserRv(rv, data)

        close.setOnClickListener {
            listener.cancel()
        }

        add.setOnClickListener {
            listener.addNewMember()
        }
    }

    /**
     * The adapter forwards each row click unchanged to listener.switchUserListener. A vertical
     * LinearLayoutManager is attached before the data is bound.
     */
    private fun initSwitchUserRv(rv: RecyclerView, data: List<MemberBean>?) {
        rv.adapter = SwitchUserAdapter(object : ItemNavigator<MemberBean> {
            override fun itemClick(item: MemberBean) {
                listener.switchUserListener(item)
            }
        })
        rv.layoutManager = LinearLayoutManager(context)
        RecyclerViewDataBinding.bindData(rv, data)
    }

    /**
     * Before onCreate this does nothing, and the new list is not stored, so onCreate still binds
     * the list given to the constructor.
     */
    fun updateData(data: List<MemberBean>?) {
        if (::rv.isInitialized) {
            RecyclerViewDataBinding.bindData(rv, data)
        }
    }

    /**
     * The popup takes the full window width, unlike the 84% used by the centered dialogs.
     */
    override fun getPopupWidth(): Int {
        return XPopupUtils.getWindowWidth(context)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_switch_user
    }

}
