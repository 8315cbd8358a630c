package com.zendero.lte4g3gnetworkandsecretsettings.battery.dailog;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendero.lte4g3gnetworkandsecretsettings.R;

/**
 * Binds the dialog's views and sends the four clickable ones to onViewClicked; unbind reverses
 * this.
 */
public class SetLowBatteryAlarmDailog_ViewBinding implements Unbinder {
    private SetLowBatteryAlarmDailog target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View view7f08006f;
    private View view7f08006e;
    private View view7f08012f;
    private View view7f080130;

    public SetLowBatteryAlarmDailog_ViewBinding(SetLowBatteryAlarmDailog target) {
        // Views are looked up in the decor view, so the whole dialog window is searched; call
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SetLowBatteryAlarmDailog_ViewBinding(final SetLowBatteryAlarmDailog target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or has another type, naming the field in the message.
        target.textViewCurrentLevel = Utils.findRequiredViewAsType(source, R.id.textViewCurrentLevel, "field 'textViewCurrentLevel'", TextView.class);
        target.seekBarlow = Utils.findRequiredViewAsType(source, R.id.seekBarlow, "field 'seekBarlow'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        view7f08006f = view;
        // Debounced: clicks that arrive before the main thread re-enables clicking are dropped, so
        // a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'onViewClicked'");
        target.buttonApply = Utils.castView(view, R.id.buttonApply, "field 'buttonApply'", Button.class);
        view7f08006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayoutDecrease, "field 'relativeLayoutDecrease' and method 'onViewClicked'");
        target.relativeLayoutDecrease = Utils.castView(view, R.id.relativeLayoutDecrease, "field 'relativeLayoutDecrease'", RelativeLayout.class);
        view7f08012f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayoutIncrease, "field 'relativeLayoutIncrease' and method 'onViewClicked'");
        target.relativeLayoutIncrease = Utils.castView(view, R.id.relativeLayoutIncrease, "field 'relativeLayoutIncrease'", RelativeLayout.class);
        view7f080130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SetLowBatteryAlarmDailog target = this.target;
        // A second unbind throws; target is cleared before the fields so a repeat call fails at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views; the dialog must not touch them after this.
        target.textViewCurrentLevel = null;
        target.seekBarlow = null;
        target.buttonCancel = null;
        target.buttonApply = null;
        target.relativeLayoutDecrease = null;
        target.relativeLayoutIncrease = null;

        // Removing each listener drops its hold on target before the stored view is released.
        view7f08006f.setOnClickListener(null);
        view7f08006f = null;
        view7f08006e.setOnClickListener(null);
        view7f08006e = null;
        view7f08012f.setOnClickListener(null);
        view7f08012f = null;
        view7f080130.setOnClickListener(null);
        view7f080130 = null;
    }
}
