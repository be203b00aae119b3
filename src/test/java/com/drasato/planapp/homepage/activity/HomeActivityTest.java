/*
 * Robolectric tests that drive the home screen through its views. start launches HomeActivity from
 * the launch intent. click taps a view and lets the main looper run. opened checks which activity
 * was started and builds it. shownPage gets the current day page, and texts flattens a view's
 * labels. Plans stored through the manager before start() are visible to the screen.
 */
package com.drasato.planapp.homepage.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;

import com.drasato.planapp.R;
import com.drasato.planapp.addplan.activity.AddPlanActivity;
import com.drasato.planapp.base.util.DayPlanDaoManager;
import com.drasato.planapp.timeline.activity.TimeLineActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.time.Duration;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final LocalDate today = LocalDate.now();
  private final DayPlanDaoManager manager = DayPlanDaoManager.getInstance();

  @Before
  public void runQueriesInline() {
    // Work scheduled on RxJava's io scheduler runs at once on the calling thread, so its results
    // exist before the assertions.
    RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
  }

  private HomeActivity start() {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // setup runs create, start, resume and visible, so the views are bound and the first page is
    // built.
    return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
  }

  /** Clicks; the bound clicks drop other taps until the main thread has run. */
  private static void click(View view) {
    view.performClick();
    // A full second of fake time, not just the pending tasks, so posts delayed after the click
    // also run.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private static <T extends Activity> T opened(Activity from, Class<T> type) {
    // Takes the intent off the queue, so each call checks the next activity started after the
    // previous check.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static View shownPage(HomeActivity home) {
    shadowOf(getMainLooper()).idle();
    // instantiateItem returns the fragment already added for that position rather than building a
    // new one.
    return ((Fragment) home.viewpager.getAdapter()
        .instantiateItem(home.viewpager, home.viewpager.getCurrentItem())).getView();
  }

  /** The texts in a view, laid out. */
  private static String texts(View view) {
    // Size and mode are OR-ed into one MeasureSpec. The view is laid out as a full screen, so
    // lists create their rows before the texts are read.
    view.measure(1080 | View.MeasureSpec.EXACTLY, 1920 | View.MeasureSpec.EXACTLY);
    view.layout(0, 0, 1080, 1920);
    // Walks depth first and appends each TextView's text followed by '|'. Two labels give
    // "08:30|breakfast|".
    String texts = view instanceof TextView ? ((TextView) view).getText() + "|" : "";
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts += texts(((ViewGroup) view).getChildAt(i));
    }
    return texts;
  }

  private static Activity addPlan(HomeActivity home, String text, int hour, int minute) {
    // The add button sits on the shown day's page, and the add screen is built from the intent it
    // started.
    click(shownPage(home).findViewById(R.id.img_add_plan));
    Activity add = opened(home, AddPlanActivity.class);
    ((EditText) add.findViewById(R.id.et_plan)).setText(text);
    TimePicker time = add.findViewById(R.id.time_picker);
    time.setCurrentHour(hour);
    time.setCurrentMinute(minute);
    click(add.findViewById(R.id.btn_save));
    return add;
  }

  @Test
  public void appStartsOnTodaysWeek() {
    HomeActivity home = start();
    assertEquals(today.getDayOfWeek().getValue() - 1, home.layoutTab.getSelectedTabPosition());
    assertEquals(today.format(DateTimeFormatter.ofPattern("MMMM yyyy")), home.tvTitle.getText());
    assertEquals(app.getString(R.string.text_homepage_empty) + "|", texts(shownPage(home)));
    assertFalse(ShadowLog.getLogsForTag("rx_map").isEmpty());
    System.out.println("Home screen is up: " + home.tvTitle.getText() + " " + texts(home.layoutTab));
  }

  @Test
  public void addedPlansShowInTimeOrderAndEmptyTextIsRefused() {
    // Stored before start. It serves as a control, since only the three plans added through the
    // screen are expected on the page below.
    manager.addPlan(20240301L, "other day", 7, 0);
    HomeActivity home = start();
    // The text is still empty after trim, so the add screen shows a toast and stays open.
    assertFalse(addPlan(home, " ", 9, 0).isFinishing());
    assertEquals(app.getString(R.string.text_add_plan_empty), ShadowToast.getTextOfLatestToast());
    addPlan(home, "meeting", 14, 0);
    addPlan(home, "tea", 8, 45);
    assertTrue(addPlan(home, "breakfast", 8, 30).isFinishing());
    assertEquals("08:30|breakfast|08:45|tea|14:00|meeting|", texts(shownPage(home)));
  }

  @Test
  public void calendarShowsThePickedWeekAndPastDaysHaveNoAddButton() {
    HomeActivity home = start();
    click(home.imgCalendar);
    DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months are 0-based, so 1 is February. 29 February 2024 is a Thursday in the week
    // of Monday 26 February.
    dialog.updateDate(2024, 1, 29);
    click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    assertEquals("Mon 26|Tue 27|Wed 28|Thu 29|Fri 1|Sat 2|Sun 3|", texts(home.layoutTab));
    assertEquals(3, home.layoutTab.getSelectedTabPosition());
    assertEquals("February 2024", home.tvTitle.getText());
    assertEquals(app.getString(R.string.text_homepage_empty_past) + "|", texts(shownPage(home)));
    assertEquals(View.GONE, shownPage(home).findViewById(R.id.img_add_plan).getVisibility());
    // Sunday is 3 March, so the title follows the selected day into March.
    home.layoutTab.getTabAt(6).select();
    assertEquals("March 2024", home.tvTitle.getText());
  }

  @Test
  public void timeLineListsEveryPlanByDateThenTime() {
    // Stored out of date order. The timeline must still list them by day, then by time.
    manager.addPlan(20240302L, "later day", 7, 0);
    manager.addPlan(20240301L, "evening", 20, 0);
    manager.addPlan(20240301L, "morning", 9, 5);
    HomeActivity home = start();
    click(home.findViewById(R.id.img_time_line));
    assertEquals("2024-03-01  09:05  morning|2024-03-01  20:00  evening|2024-03-02  07:00  later day|",
        texts(opened(home, TimeLineActivity.class).findViewById(android.R.id.content)));
  }

  @Test
  public void reminderIsKeptAndNotifiesAtThePlansTimeOnlyWhileOn() {
    // A first activity turns the switch on, which writes the preference that the second activity
    // reads at start.
    start().btnOpenAlarm.setChecked(true);
    HomeActivity home = start();
    // A future week, because past days show no add button.
    home.showWeek(LocalDate.of(2030, 5, 6));
    assertEquals(app.getString(R.string.text_homepage_empty) + "|", texts(shownPage(home)));
    addPlan(home, "dentist", 9, 15);
    ShadowAlarmManager.ScheduledAlarm alarm =
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
    // GregorianCalendar months are 0-based, so 4 is May, matching the day code 20300506.
    assertEquals(new GregorianCalendar(2030, 4, 6, 9, 15).getTimeInMillis(), alarm.getTriggerAtMs());
    Intent fired = shadowOf(alarm.operation).getSavedIntent();
    // The same alarm intent is delivered once while the switch is on and once after it is off.
    // Only the first delivery may add a notification.
    app.sendBroadcast(fired);
    shadowOf(getMainLooper()).idle();
    home.btnOpenAlarm.setChecked(false);
    app.sendBroadcast(fired);
    shadowOf(getMainLooper()).idle();
    List<Notification> shown =
        shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("dentist", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
  }

  @Test
  public void settingOpensTheDrawerAndItsRowsDoTheirJobs() throws Exception {
    HomeActivity home = start();
    click(home.findViewById(R.id.img_setting));
    // Robolectric draws no frames: the slide is ended by hand.
    home.layoutDrawer.computeScroll();
    shadowOf(getMainLooper()).idle();
    // A click on the drawer's own background must leave it open.
    click(home.layoutLeftDrawer);
    assertTrue(home.layoutDrawer.isDrawerOpen(home.layoutLeftDrawer));
    File file = new File(app.getCacheDir(), "old.tmp");
    assertTrue(file.createNewFile());
    click(home.layoutCleanCache);
    assertFalse(file.exists());
    assertEquals(app.getString(R.string.text_cache_cleaned), ShadowToast.getTextOfLatestToast());
    click(home.layoutSuggest);
    assertEquals("mailto", shadowOf(home).getNextStartedActivity().getData().getScheme());
    click(home.layoutGiveLike);
    assertEquals("market://details?id=com.drasato.planapp",
        shadowOf(home).getNextStartedActivity().getDataString());
    click(home.layoutUpdateVersion);
    assertEquals("Installed version 1.0", ShadowToast.getTextOfLatestToast());
    // From here on, startActivity fails when no activity matches the intent, so the market link
    // takes the catch branch.
    shadowOf(app).checkActivities(true);
    click(home.layoutGiveLike);
    assertEquals(app.getString(R.string.text_no_market), ShadowToast.getTextOfLatestToast());
  }
}
