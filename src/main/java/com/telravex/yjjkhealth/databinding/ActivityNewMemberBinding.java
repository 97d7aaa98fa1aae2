/*
 * Holds the new member form's toolbar, name input and three text views for relationship, sex and
 * birth as final fields. The subclass constructor assigns them once, so callers can read and fill
 * them directly.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView birth;

  @NonNull
  public final TextView relationship;

  @NonNull
  public final TextView sex;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText userName;

  /**
   * The parameters come in alphabetical order, not slot order.
   */
  protected ActivityNewMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birth, TextView relationship, TextView sex, Toolbar toolbar, EditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birth = birth;
    this.relationship = relationship;
    this.sex = sex;
    this.toolbar = toolbar;
    this.userName = userName;
  }
}
