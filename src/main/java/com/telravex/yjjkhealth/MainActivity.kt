/*
 * Hosts the app's three bottom-navigation pages as fragments in one container and switches between
 * them by hiding the current fragment and then showing or adding the target. A navigation tap
 * calls a show*Page method, which reapplies ImmersionBar and then calls showFragment. The shared
 * field currentFragmentTag records which fragment to hide on the next switch. On Samsung devices
 * at API 23 or later, onStart starts and binds VDIBleService, onStop brings it to the foreground
 * and unbinds, and onDestroy stops it. Two back presses within 1.5 seconds close every activity.
 */
package com.telravex.yjjkhealth

import android.content.Intent
import android.os.Build
import android.view.KeyEvent

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.vivalnk.vdireaderimpl.VDIBleService
import com.telravex.yjjkhealth.base.ActivityStackManager
import com.telravex.yjjkhealth.base.BaseActivity
import com.telravex.yjjkhealth.base.showToast
import com.telravex.yjjkhealth.databinding.ActivityMainBinding
import com.telravex.yjjkhealth.home.HomeFragment
import com.telravex.yjjkhealth.home.ser.IServiceConnection
import com.telravex.yjjkhealth.mall.MallFragment
import com.telravex.yjjkhealth.mine.MineFragment
import com.telravex.yjjkhealth.util.BleManager

class MainActivity : BaseActivity<ActivityMainBinding>() {
    
      override fun getLayoutId(): Int {
            return R.layout.activity_main
      }
    
      private var currentFragmentTag = HomeFragment.TAG
    
      override fun init() {
            // A null tint list makes the menu icons keep their own drawable colors instead of
            // being tinted.
            binding.bottomNavi.itemIconTintList = null
            navigationItemClick()
            showFragment(currentFragmentTag)
            // onStart and onStop read this lateinit field, so reading it before this assignment
            // throws UninitializedPropertyAccessException.
            serviceConnection = IServiceConnection(applicationContext)
      }
    
      override fun onResume() {
            super.onResume()
            BleManager.reader.resume()
      }
    
      private fun navigationItemClick() {
            // Returning true marks the tapped item as selected.
            binding.bottomNavi.setOnNavigationItemSelectedListener {
                  when (it.itemId) {
                        R.id.item_home -> {
                              showHomePage()
                              // Selecting Home also asks the existing HomeFragment to connect the
                              // belt. If no fragment with that tag is found yet, the call is
                              // skipped.
                              val homeFragment = supportFragmentManager.findFragmentByTag(HomeFragment.TAG)
                              if (homeFragment != null) {
                                    (homeFragment as HomeFragment).clickConnectBelt()
                              }
                        }
    
                        R.id.item_mall -> {
                              showMallPage()
                        }

                        R.id.item_mine -> {
                              showMinePage()
                        }
                  }
    
                  return@setOnNavigationItemSelectedListener true
            }
      }
    
      private fun showHomePage() {
            ImmersionBar.with(this).init()
            showFragment(HomeFragment.TAG)
      }
    
      private fun showMallPage() {
            ImmersionBar.with(this).init()
            showFragment(MallFragment.TAG)
      }
    
      private fun showMinePage() {
            ImmersionBar.with(this).init()
            showFragment(MineFragment.TAG)
      }
    
      private fun showFragment(toShowTag: String) {
            val fm = supportFragmentManager
            // The hide and show use separate transactions. Asking for the tag that is already
            // current hides that fragment and then shows it again, so it ends up visible.
            val hideFragment = fm.findFragmentByTag(currentFragmentTag)
            if (hideFragment != null) {
                  fm.beginTransaction().hide(hideFragment).commitAllowingStateLoss()
            }
            val toShowFragment = fm.findFragmentByTag(toShowTag)
            if (toShowFragment != null) {
                  currentFragmentTag = toShowTag
                  fm.beginTransaction().show(toShowFragment).commitAllowingStateLoss()
            }
            // A new fragment is created only when no fragment holds the tag. An unknown tag falls
            // into the else branch and throws instead of adding anything.
            if (toShowFragment == null) {
                  val toShowNewFragment: Fragment = when (toShowTag) {
                        HomeFragment.TAG -> {
                              HomeFragment.instance
                        }
                        MallFragment.TAG -> {
                              MallFragment.instance
                        }
                        MineFragment.TAG -> {
                              MineFragment.getInstance()
                        }
                        else -> throw IllegalArgumentException("没有此fragment tag")
                  }
                  supportFragmentManager.beginTransaction().add(
                      R.id.container, toShowNewFragment, toShowTag).commitAllowingStateLoss()
                  // The tag is updated only after the show or add, so the next switch hides the
                  // fragment that is visible now.
                  currentFragmentTag = toShowTag
            }
      }
    
      private lateinit var serviceConnection: IServiceConnection
      private var serviceIntent: Intent? = null
      override fun onStart() {
            super.onStart()
    
            // Only Samsung devices at API 23 or higher take this path. On every other device
            // serviceIntent stays null.
            if (Build.MANUFACTURER.equals("samsung", ignoreCase = true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  serviceIntent = Intent(this, VDIBleService::class.java)
                  startService(serviceIntent)
                  // A flags value of 0 means the bind itself does not create the service. The
                  // startService call just above is what starts it.
                  bindService(serviceIntent!!, serviceConnection, 0)
            }
      }
    
      override fun onStop() {
            // The connection object's isConnect flag lets the unbind run only while connected.
            // Clearing it afterwards keeps a later onStop from unbinding twice.
            if (serviceConnection.isConnect) {
                  serviceConnection.mService.foreground()
                  unbindService(serviceConnection)
                  serviceConnection.isConnect = false
            }
            super.onStop()
      }
    
      override fun onDestroy() {
            super.onDestroy()
            // serviceIntent is non-null only when onStart took the Samsung path, so every other
            // device skips stopService.
            if (serviceIntent != null) {
                  stopService(serviceIntent)
            }
            BleManager.clear()
      
      }
    
      private var lastTime: Long = 0
      override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
            val nowTime = System.currentTimeMillis()
            return if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                  // lastTime starts at 0, so the first press always shows the toast. For example,
                  // presses at t=0 and t=1200 ms exit the app. Presses at t=0 and t=1600 ms only
                  // restart the timer and show the toast again.
                  if (keyCode == KeyEvent.KEYCODE_BACK && nowTime - lastTime < 1500) {
                        // 完全退出 app,结束所有 Activity
                        ActivityStackManager.getInstance().finishAllActivities()
                        finish()
                  } else {
                        lastTime = nowTime
                        showToast(this, "双击退出app")
                  }
                  // The back key is consumed in both branches, so the default back handling never
                  // runs.
                  true
            } else {
                  super.onKeyDown(keyCode, event)
            }
      }
      
}
