/*
 * Exposes the views of a layout as public final fields: a CalendarView, a MagicIndicator, a
 * ViewPager2, a Toolbar, an ImageView and two TextViews. The protected constructor sets each field
 * once and passes the local field count on to ViewDataBinding. No field holds a nested binding, so
 * nothing here needs to be forwarded to a child.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.haibin.calendarview.CalendarView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityUserHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final TextView name;

  @NonNull
  public final MagicIndicator tab;

  /**
   * toolbar is a plain Toolbar view inside this layout, not an included binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final TextView yearMonth;

  protected ActivityUserHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendar, TextView name, MagicIndicator tab, Toolbar toolbar, ImageView userImg,
      ViewPager2 vp, TextView yearMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.name = name;
    this.tab = tab;
    this.toolbar = toolbar;
    this.userImg = userImg;
    this.vp = vp;
    this.yearMonth = yearMonth;
  }
}
