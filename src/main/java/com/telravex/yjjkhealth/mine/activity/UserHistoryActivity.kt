/*
 * Shows one member's health history, with a calendar that marks the days holding records and a
 * five-page pager that shows one day's readings for temperature, ECG, blood oxygen, blood pressure
 * or belt data. Three values drive every request: selectedMonth ("yyyy-MM") picks which days the
 * calendar marks, selectedDay ("yyyy-MM-dd") picks which readings load, and the pager's current
 * index picks the data series for both. Month changes, date clicks and page switches each go
 * through getTimeDate or getData to one EquipmentViewModel request. Marked-day lists return
 * through callbacks that rebuild the calendar's scheme map, while readings return through LiveData
 * observers, registered in init, that push the value into the fragment now on screen.
 */
package com.telravex.yjjkhealth.mine.activity

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.telravex.yjjkhealth.R
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.log
import com.telravex.yjjkhealth.databinding.ActivityUserHistoryBinding
import com.telravex.yjjkhealth.login.vm.EquipmentViewModel
import com.telravex.yjjkhealth.mine.adapter.HistoryFragmentAdapter
import com.telravex.yjjkhealth.mine.adapter.titles
import com.telravex.yjjkhealth.mine.fragment.BeltListFragment
import com.telravex.yjjkhealth.mine.fragment.HistoryFragment
import com.telravex.yjjkhealth.util.ViewPager2Helper
import java.text.DateFormat
import java.text.SimpleDateFormat
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class UserHistoryActivity : BaseActivity<ActivityUserHistoryBinding>(),
    CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    /**
     * Obtained through viewModels(), so it is scoped to this activity, and every request and
     * observer here shares the same instance.
     */
    private val vm: EquipmentViewModel by viewModels()

    /**
     * Member id sent with every request. It stays -1 only when the intent carries no "bundle"
     * extra.
     */
    private var id = -1

    /**
     * selectedMonth drives the marked-day requests and selectedDay drives the readings requests.
     * Both start from the calendar's current date in init and then change independently.
     */
    private var selectedMonth = ""
    private var selectedDay = ""

    /**
     * Both stay null until initTimeFormat runs. dayFormat formats clicked dates and also parses
     * the server's date strings, so both sides use the same "yyyy-MM-dd" pattern.
     */
    private var dayFormat: SimpleDateFormat? = null
    private var monthFormat: SimpleDateFormat? = null

    override fun init() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.toolbar)
        immersionBar.init()
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        var relationship: Int? = null
        var name: String? = null

        // Each read fetches the bundle again. If the bundle exists but a key is missing,
        // Bundle.getInt returns 0, so relationship becomes code 0 and id becomes 0.
        intent.getBundleExtra("bundle")?.let {
            relationship = it.getInt("relationship")
        }
        intent.getBundleExtra("bundle")?.let {
            name = it.getString("name")
        }
        intent.getBundleExtra("bundle")?.let {
            id = it.getInt("id")
        }

        // The fallback -1 applies only when there is no bundle. With a bundle but no "sex" key,
        // getInt gives 0 and the man icon is shown. Any value other than 0 shows the woman icon.
        val sex = intent.getBundleExtra("bundle")?.getInt("sex") ?: -1
        when (sex) {
            0 -> {
                binding.userImg.load(R.drawable.icon_man)
            }
            else -> {
                binding.userImg.load(R.drawable.icon_woman)
            }
        }
        // Runs before the first request below, so getSchemeData has a pattern when the marked-day
        // callbacks arrive.
        initTimeFormat()
        val relationshipName = getRelationship(relationship)
        // Replacing null with an empty string keeps the word "null" out of the formatted title.
        name = name ?: ""
        binding.name.text = getString(R.string.history_name, relationshipName, name)
        initViewPager()
        setUpCalendarView()

        // Built from the calendar's current (today's) year and month, with the month zero-padded:
        // month 7 gives "<year>-07" and month 11 gives "<year>-11".
        selectedMonth = "${binding.calendar.curYear}-" + if (binding.calendar.curMonth < 10) {
            "0${binding.calendar.curMonth}"
        } else {
            "${binding.calendar.curMonth}"
        }
        // Uses the same padding for the month and then for the day: day 5 becomes "-05" and day 12
        // stays "-12". This is today's date, not any clicked date.
        selectedDay = "${binding.calendar.curYear}-" + if (binding.calendar.curMonth < 10) {
            "0${binding.calendar.curMonth}"
        } else {
            "${binding.calendar.curMonth}"
        } + "-" + if (binding.calendar.curDay < 10) {
            "0${binding.calendar.curDay}"
        } else {
            "${binding.calendar.curDay}"
        }
        // 初次进入时默认获取体温的时间日期
        getTimeDate(0, id, selectedMonth)
        // Registered after the first request is sent. LiveData still hands the latest value to an
        // observer that attaches later, so an early response is not lost.
        observerEcgData()
        observerTempData()
        observerBloodO2Data()
        observerBpData()
        observerBeltData()
    }

    private fun initTimeFormat() {
        // Two separate instances are used because a SimpleDateFormat keeps its pattern as state.
        // applyPattern replaces whatever locale pattern getInstance supplied.
        dayFormat = DateFormat.getInstance() as SimpleDateFormat?
        dayFormat?.applyPattern("yyyy-MM-dd")
        monthFormat = DateFormat.getInstance() as SimpleDateFormat?
        monthFormat?.applyPattern("yyyy-MM")
    }

    /**
     * Maps relationship codes 0 to 4 to their labels. A null code or a code outside that range
     * gives an empty label.
     */
    private fun getRelationship(relationship: Int?): String {
        var label = ""
        relationship?.let {
            label = when (it) {
                0 -> "本人"
                1 -> "父亲"
                2 -> "母亲"
                3 -> "配偶"
                4 -> "其他"
                else -> ""
            }
        }
        return label
    }

    private fun setUpCalendarView() {
        val calendarView = binding.calendar
        calendarView.setOnlyCurrentMode()
        calendarView.setOnCalendarSelectListener(this)
        calendarView.setOnMonthChangeListener(this)
        // The year/month header starts from the calendar's selected date at setup. After that,
        // onMonthChange keeps it current.
        val calendar = calendarView.selectedCalendar
        binding.yearMonth.text = getString(
            R.string.year_month,
            calendar.year,
            calendar.month
        )
    }

    /**
     * Page index n fixes the data series everywhere: 0 temperature, 1 ECG, 2 blood oxygen, 3 blood
     * pressure, 4 belt. Both getData and getTimeDate follow this mapping.
     */
    private fun initViewPager() {
        initTab()
        val fragmentManager = supportFragmentManager
        val fragments = HistoryFragmentAdapter(fragmentManager, lifecycle)
        binding.vp.adapter = fragments

        // Keeps up to five pages alive on each side of the current one. Fragments that have been
        // visited therefore stay attached and can still be found by tag in the observers.
        binding.vp.offscreenPageLimit = 5

        binding.vp.isNestedScrollingEnabled = false

        ViewPager2Helper.bind(binding.tab, binding.vp)

        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Switching tabs refetches both the marked days for the shown month (selectedMonth)
            // and the details for the selected day (selectedDay), because each tab reads a
            // different data series.
            override fun onPageSelected(position: Int) {
                // By the time onPageSelected runs, currentItem already equals position, so both
                // requests target the newly shown series.
                getTimeDate(binding.vp.currentItem, id, selectedMonth)
                log(msg = "这里的时间是：$selectedDay")
                getData(position, id, selectedDay)
            }
        })
    }

    /**
     * 点击tab item 后相应的title的数据刷新
     */
    private fun initTab() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.65f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.gray2)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.history_tab_normal)
                simplePagerTitleView.text = context.getString(titles[index])
                // Setting currentItem triggers onPageSelected, so a tab click also refetches the
                // marked days and the readings.
                simplePagerTitleView.setOnClickListener {
                    binding.vp.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 28.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator()
                indicator.setColors(ContextCompat.getColor(context, R.color.color_member_man))
                return indicator
            }
        }
        binding.tab.navigator = commonNavigator
    }

    /**
     * Dates outside the calendar's range are ignored.
     */
    override fun onCalendarOutOfRange(calendar: Calendar) {
    }

    /**
     * 点击某个日期
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        calendar?.let {
            // Formats the clicked day as "yyyy-MM-dd" and loads readings for the current page
            // only. selectedMonth and the marked days stay unchanged.
            selectedDay = dayFormat!!.format(calendar.timeInMillis)
            getData(binding.vp.currentItem, id, selectedDay)
        }
    }

    /**
     * Routes a day's readings request by page index, using the mapping noted at initViewPager. An
     * index outside 0 to 4 sends nothing.
     */
    private fun getData(currentItem: Int, id: Int, currentTime: String) {
        when (currentItem) {
            0 -> {
                getTempData(currentTime, id)
            }
            1 -> {
                getEcgData(currentTime, id)
            }
            2 -> {
                getBloodO2Data(currentTime, id)
            }
            3 -> {
                getBpData(currentTime, id)
            }
            4 -> {
                getBeltData(currentTime, id)
            }
        }
    }

    /**
     * 腰带历史数据
     */
    private fun getBeltData(currentTime: String, id: Int) {
        // The completion lambda is empty. The belt page is updated only through observerBeltData.
        vm.getBeltHistory(id, currentTime) {
        }
    }

    /**
     * Only the month string changes here. selectedDay keeps the previously selected day until a
     * new date is selected.
     */
    override fun onMonthChange(year: Int, month: Int) {
        // The month is zero-padded as in init: year Y with month 3 gives "Y-03", and month 12
        // gives "Y-12".
        binding.yearMonth.text = getString(R.string.year_month, year, month)
        selectedMonth = year.toString() + if (month < 10) {
            "-0${month}"
        } else {
            "-${month}"
        }
        // Only the marked days are refetched here. The readings shown still belong to selectedDay,
        // even if that day lies in another month.
        getTimeDate(binding.vp.currentItem, id, selectedMonth)
    }

    /**
     * 获取到每天的数据
     */
    private fun getTimeDate(currentItem: Int, subId: Int, time: String) {
        // Same index mapping as getData, but each branch requests the list of days that have
        // records in the given "yyyy-MM" month.
        when (currentItem) {
            0 -> {
                getTempDate(subId, time)
            }
            1 -> {
                getEcgDate(subId, time)
            }
            2 -> {
                getBloodO2Date(subId, time)
            }
            3 -> {
                getBloodPressHistoryTime(subId, time)
            }
            4 -> {
                getBeltDate(subId, time)
            }
        }
    }

    /**
     * Each of the five marked-day helpers works the same way: once its request completes, it reads
     * the matching list LiveData, uses an empty list when that value is null, and replaces the
     * calendar's scheme map with the result.
     */
    private fun getTempDate(subId: Int, time: String) {
        vm.getTemperatureHistoryTime(subId, time) {
            val calendarMap = getSchemeData(vm.tempTimeList.value ?: arrayListOf())
            binding.calendar.setSchemeDate(calendarMap)
        }
    }

    private fun getEcgDate(subId: Int, time: String) {
        vm.getHeartHistoryTime(subId, time) {
            val calendarMap = getSchemeData(vm.ecgTimeList.value ?: arrayListOf())
            binding.calendar.setSchemeDate(calendarMap)
        }
    }

    private fun getBloodO2Date(subId: Int, time: String) {
        vm.getBloodO2HistoryTime(subId, time) {
            val calendarMap = getSchemeData(vm.o2TimeList.value ?: arrayListOf())
            binding.calendar.setSchemeDate(calendarMap)
        }
    }

    private fun getBeltDate(subId: Int, time: String) {
        vm.getBeltHistoryTime(subId, time) {
            val calendarMap = getSchemeData(vm.beltTimeList.value ?: arrayListOf())
            binding.calendar.setSchemeDate(calendarMap)
        }
    }

    /**
     * 血压
     */
    private fun getBloodPressHistoryTime(subId: Int, time: String) {
        vm.getBloodPressHistoryTime(subId, time) {
            val calendarMap = getSchemeData(vm.bpTimeList.value ?: arrayListOf())
            binding.calendar.setSchemeDate(calendarMap)
        }
    }

    /**
     * 通过网络请求回来的数据获取有数据的time
     */
    private fun getSchemeData(dates: List<String>): MutableMap<String, Calendar> {
        // Returns an empty map when the format is not yet set or when no dates came back.
        if (dayFormat == null) return mutableMapOf()
        if (dates.isEmpty()) return mutableMapOf()
        // LinkedHashMap keeps the dates in the order the server sent them.
        val map: MutableMap<String, Calendar> = LinkedHashMap()
        for (s in dates) {
            val date = dayFormat?.parse(s) ?: continue
            val cal = java.util.Calendar.getInstance()
            cal.time = date
            val year = cal[java.util.Calendar.YEAR]
            // java.util.Calendar months start at 0, while the calendar library's months start at
            // 1, so "<year>-03-15" gives month index 2 here and 3 after adding 1.
            val month = cal[java.util.Calendar.MONTH] + 1
            val day = cal[java.util.Calendar.DAY_OF_MONTH]
            val schemeCalendar = addCalendar(year, month, day)
            // Keyed by the scheme calendar's string form, so a date listed twice collapses into
            // one entry.
            map[schemeCalendar.toString()] = schemeCalendar
        }
        return map
    }

    /**
     * 为某天添加的标记（通过网络请求回来的数据）
     */
    private fun addCalendar(
        year: Int,
        month: Int,
        day: Int,
    ): Calendar {
        // Builds a library Calendar with a 1-based month and a fixed scheme color. The calendar
        // view uses these entries to mark days.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = -0x1
        return calendar
    }

    /**
     * 获取每个日期中的具体数据
     */
    private fun getTempData(time: String, subId: Int) {
        // Any result reaches the page only through observerTempData.
        vm.getTempData(subId, time)
    }

    private fun getBloodO2Data(currentTime: String, id: Int) {
        vm.getBloodO2Data(id, currentTime)
    }

    /**
     * 心电数据
     */
    private fun getEcgData(currentTime: String, id: Int) {
        vm.getHeartData(id, currentTime)
    }

    /**
     * 血压
     */
    private fun getBpData(currentTime: String, id: Int) {
        // The completion lambda is empty. The readings reach the page through observerBpData.
        vm.getBloodPressHistory(id, currentTime) {
        }
    }

    private fun observerTempData() {
        // Each observer uses the same pattern: ignore null values, find the fragment for the
        // current page by the tag "f" plus the page index, and push the data only if that fragment
        // is the expected type.
        vm.tempData.observe(this, {
            if (it != null) {
                binding.vp.adapter?.let { adapter ->
                    adapter as HistoryFragmentAdapter
                    val currentFragment =
                        adapter.manager.findFragmentByTag("f${binding.vp.currentItem}")
                    currentFragment?.let { fragment ->
                        if (fragment is HistoryFragment) {
                            // A missing maximum temperature or count is sent as 0f or 0.
                            fragment.refreshTempData(
                                it,
                                vm.maxTem.value ?: 0f,
                                vm.maxTemTimes.value ?: 0
                            )
                        }
                    }
                }
            }
        })
    }

    private fun observerEcgData() {
        vm.heartData.observe(this, {
            if (it != null) {
                binding.vp.adapter?.let { adapter ->
                    adapter as HistoryFragmentAdapter
                    val currentFragment =
                        adapter.manager.findFragmentByTag("f${binding.vp.currentItem}")
                    currentFragment?.let { fragment ->
                        if (fragment is HistoryFragment) {
                            // Each missing ECG extreme (max/min heart value, max/min br value) is
                            // sent as 0.
                            fragment.refreshEcgData(
                                it,
                                vm.maxHeart.value ?: 0,
                                vm.minHeart.value ?: 0,
                                vm.maxbr.value ?: 0,
                                vm.minbr.value ?: 0
                            )
                        }
                    }
                }
            }
        })
    }

    private fun observerBloodO2Data() {
        vm.bloodO2Data.observe(this, {
            if (it != null) {
                binding.vp.adapter?.let { adapter ->
                    adapter as HistoryFragmentAdapter
                    val currentFragment =
                        adapter.manager.findFragmentByTag("f${binding.vp.currentItem}")
                    currentFragment?.let { fragment ->
                        if (fragment is HistoryFragment) {
                            // Unlike the temperature and ECG observers, these values are passed
                            // through as they are, so nulls can reach the fragment.
                            fragment.refreshBloodO2Data(
                                it,
                                vm.minPO2.value,
                                vm.maxBloodHR.value,
                                vm.minBloodHR.value
                            )
                        }
                    }
                }
            }
        })
    }

    private fun observerBpData() {
        vm.bpData.observe(this, {
            if (it != null) {
                binding.vp.adapter?.let { adapter ->
                    adapter as HistoryFragmentAdapter
                    val currentFragment =
                        adapter.manager.findFragmentByTag("f${binding.vp.currentItem}")
                    currentFragment?.let { fragment ->
                        if (fragment is HistoryFragment) {
                            // Passes the day's list together with the current and daily-average
                            // values, both of which may be null.
                            fragment.refreshBpData(it, vm.currentBp.value, vm.dayAvBp.value)
                        }
                    }
                }
            }
        })
    }

    private fun observerBeltData() {
        vm.beltHistory.observe(this, {
            if (it != null) {
                binding.vp.adapter?.let { adapter ->
                    adapter as HistoryFragmentAdapter
                    val currentFragment =
                        adapter.manager.findFragmentByTag("f${binding.vp.currentItem}")
                    currentFragment?.let { fragment ->
                        if (fragment is BeltListFragment) {
                            // The belt data checks for BeltListFragment, while the other four
                            // observers check for HistoryFragment, so each value reaches only the
                            // page type that has the matching refresh method.
                            fragment.refreshBeltData(it)
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns the layout resource for this screen's binding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_user_history
    }
}
