/*
 * Robolectric tests for the child-information screens opened from the baby tab's button grid:
 * teacher feedback, class schedule, daily menu, health with its diet editor, temperature history,
 * and the need-care editor's input checks. Most tests go through openFromGrid, which signs in,
 * opens MainActivity on the baby tab, waits for the child's name, clicks a grid cell by position
 * and then starts whatever activity that click asked for through startNext. These screens fill in
 * asynchronously, so assertions sit behind await conditions on row counts or row text. The
 * row-text helper returns null for a row that isn't laid out yet, so those conditions stay false
 * until the row exists.
 */
package com.bradalio.parent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradalio.parent.adapter.LessonArrangeAdapter;
import com.bradalio.parent.module.impl.LessonArrangeModule;
import com.bradalio.parent.ui.activity.MainActivity;
import com.bradalio.parent.ui.activity.NeedCareActivity;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class BabyInfoTest extends AppTestCase {

    @Test
    public void teacherFeedbackListsTheChildsFeedbackNewestFirst() throws Exception {
        // Grid position 2 is the feedback cell, and the other tests use 3 to 5 the same way, so
        // reordering the grid's buttons changes which screen each test opens.
        Activity feedback = openFromGrid(2);
        RecyclerView list = feedback.findViewById(R.id.teacher_feedback_rv);
        // The list is filled after the server answers, so the test waits for all three rows before
        // reading any of them.
        await("the feedback", () -> list.getChildCount() == 3);
        // Row 0 holds the newest entry, which is what the test name's newest-first order checks.
        assertEquals("今天作业完成得又快又好，数学全对。", text(list, 0, R.id.teacher_feedback_content));
        assertEquals("李老师", text(list, 0, R.id.teacher_feedback_linkman));
    }

    @Test
    public void classScheduleListsClassesWithTheirHeadTeacher() throws Exception {
        Activity lessons = openFromGrid(3);
        RecyclerView list = lessons.findViewById(R.id.lesson_arrange_rv);
        await("the classes", () -> list.getChildCount() == 2);
        assertEquals("三年级晚辅班", text(list, 0, R.id.area_name));
        assertEquals("周一,周二,周三,周四,周五", text(list, 0, R.id.lesson_day));
        assertEquals("李老师", text(list, 0, R.id.teacher_name));
        assertEquals("张老师", text(list, 1, R.id.teacher_name));
        ((LessonArrangeAdapter) list.getAdapter()).setModule(new Gson().fromJson("{\"class\":[{\"name\":\"一年级午托班\",\"date\":\"1\","
                + "\"teacher\":[{\"class_type\":2,\"realname\":\"王老师\",\"username\":\"13900000009\"}]}]}", LessonArrangeModule.class));
        // After setModule swaps in a one-class module parsed from JSON, the list shrinks to a
        // single row without any request; that class's date "1" must show as 周一, so the adapter
        // turns day numbers into weekday names.
        await("the new class", () -> list.getChildCount() == 1);
        assertEquals("周一", text(list, 0, R.id.lesson_day));
        assertEquals("王老师", text(list, 0, R.id.teacher_name));
    }

    @Test
    public void dailyMenuStepsBetweenDaysAndShowsNoDataWithoutAMenu() throws Exception {
        Activity menu = openFromGrid(4);
        RecyclerView list = menu.findViewById(R.id.recipes_daily_rv);
        // The condition compares against row 0's text, which stays null until the menu row exists.
        await("today's menu", () -> "宫保鸡丁、蒸蛋、米饭".equals(text(list, 0, R.id.recipes)));
        click(menu, R.id.recipes_last_day);
        // One step back from today shows yesterday's menu.
        await("yesterday's menu", () -> "土豆牛肉、蒜蓉生菜、米饭".equals(text(list, 0, R.id.recipes)));
        click(menu, R.id.recipes_tomorrow);
        click(menu, R.id.recipes_tomorrow);
        // Two steps forward from yesterday reach tomorrow, whose menu has at least three rows, the
        // third being fruit.
        await("tomorrow's menu", () -> "橙子".equals(text(list, 2, R.id.recipes)));
        click(menu, R.id.recipes_tomorrow);
        // A third step forward reaches a day without a menu, which shows the no-data panel.
        await("the no-data panel", () -> menu.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // Row 0 still exists but its recipe text is empty, so a missing menu clears the row rather
        // than removing it.
        assertEquals("", text(list, 0, R.id.recipes));
    }

    @Test
    public void healthShowsTodayAndSavesAnEditedDiet() throws Exception {
        Activity health = openFromGrid(5);
        await("the health data", () -> "36.5°C".equals(text(health, R.id.temperature_today)));
        assertEquals("不吃辣", text(health, R.id.baby_up));
        assertEquals("无", text(health, R.id.baby_down));
        // tv_food_no opens the diet editor prefilled with the current diet.
        click(health, R.id.tv_food_no);
        Activity care = startNext();
        // The counter reads characters used out of 200; 不吃辣 is three characters.
        assertEquals("3/200", text(care, R.id.tv_sum));
        ((EditText) care.findViewById(R.id.baby_et)).setText("不吃辣和香菜");
        // 不吃辣和香菜 is six characters, and the counter updates on the text change alone, with no
        // click.
        assertEquals("6/200", text(care, R.id.tv_sum));
        click(care, R.id.right_btn);
        // Saving finishes the editor and the health screen shows the new diet, so both are checked
        // in one condition.
        await("the saved diet", () -> care.isFinishing() && "不吃辣和香菜".equals(text(health, R.id.baby_up)));
    }

    @Test
    public void historyTemperatureListsTheWeek() throws Exception {
        Activity health = openFromGrid(5);
        click(health, R.id.right_btn);
        Activity history = startNext();
        RecyclerView list = history.findViewById(R.id.history_temperature);
        // The history list shows five temperatures for the week; row 2 differs from row 0.
        await("the temperatures", () -> list.getChildCount() == 5);
        assertEquals("36.5°C", text(list, 0, R.id.history_temperature_num));
        assertEquals("37.1°C", text(list, 2, R.id.history_temperature_num));
    }

    /** Empty or unchanged text only toasts and sends nothing; 200 characters warn. */
    @Test
    public void needCareRefusesEmptyOrUnchangedText() throws Exception {
        // The child id, diet and illness are stored before the activity starts; commit writes them
        // synchronously. The stored illness 无 is what makes " 无 " below count as unchanged.
        app.getSharedPreferences("baby_id", Context.MODE_PRIVATE).edit()
                .putInt("id", 1).putString("diet", "不吃辣").putString("illness", "无").commit();
        // The Id extra 过往病史 makes the editor work on the illness value rather than the diet.
        NeedCareActivity care = start(NeedCareActivity.class,
                new Intent(app, NeedCareActivity.class).putExtra("Id", "过往病史"));
        EditText text = care.findViewById(R.id.baby_et);
        // 200 copies reach the limit exactly, which already shows 200/200 and the over-limit
        // toast.
        text.setText(String.join("", Collections.nCopies(200, "字")));
        assertEquals("200/200", text(care, R.id.tv_sum));
        assertEquals("字数已超出限制", ShadowToast.getTextOfLatestToast());
        // Whitespace alone counts as empty, so the text is trimmed before it is checked.
        text.setText("   ");
        click(care, R.id.right_btn);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // " 无 " trims to the stored illness, so it is refused as unchanged.
        text.setText(" 无 ");
        click(care, R.id.right_btn);
        // The refusal toast appears only after this wait.
        idle(500);
        assertEquals("请修改后再提交", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the editor open.
        assertFalse(care.isFinishing());
    }

    private Activity openFromGrid(int position) throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_baby).performClick();
        // Waiting for the child's name makes sure the tab's data has loaded before a grid cell is
        // clicked.
        await("the child", () -> "王小明".equals(text(main, R.id.tv_baby_user)));
        RecyclerView grid = main.findViewById(R.id.rv_baby_btn);
        grid.getChildAt(position).performClick();
        return startNext();
    }

    private Activity startNext() throws Exception {
        // The activity class is rebuilt from the started intent's component name, so callers
        // needn't know which screen a click opens.
        Intent intent = awaitStarted();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // A short idle after each click lets work posted by the click run before the next
        // assertion.
        idle(50);
    }

    private static String text(RecyclerView list, int row, int id) {
        View item = list.getChildAt(row);
        // Returns null for a row that isn't laid out yet, so await conditions comparing its text
        // stay false instead of throwing.
        return item == null ? null : ((TextView) item.findViewById(id)).getText().toString();
    }
}
