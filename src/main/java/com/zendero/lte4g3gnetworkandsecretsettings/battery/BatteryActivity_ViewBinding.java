/*
 * Connects BatteryActivity's @BindView fields and its onViewClicked handler to the inflated
 * layout; ButterKnife.bind(this) in the activity finds this class by name and calls the
 * two-argument constructor. The constructor looks up each required view and casts it into the
 * activity's field. It also keeps every clickable view so that unbind can later detach its
 * listener and null all references.
 */
package com.zendero.lte4g3gnetworkandsecretsettings.battery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendero.lte4g3gnetworkandsecretsettings.R;

public class BatteryActivity_ViewBinding implements Unbinder {
  private BatteryActivity target;

  private View viewLinearLayoutSetLowBatteryAlarm;

  private View viewLinearLayoutSetHighBatteryAlarm;

  private View viewImageViewBackButton;

  /**
   * Searches from the window's decor view, so it works only after setContentView.
   */
  public BatteryActivity_ViewBinding(BatteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatteryActivity_ViewBinding(final BatteryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and uses
    // the quoted text to name the field in that error.
    target.imageViewBatteryMain = Utils.findRequiredViewAsType(source, R.id.imageViewBatteryMain, "field 'imageViewBatteryMain'", ImageView.class);
    target.textViewBatteryTime = Utils.findRequiredViewAsType(source, R.id.textViewBatteryTime, "field 'textViewBatteryTime'", TextView.class);
    target.textViewBatteryTemperature = Utils.findRequiredViewAsType(source, R.id.textViewBatteryTemperature, "field 'textViewBatteryTemperature'", TextView.class);
    target.textViewBatteryStatus = Utils.findRequiredViewAsType(source, R.id.textViewBatteryStatus, "field 'textViewBatteryStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutSetLowBatteryAlarm, "field 'linearLayoutSetLowBatteryAlarm' and method 'onViewClicked'");
    target.linearLayoutSetLowBatteryAlarm = Utils.castView(view, R.id.linearLayoutSetLowBatteryAlarm, "field 'linearLayoutSetLowBatteryAlarm'", LinearLayout.class);
    viewLinearLayoutSetLowBatteryAlarm = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutSetHighBatteryAlarm, "field 'linearLayoutSetHighBatteryAlarm' and method 'onViewClicked'");
    target.linearLayoutSetHighBatteryAlarm = Utils.castView(view, R.id.linearLayoutSetHighBatteryAlarm, "field 'linearLayoutSetHighBatteryAlarm'", LinearLayout.class);
    viewLinearLayoutSetHighBatteryAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has a click handler but no field, so it is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.imageViewBackButton, "method 'onViewClicked'");
    viewImageViewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BatteryActivity target = this.target;
    // A second unbind throws, since target is nulled just below on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBatteryMain = null;
    target.textViewBatteryTime = null;
    target.textViewBatteryTemperature = null;
    target.textViewBatteryStatus = null;
    target.linearLayoutSetLowBatteryAlarm = null;
    target.linearLayoutSetHighBatteryAlarm = null;

    viewLinearLayoutSetLowBatteryAlarm.setOnClickListener(null);
    viewLinearLayoutSetLowBatteryAlarm = null;
    viewLinearLayoutSetHighBatteryAlarm.setOnClickListener(null);
    viewLinearLayoutSetHighBatteryAlarm = null;
    viewImageViewBackButton.setOnClickListener(null);
    viewImageViewBackButton = null;
  }
}
