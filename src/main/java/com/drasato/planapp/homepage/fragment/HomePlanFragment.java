/*
 * Shows the plans for one day in a list and offers an add button unless that day is in the past.
 * The day arrives in the fragment arguments. onViewCreated reads them, builds the adapter with its
 * empty, header and footer views, and then loads. loadData queries DayPlanDaoManager for that day
 * on an io thread, sorts the result with PlanModelSort and hands it to the adapter on the main
 * thread. Each AfterAddPlanEvent posted on EventBus reloads the list. The view binding and the
 * EventBus registration are made in onCreateView and released in onDestroyView.
 */
package com.drasato.planapp.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drasato.planapp.R;
import com.drasato.planapp.addplan.activity.AddPlanActivity;
import com.drasato.planapp.base.event.AfterAddPlanEvent;
import com.drasato.planapp.base.model.DayModel;
import com.drasato.planapp.base.model.PlanModel;
import com.drasato.planapp.base.model.PlanModelSort;
import com.drasato.planapp.base.util.DayPlanDaoManager;
import com.drasato.planapp.base.util.ScreenUtil;
import com.drasato.planapp.homepage.adapter.HomePlanAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

public class HomePlanFragment extends Fragment {

  @BindView(R.id.list_main)
  RecyclerView listMain;
  @BindView(R.id.img_add_plan)
  ImageView addPlan;
  /**
   * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it.
   */
  Unbinder unbinder;
  int year;
  int month;
  int day;
  int week;
  @Nullable
  HomePlanAdapter adapter;
  /**
   * now and fragmentTime are compared in whole days to tell whether this fragment shows a past
   * day.
   */
  LocalDate now;
  LocalDate fragmentTime;
  @Nullable
  Disposable disposable;
  /**
   * Both are replaced on every loadData call, so only the latest query's Disposable ends up in the
   * disposable field.
   */
  Observer observer;
  Observable observable;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View savedView =
        inflater.inflate(R.layout.fragment_home_plan, container, false);
    unbinder = ButterKnife.bind(this, savedView);
    // Registering here pairs with the unregister in onDestroyView; without it, onEvent would never
    // receive AfterAddPlanEvent.
    EventBus.getDefault().register(this);
    return savedView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    DayPlanDaoManager.getInstance().clearDaoCache();
    // The order matters: initViews reads now and fragmentTime, which initDate sets, and loadData
    // clears the adapter that initViews creates.
    initDate();
    initViews();
    loadData();
  }

  /**
   * 获得Fragment所传的数据
   */
  private void initDate() {
    // Assumes the arguments are set. A missing int key reads as 0, and LocalDate.of then throws
    // DateTimeException, because month 0 or day 0 is out of range.
    Bundle bundle = getArguments();
    year = bundle.getInt("year");
    month = bundle.getInt("month");
    day = bundle.getInt("day");
    week = bundle.getInt("week");
    now = LocalDate.now();
    fragmentTime = LocalDate.of(year, month, day);
  }

  private void initViews() {
    // With fragmentTime one day before now, DAYS.between returns -1 and the add button is hidden;
    // today returns 0 and the button stays visible.
    listMain.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new HomePlanAdapter(R.layout.item_homepage, getContext());
    initAdapter();
    listMain.setAdapter(adapter);
    // 若查询的日期为从前,隐藏添加日程按钮
    addPlan.setVisibility(ChronoUnit.DAYS.between(now, fragmentTime) < 0 ? View.GONE
        : View.VISIBLE);
  }

  /**
   * 默认无日程时显示样式
   */
  private void initAdapter() {
    // Inflated with no parent, so the empty view's root layout params are not applied. Its top
    // padding is a quarter of the screen height; for example, 1920 px gives 480 px.
    View emptyView = LayoutInflater.from(getContext())
        .inflate(R.layout.layout_homepage_empty, null);
    TextView emptyText = emptyView.findViewById(R.id.tv_empty);
    emptyView.setPadding(0, ScreenUtil.getScreenHeight(getContext()) / 4, 0, 0);
    // Same whole-day test as in initViews: today and later days get the regular empty text,
    // earlier days get the text for the past.
    if (ChronoUnit.DAYS.between(now, fragmentTime) >= 0) {
      emptyText.setText(getContext().getResources().getText(R.string.text_homepage_empty));
    } else {
      emptyText.setText(getContext().getResources().getText(R.string.text_homepage_empty_past));
    }
    adapter.setEmptyView(emptyView);
    View headerView = LayoutInflater.from(getContext())
        .inflate(R.layout.header_homepage, null);
    adapter.addHeaderView(headerView);
    View footerView = LayoutInflater.from(getContext())
        .inflate(R.layout.footer_homepage, null);
    adapter.addFooterView(footerView);

  }

  private void loadData() {
    // Empties the current list at once; it stays empty until onNext delivers the new result.
    adapter.getData().clear();
    observer = new Observer() {
      @Override
      public void onSubscribe(Disposable d) {
        // Kept so that onComplete and onDestroyView can dispose of this subscription.
        disposable = d;
      }

      @Override
      public void onNext(Object value) {
        Log.d("rx_map", Thread.currentThread().getName());
        try {
          // The unchecked cast relies on the emitter below, which only emits a List of PlanModel.
          adapter.setNewData((List<PlanModel>) value);
          adapter.notifyDataSetChanged();
        } catch (RuntimeException e) {
          e.getCause();
        }
      }

      @Override
      public void onError(Throwable e) {
        Log.e("calendar", "search failed", e);
      }

      @Override
      public void onComplete() {
        if (disposable != null) {
          disposable.dispose();
        }
        Log.d("calendar", "serch complete");
      }
    };
    observable = Observable.create(new ObservableOnSubscribe<List<PlanModel>>() {
      @Override
      public void subscribe(ObservableEmitter<List<PlanModel>> emitter) throws Exception {
        // Builds an eight-digit day key for four-digit years: month 7 becomes 07, and month 12
        // stays 12. Day is padded the same way.
        StringBuffer dayCode = new StringBuffer().append(year)
            .append((month < 10) ? "0" : "").append(month)
            .append((day < 10) ? "0" : "").append(day);
        DayModel dayModel = DayPlanDaoManager.getInstance()
            .searchDayModel(Long.valueOf(dayCode.toString()));
        // resetPlans runs only when the model and its plan list both exist.
        if (dayModel != null && dayModel.getPlans() != null) {
          dayModel.resetPlans();
        }
        // A missing DayModel becomes an empty list, so onNext still runs and the adapter can show
        // its empty view. A model whose getPlans returns null passes null to Collections.sort,
        // which throws, and the failure reaches onError.
        emitter.onNext(sortAlarmList(dayModel == null ? new ArrayList<>() : dayModel.getPlans()));
        emitter.onComplete();
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
    observable.subscribe(observer);
  }

  /**
   * 用PlanModelSort排序
   */
  private static List<PlanModel> sortAlarmList(List<PlanModel> plans) {
    // Sorts the given list in place and returns that same list, so the caller's list is reordered.
    Collections.sort(plans, new PlanModelSort());
    return plans;
  }

  /**
   * MAIN mode runs loadData on the UI thread; it reloads for every AfterAddPlanEvent, whichever
   * day the plan was added to.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AfterAddPlanEvent addPlanEvent) {
    loadData();
  }

  @OnClick(R.id.img_add_plan)
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.img_add_plan:
        // Passes this fragment's day as the start date and isEdit false, so AddPlanActivity
        // receives a new plan starting on that day.
        Intent intent = new Intent(getContext(), AddPlanActivity.class);
        intent.putExtra("startYear", year);
        intent.putExtra("startMonth", month);
        intent.putExtra("startDay", day);
        intent.putExtra("isEdit", false);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After unbind, listMain and addPlan are null.
    unbinder.unbind();
    // Disposing an unfinished query stops onNext from updating the adapter after the view is gone.
    if (disposable != null) {
      disposable.dispose();
    }
    EventBus.getDefault().unregister(this);
  }
}
