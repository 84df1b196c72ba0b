// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not
// available here), under its real names: one WheelView per shown date part in a bottom panel over a dim
// overlay, added to the builder's decor view; submit tells the listener the chosen Date.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.evtevex.utils.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder builder;
    private final Calendar start;
    private final Calendar end;
    private final Calendar initial;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] mins = new int[6];
    private final FrameLayout root;

    public TimePickerView(TimePickerBuilder b) {
        builder = b;
        Context ctx = b.context;
        start = b.startDate != null ? b.startDate : date(1900, Calendar.JANUARY, 1);
        end = b.endDate != null ? b.endDate : date(2100, Calendar.DECEMBER, 31);
        initial = clampToRange(b.date != null ? (Calendar) b.date.clone() : Calendar.getInstance());

        root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.parseColor("#60000000"));
        root.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(ctx);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true); // taps on the panel never reach the overlay
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(ctx);
        bar.setBackgroundColor(b.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        TextView cancel = text(ctx, "取消", b.cancelColor);
        cancel.setId(R.id.btnCancel);
        cancel.setOnClickListener(v -> dismiss());
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = text(ctx, b.title, Color.BLACK);
        title.setId(R.id.tvTitle);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView submit = text(ctx, "确定", b.submitColor);
        submit.setId(R.id.btnSubmit);
        submit.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onTimeSelect(selectedDate(), v);
            }
            dismiss();
        });
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout row = new LinearLayout(ctx);
        panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The day wheel always lists 1 to 31, and the hour, minute and second wheels always list
        // their full ranges. In the library, the day wheel follows the chosen month and leap year,
        // and wheels at the start or end of the date range show only values inside it. Here, an
        // impossible day or an out-of-range time is corrected only on submit, in selectedDate.
        int[] maxs = {end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        mins[0] = start.get(Calendar.YEAR);
        mins[1] = 1;
        mins[2] = 1;
        for (int i = 0; i < FIELDS.length; i++) {
            if (b.type == null || i >= b.type.length || !b.type[i]) {
                continue;
            }
            WheelView wheel = new WheelView(ctx);
            wheel.setCyclic(false);
            wheel.setAdapter(new RangeAdapter(mins[i], maxs[i], LABELS[i]));
            int value = initial.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            wheel.setCurrentItem(value - mins[i]);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Shows the picker. */
    public void show() {
        if (root.getParent() != null) {
            return;
        }
        ViewGroup parent = builder.decorView;
        if (parent == null) {
            parent = ((Activity) builder.context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) root.getParent();
        if (parent != null) {
            parent.removeView(root);
        }
    }

    /** The wheels' values over the initial date; a day past the month's end becomes its last day. */
    private Date selectedDate() {
        Calendar c = (Calendar) initial.clone();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int value = mins[i] + wheels[i].getCurrentItem();
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                day = value;
            } else {
                c.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
            }
        }
        // Because of that, wheels at 2023, 2 and 31 give 28 February 2023. A result before the
        // start or after the end becomes that bound.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return clampToRange(c).getTime();
    }

    private Calendar clampToRange(Calendar c) {
        if (c.before(start)) {
            return (Calendar) start.clone();
        }
        if (c.after(end)) {
            return (Calendar) end.clone();
        }
        return c;
    }

    private static Calendar date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, 0, 0, 0);
        return c;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                builder.context.getResources().getDisplayMetrics());
    }

    private TextView text(Context ctx, String s, int color) {
        TextView tv = new TextView(ctx);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    /** The numbers min..max, each followed by its label. */
    private static final class RangeAdapter implements WheelAdapter<String> {
        private final int min;
        private final int max;
        private final String label;

        RangeAdapter(int min, int max, String label) {
            this.min = min;
            this.max = max;
            this.label = label;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public String getItem(int index) {
            return (min + index) + label;
        }

        @Override
        public int indexOf(String o) {
            for (int i = 0; i < getItemsCount(); i++) {
                if (getItem(i).equals(o)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
