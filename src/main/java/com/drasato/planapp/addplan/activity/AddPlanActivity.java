/*
 * Saves one plan for the day named by the startYear, startMonth and startDay extras. onCreate
 * wires the save button to savePlan. savePlan refuses blank text with a toast and keeps the screen
 * open. Otherwise it stores the plan, schedules its reminder, posts AfterAddPlanEvent and closes.
 */
package com.drasato.planapp.addplan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import com.drasato.planapp.R;
import com.drasato.planapp.base.event.AfterAddPlanEvent;
import com.drasato.planapp.base.model.PlanModel;
import com.drasato.planapp.base.receiver.AlarmReceiver;
import com.drasato.planapp.base.util.DayPlanDaoManager;

import org.greenrobot.eventbus.EventBus;

/** Adds a plan to the day of the startYear, startMonth and startDay extras. */
public class AddPlanActivity extends AppCompatActivity {
  EditText etPlan;
  TimePicker timePicker;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_plan);
    etPlan = findViewById(R.id.et_plan);
    timePicker = findViewById(R.id.time_picker);
    findViewById(R.id.btn_save).setOnClickListener(v -> savePlan());
  }

  private void savePlan() {
    String text = etPlan.getText().toString().trim();
    if (text.isEmpty()) {
      Toast.makeText(this, R.string.text_add_plan_empty, Toast.LENGTH_SHORT).show();
      return;
    }
    // The extras 2024, 3 and 1 give 2024*10000 + 3*100 + 1 = 20240301. The L suffix makes the year
    // product long. A missing extra counts as 0.
    long dayCode = getIntent().getIntExtra("startYear", 0) * 10000L
        + getIntent().getIntExtra("startMonth", 0) * 100 + getIntent().getIntExtra("startDay", 0);
    PlanModel plan = DayPlanDaoManager.getInstance()
        .addPlan(dayCode, text, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
    // greenDAO's insert has set the plan's id by now, and schedule needs that id as the alarm's
    // request code.
    AlarmReceiver.schedule(this, plan);
    EventBus.getDefault().post(new AfterAddPlanEvent());
    finish();
  }
}
