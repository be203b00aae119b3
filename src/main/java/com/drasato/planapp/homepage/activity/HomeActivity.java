/*
 * The home screen: a pager of seven day pages under a tab strip, a title, and a settings drawer.
 * showWeek stores the week's Monday in monday. getItem, getPageTitle, showTitle and the calendar
 * click all read monday, so showWeek must run before any of them. onViewClicked dispatches the
 * header and drawer clicks by view id. The reminder switch mirrors AlarmReceiver's preference.
 */
package com.drasato.planapp.homepage.activity;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drasato.planapp.R;
import com.drasato.planapp.base.receiver.AlarmReceiver;
import com.drasato.planapp.homepage.fragment.HomePlanFragment;
import com.drasato.planapp.timeline.activity.TimeLineActivity;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/** The shown week's days as tabs of plans, and the settings drawer. */
public class HomeActivity extends AppCompatActivity {
  TextView tvTitle;
  TabLayout layoutTab;
  ImageView imgCalendar;
  ViewPager viewpager;
  SwitchButton btnOpenAlarm;
  RelativeLayout layoutCleanCache;
  RelativeLayout layoutSuggest;
  RelativeLayout layoutGiveLike;
  RelativeLayout layoutUpdateVersion;
  LinearLayout layoutLeftDrawer;
  DrawerLayout layoutDrawer;
  LocalDate monday;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    // This must come before the lines below, because the view fields are never assigned in this
    // class and only this bind fills them.
    ButterKnife.bind(this);
    // The tab strip takes its labels from the adapter's getPageTitle and refreshes them when
    // showWeek sets a new adapter.
    layoutTab.setupWithViewPager(viewpager);
    viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        showTitle(position);
      }
    });
    showWeek(LocalDate.now());
    // The state is set before the listener is attached, so loading it does not write the
    // preference back.
    btnOpenAlarm.setChecked(AlarmReceiver.isOpen(this));
    btnOpenAlarm.setOnCheckedChangeListener((button, isOpen) -> AlarmReceiver.setOpen(this, isOpen));
  }

  /** Shows the date's week, Monday to Sunday, with the date selected. */
  void showWeek(LocalDate date) {
    // Moves within the same Monday-to-Sunday week. Thursday 2024-02-29 gives 2024-02-26, and a
    // Sunday goes back six days.
    monday = date.with(DayOfWeek.MONDAY);
    // Replacing the adapter, rather than changing monday alone, makes the pager drop the old
    // week's pages and call getItem again.
    viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        LocalDate day = monday.plusDays(position);
        // The page receives month 1-12 and the ISO weekday 1 (Monday) to 7 (Sunday).
        Bundle bundle = new Bundle();
        bundle.putInt("year", day.getYear());
        bundle.putInt("month", day.getMonthValue());
        bundle.putInt("day", day.getDayOfMonth());
        bundle.putInt("week", day.getDayOfWeek().getValue());
        Fragment fragment = new HomePlanFragment();
        fragment.setArguments(bundle);
        return fragment;
      }

      @Override
      public int getCount() {
        return 7;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        // Labels such as "Thu 29", formatted in the device locale.
        return monday.plusDays(position).format(DateTimeFormatter.ofPattern("EEE d"));
      }
    });
    // ISO weekdays 1-7 map to pages 0-6. Thursday, 4, gives page 3.
    int position = date.getDayOfWeek().getValue() - 1;
    viewpager.setCurrentItem(position);
    // A new adapter does not report its first page.
    showTitle(position);
  }

  void showTitle(int position) {
    // Uses the month of the shown day, not of Monday. For the week 26 February to 3 March, the
    // title changes from February to March as tabs move.
    tvTitle.setText(monday.plusDays(position).format(DateTimeFormatter.ofPattern("MMMM yyyy")));
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_calendar:
        LocalDate shown = monday.plusDays(viewpager.getCurrentItem());
        // The dialog's months run 0-11 and LocalDate's run 1-12, hence the +1 in the callback and
        // the -1 below. The dialog opens on the selected day.
        new DatePickerDialog(this, (picker, year, month, day) -> showWeek(
            LocalDate.of(year, month + 1, day)), shown.getYear(), shown.getMonthValue() - 1,
            shown.getDayOfMonth()).show();
        break;
      case R.id.img_time_line:
        startActivity(new Intent(this, TimeLineActivity.class));
        break;
      case R.id.img_setting:
        layoutDrawer.openDrawer(layoutLeftDrawer);
        break;
      case R.id.layout_clean_cache:
        // listFiles gives only the top level. File.delete removes files and empty folders but
        // leaves a folder that still has contents.
        for (File file : getCacheDir().listFiles()) {
          file.delete();
        }
        Toast.makeText(this, R.string.text_cache_cleaned, Toast.LENGTH_SHORT).show();
        break;
      case R.id.layout_suggest:
        startActivity(new Intent(Intent.ACTION_SENDTO,
            Uri.parse("mailto:" + getString(R.string.feedback_mail)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)));
        break;
      case R.id.layout_give_like:
        try {
          // Without an app that handles market: links, startActivity throws, and the catch below
          // shows a toast instead.
          startActivity(new Intent(Intent.ACTION_VIEW,
              Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
          Toast.makeText(this, R.string.text_no_market, Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.layout_update_version:
        try {
          // The app's own package is installed while it runs, so the checked exception is rethrown
          // unchecked.
          Toast.makeText(this, getString(R.string.text_version, getPackageManager()
              .getPackageInfo(getPackageName(), 0).versionName), Toast.LENGTH_SHORT).show();
        } catch (PackageManager.NameNotFoundException e) {
          throw new IllegalStateException(e);
        }
        break;
      default:
        // layout_left_drawer: a click on the drawer's own background does nothing.
        break;
    }
  }
}
