/*
 * Connects a HomeActivity to the views in its layout and sends clicks on eight of those views to
 * the activity's onViewClicked, then undoes all of it in unbind. The constructor looks up each id
 * in the source view hierarchy and casts the view to the type of the target field. For each
 * clickable view it also keeps the raw View in a private field, so unbind can later remove the
 * listener. Every listener is a DebouncingOnClickListener, which filters rapid repeated clicks
 * before doClick runs. unbind may run once per instance; a second call throws
 * IllegalStateException.
 */
package com.drasato.planapp.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.drasato.planapp.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is how unbind detects that it has
   * already run.
   */
  private HomeActivity target;

  /**
   * Each of these eight fields holds a clicked view only so that unbind can detach its listener.
   */
  private View imgCalendarView;

  private View layoutCleanCacheView;

  private View layoutSuggestView;

  private View layoutGiveLikeView;

  private View layoutUpdateVersionView;

  private View layoutLeftDrawerView;

  private View imgTimeLineView;

  private View imgSettingView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is only used in the exception message; if the id is absent or has another
    // type, the call throws and binding stops partway.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", TabLayout.class);
    // Clickable views with a field are found once, cast into the target field, saved for unbind,
    // and then given a listener that calls target.onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onViewClicked'");
    target.imgCalendar = Utils.castView(view, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    imgCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SwitchButton comes from an external library, so its cast has the same type check as the
    // framework views.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.btnOpenAlarm = Utils.findRequiredViewAsType(source, R.id.btn_open_alarm, "field 'btnOpenAlarm'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.layout_clean_cache, "field 'layoutCleanCache' and method 'onViewClicked'");
    target.layoutCleanCache = Utils.castView(view, R.id.layout_clean_cache, "field 'layoutCleanCache'", RelativeLayout.class);
    layoutCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_suggest, "field 'layoutSuggest' and method 'onViewClicked'");
    target.layoutSuggest = Utils.castView(view, R.id.layout_suggest, "field 'layoutSuggest'", RelativeLayout.class);
    layoutSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_give_like, "field 'layoutGiveLike' and method 'onViewClicked'");
    target.layoutGiveLike = Utils.castView(view, R.id.layout_give_like, "field 'layoutGiveLike'", RelativeLayout.class);
    layoutGiveLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_update_version, "field 'layoutUpdateVersion' and method 'onViewClicked'");
    target.layoutUpdateVersion = Utils.castView(view, R.id.layout_update_version, "field 'layoutUpdateVersion'", RelativeLayout.class);
    layoutUpdateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_left_drawer, "field 'layoutLeftDrawer' and method 'onViewClicked'");
    target.layoutLeftDrawer = Utils.castView(view, R.id.layout_left_drawer, "field 'layoutLeftDrawer'", LinearLayout.class);
    layoutLeftDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutDrawer = Utils.findRequiredViewAsType(source, R.id.layout_drawer, "field 'layoutDrawer'", DrawerLayout.class);
    // img_time_line and img_setting have no field on the activity, so the saved View is the only
    // reference unbind can use to remove their listeners.
    view = Utils.findRequiredView(source, R.id.img_time_line, "method 'onViewClicked'");
    imgTimeLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    imgSettingView = view;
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
    // The target is copied to a local and the field is nulled first, so a repeated unbind fails
    // fast instead of clearing the fields twice.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its view references; after this they are null until a new
    // binding is created.
    target.tvTitle = null;
    target.layoutTab = null;
    target.imgCalendar = null;
    target.viewpager = null;
    target.btnOpenAlarm = null;
    target.layoutCleanCache = null;
    target.layoutSuggest = null;
    target.layoutGiveLike = null;
    target.layoutUpdateVersion = null;
    target.layoutLeftDrawer = null;
    target.layoutDrawer = null;

    // Removing each anonymous listener matters because it captures target, so a view that outlives
    // the binding would otherwise keep the activity reachable.
    imgCalendarView.setOnClickListener(null);
    imgCalendarView = null;
    layoutCleanCacheView.setOnClickListener(null);
    layoutCleanCacheView = null;
    layoutSuggestView.setOnClickListener(null);
    layoutSuggestView = null;
    layoutGiveLikeView.setOnClickListener(null);
    layoutGiveLikeView = null;
    layoutUpdateVersionView.setOnClickListener(null);
    layoutUpdateVersionView = null;
    layoutLeftDrawerView.setOnClickListener(null);
    layoutLeftDrawerView = null;
    imgTimeLineView.setOnClickListener(null);
    imgTimeLineView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
  }
}
