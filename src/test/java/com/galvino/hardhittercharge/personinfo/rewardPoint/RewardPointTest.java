/*
 * Tests the reward points screen, with the backend started before each test. The tests cover the
 * journal loading page by page, open tasks leading to their screens, signing in today from the
 * calendar, and the rules dialog text. `today()` walks the `CalendarView`'s children two levels
 * deep to find the cell whose `Calendar` tag is the current day; `tapToday` clicks it. The sign-in
 * test checks the toast, the points dialog, the streak text, the cell's highlight, and that a
 * second tap the same day is refused.
 */
package com.galvino.hardhittercharge.personinfo.rewardPoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.AppTestSupport;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.personinfo.userinfo.HHDUserInfoActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class RewardPointTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    /**
     * Cells without a tag are skipped. If no cell is today, an `AssertionError` fails the test
     * with a clear message instead of a null pointer later.
     */
    private static View today(CalendarView calendar) {
        for (int r = 0; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View cell = row.getChildAt(c);
                if (cell.getTag() != null && ((Calendar) cell.getTag()).isCurrentDay()) {
                    return cell;
                }
            }
        }
        throw new AssertionError("no today");
    }

    private static void tapToday(CalendarView calendar) {
        today(calendar).performClick();
    }

    @Test
    public void journalLoadsPageByPage() {
        AppTestSupport.login("13800000001", "Test1234");
        RewardPointActivity points = AppTestSupport.launch(RewardPointActivity.class);
        RecyclerView journal = points.findViewById(R.id.journal_recycler);
        // The first page holds 10 entries, and the total shown is 320.
        assertTrue(AppTestSupport.idleUntil(() -> journal.getAdapter().getItemCount() == 10, 5000));
        assertEquals("320", ((TextView) points.findViewById(R.id.tv_points)).getText().toString());

        ((SmartRefreshLayout) points.findViewById(R.id.smart_refreshlayout)).autoLoadMore();
        assertTrue(AppTestSupport.idleFramesUntil(() -> journal.getAdapter().getItemCount() == 12, 5000));
    }

    @Test
    public void openTasksAreListedAndLeadToTheirScreen() {
        AppTestSupport.login("13800000001", "Test1234");
        RewardPointActivity points = AppTestSupport.launch(RewardPointActivity.class);
        RecyclerView tasks = points.findViewById(R.id.task_recycler);
        // Tasks are counted as laid-out children: exactly one open task is shown for this user.
        assertTrue(AppTestSupport.idleFramesUntil(() -> tasks.getChildCount() == 1, 5000));
        assertEquals("完善个人信息", ((TextView) tasks.getChildAt(0).findViewById(R.id.row_title)).getText().toString());
        assertEquals("+50积分", ((TextView) tasks.getChildAt(0).findViewById(R.id.row_points)).getText().toString());
        tasks.getChildAt(0).performClick();
        assertTrue(AppTestSupport.followNext(5000) instanceof HHDUserInfoActivity);
    }

    @Test
    public void todayIsSignedOnceAndMarkedOnTheCalendar() {
        AppTestSupport.login("13900000003", "Abc12345");
        RewardPointActivity points = AppTestSupport.launch(RewardPointActivity.class);
        RecyclerView tasks = points.findViewById(R.id.task_recycler);
        // Waiting for the task list to hold two items shows the screen's data has arrived before
        // the calendar is tapped.
        assertTrue(AppTestSupport.idleUntil(() -> tasks.getAdapter().getItemCount() == 2, 5000));

        tapToday(points.findViewById(R.id.calendar_view));
        assertTrue(AppTestSupport.idleUntil(() -> "签到成功".equals(AppTestSupport.latestToast()), 5000));
        // The points dialog is found by its fragment tag, and a sign-in earns +5.
        DialogFragment dialog = (DialogFragment) points.getSupportFragmentManager().findFragmentByTag("HHDSignDialogView");
        assertEquals("+5积分", ((TextView) dialog.getView().findViewById(R.id.sign_points)).getText().toString());

        // A second later the screen reloads the month's sign-ins: today is marked, the streak is one day.
        assertTrue(AppTestSupport.idleFramesUntil(() -> "本轮连续签到: 1天".equals(
                ((TextView) points.findViewById(R.id.tv_continuous_days)).getText().toString()), 5000));
        // The signed cell must have a `ColorDrawable` background of exactly this ARGB value.
        assertTrue(today(points.findViewById(R.id.calendar_view)).getBackground() instanceof ColorDrawable
                && ((ColorDrawable) today(points.findViewById(R.id.calendar_view)).getBackground()).getColor() == 0xFFB7E2FF);

        // The refusal toast is read right after the tap, without waiting, so it must appear
        // without a server round trip.
        tapToday(points.findViewById(R.id.calendar_view));
        assertEquals("您已经签到过了,明天再来吧", AppTestSupport.latestToast());
    }

    @Test
    public void rulesComeFromThePointsConfig() {
        AppTestSupport.login("13800000001", "Test1234");
        RewardPointActivity points = AppTestSupport.launch(RewardPointActivity.class);
        points.findViewById(R.id.rule_button).performClick();
        // The rules dialog appears only after its content is fetched, so the test polls for the
        // fragment by tag.
        assertTrue(AppTestSupport.idleUntil(() -> points.getSupportFragmentManager().findFragmentByTag("showPointRegularDialogView") != null, 5000));
        DialogFragment rules = (DialogFragment) points.getSupportFragmentManager().findFragmentByTag("showPointRegularDialogView");
        String content = ((TextView) rules.getDialog().findViewById(R.id.dialog_content)).getText().toString();
        // The content is passed as the assert message so a failure shows the actual text, which
        // must mention both the 7-day and the 30-day rewards.
        assertTrue(content, content.contains("连续签到7天可获得20个积分数") && content.contains("连续签到30天可获得100个积分数"));
    }
}
