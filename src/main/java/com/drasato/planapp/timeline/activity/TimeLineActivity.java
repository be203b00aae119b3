/*
 * Shows every plan as one text row in a ListView built in code, without a layout resource. The
 * plans come from the DAO manager's query ordered by day, hour and minute. With no plans, one
 * placeholder row shows instead.
 */
package com.drasato.planapp.timeline.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drasato.planapp.R;
import com.drasato.planapp.base.model.PlanModel;
import com.drasato.planapp.base.util.DayPlanDaoManager;

import java.util.ArrayList;
import java.util.List;

/** Every saved plan in date order, then time order. */
public class TimeLineActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    List<String> rows = new ArrayList<>();
    for (PlanModel plan : DayPlanDaoManager.getInstance().searchAllPlans()) {
      long day = plan.getDay();
      // The day code 20240301 splits into 2024, 03 and 01, giving rows like "2024-03-01  09:05
      // morning".
      rows.add(String.format("%d-%02d-%02d  %02d:%02d  %s", day / 10000,
          day / 100 % 100, day % 100, plan.getHour(), plan.getMinute(), plan.getText()));
    }
    if (rows.isEmpty()) {
      rows.add(getString(R.string.text_time_line_empty));
    }
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    setContentView(list);
  }
}
