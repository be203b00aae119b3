package com.drasato.planapp.base.util;

import com.drasato.planapp.base.application.PlanAppApplication;
import com.drasato.planapp.base.model.DayModel;
import com.drasato.planapp.base.model.PlanModel;
import com.drasato.planapp.greendao.DaoSession;
import com.drasato.planapp.greendao.PlanModelDao.Properties;

import java.util.List;

/** Days and plans, through the application's one greenDAO session. */
public class DayPlanDaoManager {
  private static final DayPlanDaoManager instance = new DayPlanDaoManager();

  public static DayPlanDaoManager getInstance() {
    return instance;
  }

  private DaoSession session() {
    return PlanAppApplication.getInstances().getmDaoSession();
  }

  public void clearDaoCache() {
    session().clear();
  }

  /** The day of the day code (yyyyMMdd); null when it has no record. */
  public DayModel searchDayModel(Long dayCode) {
    return session().getDayModelDao().load(dayCode);
  }

  /** Saves a plan under the day, whose record is made if it has none. */
  public PlanModel addPlan(long dayCode, String text, int hour, int minute) {
    session().getDayModelDao().insertOrReplace(new DayModel(dayCode));
    PlanModel plan = new PlanModel(null, text, hour, minute, dayCode);
    session().getPlanModelDao().insert(plan);
    return plan;
  }

  /** Every saved plan, in date order, then time order. */
  public List<PlanModel> searchAllPlans() {
    return session().getPlanModelDao().queryBuilder()
        .orderAsc(Properties.Day, Properties.Hour, Properties.Minute).list();
  }
}
