/*
 * VideoView subclass that announces full-screen changes on the RxBus as EventSwithChat, false on
 * entering and true on leaving. It also skips window-focus handling while getDecorView returns
 * null and offers a visibility check.
 */
package com.live.shuoqiudi.widget;

import android.content.Context;
import android.graphics.Rect;

import xyz.doikki.videoplayer.player.VideoView;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.event.EventSwithChat;

import timber.log.Timber;

public class MyVideoView extends VideoView {
    public MyVideoView(Context context) {
        super(context);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes are forwarded to VideoView only when getDecorView returns a view;
        // otherwise they are just logged.
        if (getDecorView() != null){
            Timber.d("onWindowFocusChanged decorView!=null");
            super.onWindowFocusChanged(hasFocus);
        }else {
            Timber.d("onWindowFocusChanged decorView==null");
        }
    }

    public boolean isVisible() {
        Rect rect = new Rect();
        // getLocalVisibleRect returns true if any part of the view is currently on screen, not
        // only when it is fully visible.
        return getLocalVisibleRect(rect);
    }

    @Override
    public void startFullScreen()
    {
        try {
            // The event is posted before switching, so subscribers react even if
            // super.startFullScreen then throws; any exception is printed and swallowed.
            RxBus.get().post(new EventSwithChat(false));
            super.startFullScreen();
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }
    @Override
    public void stopFullScreen()
    {RxBus.get().post(new EventSwithChat(true));
        super.stopFullScreen();
    }



}
