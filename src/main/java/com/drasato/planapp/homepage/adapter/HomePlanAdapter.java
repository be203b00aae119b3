/*
 * Fills each plan row: tv_time gets the zero-padded time, for example hour 8 and minute 5 give
 * "08:05", and tv_text gets the plan text.
 */
package com.drasato.planapp.homepage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasato.planapp.R;
import com.drasato.planapp.base.model.PlanModel;

/** One row a plan: its time (HH:mm) and its text. */
public class HomePlanAdapter extends BaseQuickAdapter<PlanModel, BaseViewHolder> {
  public HomePlanAdapter(int layoutResId, Context context) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder helper, PlanModel item) {
    helper.setText(R.id.tv_time, String.format("%02d:%02d", item.getHour(), item.getMinute()))
        .setText(R.id.tv_text, item.getText());
  }
}
