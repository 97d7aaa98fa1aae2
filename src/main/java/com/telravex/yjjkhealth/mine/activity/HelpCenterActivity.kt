/*
 * Builds the help center screen. After styling the toolbar with ImmersionBar, it wires each help
 * row to open another screen through turnTo, passing a title plus either a url or text content in
 * a bundle. It then fills a three-column grid with six fixed equipment entries, and tapping one
 * opens GoodsUseGuideActivity with that entry's name and id. The entries are rebuilt from string
 * and drawable resources on every init, so a new device needs a new row in getData.
 */
package com.telravex.yjjkhealth.mine.activity

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.turnTo
import com.telravex.yjjkhealth.databinding.ActivityHelpCenterBinding
import com.telravex.yjjkhealth.mine.adapter.EquipmentMangeAdapter
import com.telravex.yjjkhealth.mine.bean.EquipmentManageBean
import com.telravex.yjjkhealth.util.RecyclerViewDataBinding

/**
 * description: 帮助中心
 */
class HelpCenterActivity : BaseActivity<ActivityHelpCenterBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_help_center
    }

    override fun init() {
        val bar = ImmersionBar.with(this)
        bar.titleBar(binding.tc.toolbar)
        bar.statusBarDarkFont(true)
        bar.init()
        binding.tc.title.text = getString(R.string.help_center)
        // The back arrow goes through onBackPressed, so it behaves like the system back button.
        binding.tc.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.userGuideLayout.setOnClickListener {
            turnTo(WebContentActivity::class.java) {
                bundleOf(
                    "title" to getString(R.string.user_use_guide),
                    "url" to "https://docs.example:8099/manual/index.html"
                )
            }
        }
        binding.equipBindFailLayout.setOnClickListener {
            // HelpContentActivity reads only the "title" and "content" keys, so renaming either
            // key here leaves that field at its layout default there.
            turnTo(HelpContentActivity::class.java) {
                bundleOf(
                    "title" to getString(R.string.equipment_bind_fail_reason),
                    "content" to getString(R.string.equipment_fail_content)
                )
            }
        }

        binding.phoneNotResponseLayout.setOnClickListener {
            turnTo(HelpContentActivity::class.java) {
                bundleOf(
                    "title" to getString(R.string.phone_not_response),
                    "content" to getString(R.string.phone_not_response_content)
                )
            }
        }
        binding.dataExLayout.setOnClickListener {
            // Opens DataExActivity with no extras.
            turnTo(DataExActivity::class.java)
        }
        showList()

    }

    private fun showList() {
        // The adapter takes its click callback at construction, while the items are handed over
        // separately through RecyclerViewDataBinding below.
        val adapter = EquipmentMangeAdapter { dealEquipmentClick(it) }

        binding.equipmentRv.apply {
            // A span count of 3 lays the six entries out as two rows of three.
            layoutManager = GridLayoutManager(this@HelpCenterActivity, 3)
            this.adapter = adapter
        }
        RecyclerViewDataBinding.bindData(binding.equipmentRv, getData())
    }

    private fun dealEquipmentClick(item: EquipmentManageBean) {
        turnTo(GoodsUseGuideActivity::class.java) {
            // The tapped entry's equipmentName and id are forwarded under the "title" and "id"
            // keys.
            bundleOf(
                "title" to item.equipmentName,
                "id" to item.id
            )
        }
    }

    /**
     * Returns a fresh list on each call, and each entry starts with its boolean flag set to false.
     * The order of the adds is the order the entries appear in the grid.
     */
    private fun getData(): MutableList<EquipmentManageBean> {
        return mutableListOf<EquipmentManageBean>().apply {
            add(EquipmentManageBean(0, false, R.drawable.icon_body_temperature_patch,getString(R.string.bluetooth_body_temperature_patch)))
            add(EquipmentManageBean(1, false, R.drawable.icon_ecg_stickers,getString(R.string.smart_ecg_stickers)))
            add(EquipmentManageBean(2, false, R.drawable.icon_oximeter,getString(R.string.pulse_oximeter)))
            add(EquipmentManageBean(3, false, R.drawable.icon_search_o2_finger_ring,getString(R.string.blood_o2_ring)))
            add(EquipmentManageBean(4, false, R.drawable.icon_search_bp,getString(R.string.sphygmomanometer)))
            add(EquipmentManageBean(5, false, R.drawable.ic_sleep_small,getString(R.string.sleep_belt)))
        }
    }
}
