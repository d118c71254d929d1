package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.utils.AppManagerXQ;

/**
 * Cast: shows the stream's address and hands it to a TV receiver app on the device (a player that takes
 * video URLs), the casting SDK being out of reach.
 */
public class ActivityLinkTv extends Activity {

    public static void launch(String url) {
        // Starts from whatever screen AppManagerXQ reports as current, so one must be registered.
        Activity act = AppManagerXQ.get().currentActivity();
        act.startActivity(new Intent(act, ActivityLinkTv.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_tv);
        // Null when launched without the extra, and the text view then shows nothing.
        String url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.tv_url)).setText(url);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_cast).setOnClickListener(v -> {
            Intent cast = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
            // With no app able to handle the intent, a toast is shown in place of an empty
            // chooser.
            if (cast.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(cast, getString(R.string.link_tv)));
            } else {
                ToastUtils.showLong(R.string.link_tv_none);
            }
        });
    }
}
