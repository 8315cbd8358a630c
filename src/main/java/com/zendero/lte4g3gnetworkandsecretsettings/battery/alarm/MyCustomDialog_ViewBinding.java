/*
 * Binds MyCustomDialog's level text and both buttons into its fields, and routes taps on the
 * buttons to onViewClicked through debouncing listeners. The button views are also kept here so
 * unbind can remove the listeners after nulling the activity's fields.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.battery.alarm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendero.lte4g3gnetworkandsecretsettings.R;

public class MyCustomDialog_ViewBinding implements Unbinder {
  private MyCustomDialog target;

  private View viewButtonStop;

  private View viewButtonCancel;

  /**
   * Searches the activity window's decor view, so the content view must already be set.
   */
  public MyCustomDialog_ViewBinding(MyCustomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomDialog_ViewBinding(final MyCustomDialog target, View source) {
    this.target = target;

    View view;
    target.textViewCurrentLevel = Utils.findRequiredViewAsType(source, R.id.textViewCurrentLevel, "field 'textViewCurrentLevel'", TextView.class);
    // findRequiredView throws when the id is absent; castView then checks that the view is a
    // Button, using the quoted text to name the field in its error.
    view = Utils.findRequiredView(source, R.id.buttonStop, "field 'buttonStop' and method 'onViewClicked'");
    target.buttonStop = Utils.castView(view, R.id.buttonStop, "field 'buttonStop'", Button.class);
    viewButtonStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCustomDialog target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCurrentLevel = null;
    target.buttonStop = null;
    target.buttonCancel = null;

    viewButtonStop.setOnClickListener(null);
    viewButtonStop = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
  }
}
