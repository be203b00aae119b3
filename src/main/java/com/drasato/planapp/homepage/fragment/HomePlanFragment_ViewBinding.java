/*
 * Connects a HomePlanFragment's list and add button to the views inside its inflated layout, and
 * sends clicks on the add button to the fragment's onViewClicked through a
 * DebouncingOnClickListener. unbind clears both fields and removes the listener; calling it a
 * second time throws IllegalStateException.
 */
package com.drasato.planapp.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasato.planapp.R;

public class HomePlanFragment_ViewBinding implements Unbinder {
  private HomePlanFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the add button.
   */
  private View imgAddPlanView;

  @UiThread
  public HomePlanFragment_ViewBinding(final HomePlanFragment target, View source) {
    this.target = target;

    View view;
    target.listMain = Utils.findRequiredViewAsType(source, R.id.list_main, "field 'listMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_add_plan, "field 'addPlan' and method 'onViewClicked'");
    target.addPlan = Utils.castView(view, R.id.img_add_plan, "field 'addPlan'", ImageView.class);
    imgAddPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePlanFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMain = null;
    target.addPlan = null;

    // Removing the listener drops its captured reference to the fragment.
    imgAddPlanView.setOnClickListener(null);
    imgAddPlanView = null;
  }
}
