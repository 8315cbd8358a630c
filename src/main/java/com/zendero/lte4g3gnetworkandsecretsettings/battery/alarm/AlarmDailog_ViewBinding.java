/*
 * Binds AlarmDailog's level text and routes taps on its Stop and Cancel buttons to onViewClicked;
 * the button views are kept only so unbind can detach their listeners.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.battery.alarm;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendero.lte4g3gnetworkandsecretsettings.R;

public class AlarmDailog_ViewBinding implements Unbinder {
  private AlarmDailog target;

  private View viewButtonStop;

  private View viewButtonCancel;

  /**
   * Searches the dialog window's decor view, so the layout must already be set, as
   * AlarmDailog.onCreate does before ButterKnife.bind.
   */
  public AlarmDailog_ViewBinding(AlarmDailog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmDailog_ViewBinding(final AlarmDailog target, View source) {
    this.target = target;

    View view;
    target.textViewCurrentLevel = Utils.findRequiredViewAsType(source, R.id.textViewCurrentLevel, "field 'textViewCurrentLevel'", TextView.class);
    // Both buttons share one handler, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.buttonStop, "method 'onViewClicked'");
    viewButtonStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCancel, "method 'onViewClicked'");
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
    AlarmDailog target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCurrentLevel = null;

    viewButtonStop.setOnClickListener(null);
    viewButtonStop = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
  }
}
