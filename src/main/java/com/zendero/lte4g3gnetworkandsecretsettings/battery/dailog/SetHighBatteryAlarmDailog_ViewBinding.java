/*
 * Connects the high-alarm dialog's view fields and its onViewClicked handler to the views in its
 * window. The constructor finds each view by id, checks its type and stores it on the dialog. The
 * four clickable views also get a listener that forwards to onViewClicked, and this class keeps
 * them. unbind undoes this once: it nulls the dialog's fields, removes the listeners and drops its
 * own references.
 */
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

public class SetHighBatteryAlarmDailog_ViewBinding implements Unbinder {
    private SetHighBatteryAlarmDailog target;

    /**
     * Kept so unbind can detach the listeners even after it has already nulled the dialog's
     * matching fields.
     */
    private View viewButtonCancel;
    private View viewButtonApply;
    private View viewRelativeLayoutDecrease;
    private View viewRelativeLayoutIncrease;

    /**
     * Searches from the dialog's decor view, so the dialog's content must already be set when this
     * runs.
     */
    public SetHighBatteryAlarmDailog_ViewBinding(SetHighBatteryAlarmDailog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetHighBatteryAlarmDailog_ViewBinding(final SetHighBatteryAlarmDailog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from the layout or the view has a different type.
        target.textViewCurrentLevel = Utils.findRequiredViewAsType(source, R.id.textViewCurrentLevel, "field 'textViewCurrentLevel'", TextView.class);
        target.seekBarhigh = Utils.findRequiredViewAsType(source, R.id.seekBarhigh, "field 'seekBarhigh'", SeekBar.class);
        // The message names both the field and the method, because this one lookup serves the
        // field assignment and the click binding.
        view = Utils.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        target.buttonCancel = Utils.castView(view, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        viewButtonCancel = view;
        // The debouncing listener ignores repeat clicks until a reset posted to the view has run,
        // so a fast double tap on Apply saves and dismisses only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'onViewClicked'");
        target.buttonApply = Utils.castView(view, R.id.buttonApply, "field 'buttonApply'", Button.class);
        viewButtonApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This view is only found and stored; it gets no listener, so no reference to it is kept
        // for unbind.
        target.textViewBatteryLevel = Utils.findRequiredViewAsType(source, R.id.textViewBatteryLevel, "field 'textViewBatteryLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relativeLayoutDecrease, "field 'relativeLayoutDecrease' and method 'onViewClicked'");
        target.relativeLayoutDecrease = Utils.castView(view, R.id.relativeLayoutDecrease, "field 'relativeLayoutDecrease'", RelativeLayout.class);
        viewRelativeLayoutDecrease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayoutIncrease, "field 'relativeLayoutIncrease' and method 'onViewClicked'");
        target.relativeLayoutIncrease = Utils.castView(view, R.id.relativeLayoutIncrease, "field 'relativeLayoutIncrease'", RelativeLayout.class);
        viewRelativeLayoutIncrease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SetHighBatteryAlarmDailog target = this.target;
        // A second call fails here, before the view fields below, already nulled, would be
        // dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewCurrentLevel = null;
        target.seekBarhigh = null;
        target.buttonCancel = null;
        target.buttonApply = null;
        target.textViewBatteryLevel = null;
        target.relativeLayoutDecrease = null;
        target.relativeLayoutIncrease = null;

        // Clearing each listener breaks the view's link to the anonymous listener, which holds the
        // dialog.
        viewButtonCancel.setOnClickListener(null);
        viewButtonCancel = null;
        viewButtonApply.setOnClickListener(null);
        viewButtonApply = null;
        viewRelativeLayoutDecrease.setOnClickListener(null);
        viewRelativeLayoutDecrease = null;
        viewRelativeLayoutIncrease.setOnClickListener(null);
        viewRelativeLayoutIncrease = null;
    }
}
