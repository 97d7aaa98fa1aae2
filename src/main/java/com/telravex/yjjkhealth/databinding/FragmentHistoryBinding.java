/*
 * Base binding type exposing a LineChart from the charting library and a TextView named stats; the
 * protected constructor receives both views already cast and stores them in public final fields.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView stats;

  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, TextView stats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.stats = stats;
  }
}
