// Stand-in for a TV running the Lebo cast receiver (no TV here), on this machine: the Lebo SDK stand-in's browse
// finds the receivers started in this process, a QR code naming one adds it, and a receiver plays a URL by
// fetching it over HTTP: start and position (from an HLS playlist's #EXTINF lengths) then completion, or an error.
package com.hpplay.sdk.source;

import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.api.INewPlayerListener;
import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalReceiver {
    /** onError's what for a URL it can't play; extra is the HTTP status, or -1 when nothing answered. */
    public static final int ERROR_PLAY = 1;
    private static final String CODE_PREFIX = "lelink://";
    private static final List<LocalReceiver> running = new CopyOnWriteArrayList<>();

    static {
        start("客厅的电视");
    }

    public final String name;
    public final LelinkServiceInfo info = new LelinkServiceInfo(this);
    private volatile String playing;
    private int session;

    private LocalReceiver(String name) {
        this.name = name;
    }

    public static LocalReceiver start(String name) {
        LocalReceiver receiver = new LocalReceiver(name);
        running.add(receiver);
        return receiver;
    }

    public void shutdown() {
        stop(null);
        running.remove(this);
    }

    /** The text of the QR code the TV shows. */
    public String qrCode() {
        return CODE_PREFIX + name;
    }

    /** The URL it plays, null while idle. */
    public String playingUrl() {
        return playing;
    }

    public static List<LelinkServiceInfo> devices() {
        List<LelinkServiceInfo> devices = new ArrayList<>();
        for (LocalReceiver receiver : running) devices.add(receiver.info);
        return devices;
    }

    public static LelinkServiceInfo byCode(String code) {
        for (LocalReceiver receiver : running) if (receiver.qrCode().equals(code)) return receiver.info;
        return null;
    }

    public synchronized void play(String url, INewPlayerListener listener) {
        int id = ++session;
        playing = url;
        CastBean bean = new CastBean(name, url);
        if (listener != null) listener.onLoading(bean);
        new Thread(() -> {
            int status;
            long duration = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                status = connection.getResponseCode();
                if (status == 200) {
                    try (InputStream in = connection.getInputStream()) {
                        for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                            if (line.startsWith("#EXTINF:")) duration += (long) Double.parseDouble(line.substring(8).split(",")[0].trim());
                        }
                    } catch (NumberFormatException e) {
                        duration = 0;
                    }
                }
            } catch (IOException e) {
                status = -1;
            }
            int code = status;
            long length = duration;
            post(() -> {
                if (id != session || listener == null) return;
                if (code != 200) {
                    playing = null;
                    listener.onError(bean, ERROR_PLAY, code);
                } else {
                    listener.onStart(bean);
                    tick(id, bean, listener, length, 0);
                }
            }, 0);
        }, "lelink-receiver").start();
    }

    private void tick(int id, CastBean bean, INewPlayerListener listener, long duration, long position) {
        if (id != session) return;
        listener.onPositionUpdate(bean, duration, position);
        if (position >= duration) {
            playing = null;
            session++;
            listener.onCompletion(bean, 0);
        } else {
            post(() -> tick(id, bean, listener, duration, position + 1), 1000);
        }
    }

    public synchronized void stop(INewPlayerListener listener) {
        if (playing == null) return;
        session++;
        CastBean bean = new CastBean(name, playing);
        playing = null;
        if (listener != null) post(() -> listener.onStop(bean), 0);
    }

    private static void post(Runnable runnable, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }
}
