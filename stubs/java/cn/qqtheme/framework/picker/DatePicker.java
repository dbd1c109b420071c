/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework.picker), which no registry here serves:
 * written from the app's calls alone.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and day wheels within a range; submit reports them as text, the month and day with
 * two digits ("1990", "05", "07"). Months are 1 to 12.
 */
public class DatePicker extends WheelPicker {

    public static final int YEAR_MONTH_DAY = 0;

    /** What setOnDatePickListener takes; the kind of listener says which parts it is given. */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selectedYear = -1, selectedMonth = 1, selectedDay = 1;
    private String yearLabel = "年", monthLabel = "月", dayLabel = "日";
    private OnDatePickListener listener;

    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        if (mode != YEAR_MONTH_DAY) {
            throw new IllegalArgumentException("Only YEAR_MONTH_DAY is made here, not mode " + mode);
        }
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /** Shown after each wheel; an empty label shows nothing. */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    /** Read when submit is pressed, so it may be set after show(). */
    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeWheels() {
        LinearLayout wheels = new LinearLayout(activity);
        yearWheel = newWheel();
        monthWheel = newWheel();
        dayWheel = newWheel();
        NumberPicker.Formatter twoDigits = value -> String.format(Locale.US, "%02d", value);
        monthWheel.setFormatter(twoDigits);
        dayWheel.setFormatter(twoDigits);
        addWheel(wheels, yearWheel, yearLabel);
        addWheel(wheels, monthWheel, monthLabel);
        addWheel(wheels, dayWheel, dayLabel);

        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        yearWheel.setValue(selectedYear < 0 ? startYear : selectedYear);
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(selectedMonth);
        dayWheel.setMinValue(1);
        dayWheel.setMaxValue(31);
        dayWheel.setValue(selectedDay);
        updateMonths();

        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateMonths());
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        return wheels;
    }

    private void addWheel(LinearLayout wheels, NumberPicker wheel, String label) {
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (!TextUtils.isEmpty(label)) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            wheels.addView(labelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The months of the year shown, within the range; the days follow. */
    private void updateMonths() {
        int year = yearWheel.getValue();
        int keep = monthWheel.getValue();
        monthWheel.setMinValue(year == startYear ? startMonth : 1);
        monthWheel.setMaxValue(year == endYear ? endMonth : 12);
        monthWheel.setValue(keep);
        updateDays();
    }

    /** The days of the month shown, within the range. */
    private void updateDays() {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        int keep = dayWheel.getValue();
        dayWheel.setMinValue(year == startYear && month == startMonth ? startDay : 1);
        dayWheel.setMaxValue(year == endYear && month == endMonth ? endDay : daysOf(year, month));
        dayWheel.setValue(keep);
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onSubmit() {
        // A wheel set without its change listener running is brought back inside the range first.
        updateMonths();
        selectedYear = yearWheel.getValue();
        selectedMonth = monthWheel.getValue();
        selectedDay = dayWheel.getValue();
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(selectedYear),
                    String.format(Locale.US, "%02d", selectedMonth), String.format(Locale.US, "%02d", selectedDay));
        }
    }
}
