/*
 * Countdown display that shows days, hours, minutes and seconds as pairs of digit TextViews and
 * ticks them down once a second. setTime or addTime splits a time into digits and writes them out.
 * After that, the TextViews themselves hold the count, because each tick reads, decrements and
 * rewrites their text. A java.util.Timer posts to a Handler every second so countDown runs on the
 * thread that created the view. At zero it posts EventFreshMatchDetail, shows a toast, resets
 * every digit to 0 and stops. Near the end it also posts EventFreshTalkEnable.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.event.EventFreshMatchDetail;
import com.live.shuoqiudi.event.EventFreshTalkEnable;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class RushBuyCountDownTimerView extends LinearLayout {

    private int day_decade = 0;
    private int day_unit = 0;
    private int hour_decade = 0;
    private int hour_unit = 0;
    private int min_decade = 0;
    private int min_unit = 0;
    private int sec_decade = 0;
    private int sec_unit = 0;
    private Timer timer;
    private int day = 0;
    private int hour = 0;
    private int min = 0;
    private int sec = 0;
    private TextView tv_hour_decade, tv_hour_unit, tv_day_decade, tv_day_unit, tv_min_decade, tv_min_unit, tv_sec_decade, tv_sec_unit;
    private Context context;
    /**
     * Counts EventFreshTalkEnable checks once the final stretch is reached. It starts at 0 and is
     * never reset, so the event is posted on the first two such ticks only.
     */
    private int count;
    /**
     * A Handler created without a Looper binds to the constructing thread's looper, moving each
     * Timer tick off the timer thread before it touches the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };


    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(R.layout.view_countdowntimer, this);

        tv_hour_decade = parent.findViewById(R.id.tv_hour_decade);
        tv_hour_unit = parent.findViewById(R.id.tv_hour_unit);

        tv_day_decade = parent.findViewById(R.id.tv_day_decade);
        tv_day_unit = parent.findViewById(R.id.tv_day_unit);

        tv_min_decade = parent.findViewById(R.id.tv_min_decade);
        tv_min_unit = parent.findViewById(R.id.tv_min_unit);

        tv_sec_decade = parent.findViewById(R.id.tv_sec_decade);
        tv_sec_unit = parent.findViewById(R.id.tv_sec_unit);
    }

    public void start() {
        // The null check stops a second call from starting a second timer. stop clears the field
        // so start can run again.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // First tick fires immediately with zero delay, then every 1000 ms.
                    handler.sendEmptyMessage(0x00);
                }
            }, 0, 1000);
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Converts seconds to fields: 3725 gives min 62, hour 1, day 0, sec 5, then setTime(0, 1, 2,
     * 5). A time of 365 days or more makes setTime throw.
     */
    public void addTime(int time) {
        int min = time / 60;
        int hour = min / 60;
        int day = hour / 24;
        Timber.e("小时=" + day);
        Timber.e("小时=" + time % 24);
        int sec = time % 60;
        int b = min % 60;
        this.setTime(day, hour % 24, b, sec);

    }

    public void setTime(int day, int hour, int min, int sec) {
        // Day may be up to 364, so its tens value can reach 36 and shows as a two-character string
        // in one TextView.
        if (day >= 365 || hour >= 24 || min >= 60 || sec >= 60 || day < 0 || hour < 0 || min < 0 || sec < 0) {
            throw new RuntimeException("Time format is error,please check out your code");
        }
        // Example: setTime(1, 5, 30, 7) stores day 0 and 1, hour 0 and 5, minute 3 and 0, second 0
        // and 7.
        this.day_decade = day / 10;
        this.day_unit = day - this.day_decade * 10;

        this.hour_decade = hour / 10;
        this.hour_unit = hour - this.hour_decade * 10;

        this.min_decade = min / 10;
        this.min_unit = min - this.min_decade * 10;

        this.sec_decade = sec / 10;
        this.sec_unit = sec - this.sec_decade * 10;
        timeClean();
    }

    private void timeClean() {
        tv_day_decade.setText(day_decade + "");
        tv_day_unit.setText(day_unit + "");

        tv_hour_decade.setText(hour_decade + "");
        tv_hour_unit.setText(hour_unit + "");

        tv_min_decade.setText(min_decade + "");
        tv_min_unit.setText(min_unit + "");

        tv_sec_decade.setText(sec_decade + "");
        tv_sec_unit.setText(sec_unit + "");

    }

    public Boolean countDown() {
        // Each helper decrements one digit and returns true only when it wrapped below zero. The
        // && chain stops at the first digit that did not wrap, which works like a borrow: 0 days 0
        // hours 1 minute 00 seconds becomes 00:59 in minutes and seconds. isOver is true only when
        // every digit wrapped, meaning the count was already all zeros.
        boolean isOver = isCarry4Unit(tv_sec_unit) && isCarry4Decade(tv_sec_decade)
                && isCarry4Unit(tv_min_unit) && isCarry4Decade(tv_min_decade)
                && isDay4Unit(tv_hour_unit) && isDay4Decade(tv_hour_decade)
                && isDay4Unit(tv_day_unit) && isDay4Decade(tv_day_decade);

        if (isOver) {
            RxBus.get().post(new EventFreshMatchDetail());
            ToastUtils.showShort("时间到了,请重新加载比赛");
            // The wrapped digits are written back as zeros, because the chain has just set them to
            // 2, 9, 5 and similar values.
            this.tv_day_decade.setText("0");
            this.tv_day_unit.setText("0");
            this.tv_hour_decade.setText("0");
            this.tv_hour_unit.setText("0");
            this.tv_min_decade.setText("0");
            this.tv_min_unit.setText("0");
            this.tv_sec_decade.setText("0");
            this.tv_sec_unit.setText("0");
            stop();
            return false;
        }
        // Text is compared with String.equals on the CharSequence from getText; this works while
        // each TextView holds a String set through setText.
        if (tv_day_decade.getText().equals("0")&&tv_day_unit.getText().equals("0")&&tv_hour_decade.getText().equals("0")&&tv_hour_unit.getText().equals("0")){
            int min1 = Integer.valueOf(tv_min_decade.getText().toString());
            int sec1 = Integer.valueOf(tv_min_unit.getText().toString());
            int s2 = Integer.valueOf(tv_sec_decade.getText().toString());
            // The minute tens digit of 1 or less means under 20 minutes are left once days and
            // hours are all zero.
            if (min1<=1){
                if(count<=1) {
                   RxBus.get().post(new EventFreshTalkEnable());

                }
                count++;
            }

        }

        // Both paths return false; the end of the countdown is reported only through the RxBus
        // event.
        return false;

    }


    //进位
    private boolean isCarry4Decade(TextView tv) {
        // Tens digits for minutes and seconds wrap from 0 to 5, so 00 steps down to 59.
        int num = Integer.valueOf(tv.getText().toString()) - 1;
        if (num < 0) {
            tv.setText(5 + "");
            return true;
        } else {
            tv.setText(num + "");
            return false;
        }
    }

    //进位
    private boolean isCarry4Unit(TextView tv) {
        int num = Integer.valueOf(tv.getText().toString()) - 1;
        if (num < 0) {
            tv.setText(9 + "");
            return true;
        } else {
            tv.setText(num + "");
            return false;
        }
    }

    //进位  big
    private boolean isDay4Unit(TextView tv) {
        // Hour and day units wrap from 0 to 9, or to 3 when their tens digit is 0, so hours step
        // from 10 to 09 and from 00 to 23.
        int num = Integer.valueOf(tv.getText().toString()) - 1;
        if (num < 0) {
            TextView decade = tv == tv_hour_unit ? tv_hour_decade : tv_day_decade;
            tv.setText((decade.getText().toString().equals("0") ? 3 : 9) + "");
            return true;
        } else {
            tv.setText(num + "");
            return false;
        }
    }

    //进位  big
    private boolean isDay4Decade(TextView tv) {
        // Wraps to 2 for both the hour and day tens digits; it only runs when every lower digit
        // has also wrapped.
        int num = Integer.valueOf(tv.getText().toString()) - 1;
        if (num < 0) {
            tv.setText(2 + "");
            return true;
        } else {
            tv.setText(num + "");
            return false;
        }
    }
}
