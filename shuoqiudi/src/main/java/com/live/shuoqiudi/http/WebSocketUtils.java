/*
 * Keeps one OkHttp WebSocket to the live match detail endpoint and polls it for online viewer
 * counts and text commentary. connectWs closes any open socket, stores the match data and opens a
 * new one; onOpen marks the connection live and schedules the first heartbeat on WebSocketHandler,
 * which calls send and reschedules itself every 10 seconds while isConnect holds. Incoming type 1
 * messages become EventPlayerOnline events posted on RxBus. closeWs, called directly or when the
 * current socket is closing or fails, clears the flag, cancels pending heartbeats and closes the
 * socket.
 */
package com.live.shuoqiudi.http;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.entity.RespMatchDetailLive;
import com.live.shuoqiudi.event.EventPlayerOnline;

import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import timber.log.Timber;

public class WebSocketUtils {
    private static WebSocketUtils sWebSocketUtils = null;

    private WebSocketUtils() {

    }

    /**
     * Lazily creates the one shared instance, checking again inside the class lock so that
     * concurrent first calls build only one.
     */
    public static WebSocketUtils newInstance() {
        if (sWebSocketUtils == null) {
            synchronized (WebSocketUtils.class) {
                if (sWebSocketUtils == null) {
                    sWebSocketUtils = new WebSocketUtils();
                }
            }
        }
        return sWebSocketUtils;
    }


    private String token;
    private int matchEntryId;
    private RespMatchDetailLive respMatchDetailLive;

    private WebSocket mWebSocket;

    /**
     * Handler's no-arg constructor binds to the Looper of the thread creating this object, so the
     * first newInstance call must run on a Looper thread; heartbeats then run on that thread.
     */
    private WebSocketHandler mHandler = new WebSocketHandler(this);

    public void connectWs(String mid, String token, int matchEntryId, RespMatchDetailLive respMatchDetailLive) {
        if (ApiLoader.mWebSocketClient == null) {
            ApiLoader.initWebSocketClient();
        }
        // Closing first cancels the old socket's pending heartbeats; callbacks from that socket
        // are then ignored, because mWebSocket no longer matches it.
        if (isConnect) {
            closeWs();
        }
        this.respMatchDetailLive = respMatchDetailLive;

        this.token = token;
        this.matchEntryId = matchEntryId;
        // mid fills the path, while matchEntryId is sent as the mid query parameter.
        String url = String.format("%sws/live/detail/online/%s?token=%s&mid=%s", ApiLoader.getWsServerUrl(), mid, token, matchEntryId);
        Request wsRequest = new Request.Builder().url(url).build();
        mWebSocket = ApiLoader.mWebSocketClient.newWebSocket(wsRequest, webSocketListener);
    }


    /**
     * Set on open and cleared by closeWs; the handler checks it before every heartbeat, so nothing
     * is sent after closing.
     */
    private boolean isConnect = false;

    private WebSocketListener webSocketListener = new WebSocketListener() {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            isConnect = true;
            // The first heartbeat goes out 10 seconds after the socket opens, not immediately.
            mHandler.sendEmptyMessageDelayed(0, 10 * 1000);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Timber.d("onMessage  text=" + text);
            JSONObject jsonObject = JSON.parseObject(text);
            int msgtype = jsonObject.getInteger("msgtype");
            //在线人数
            if (1 == msgtype) {
                EventPlayerOnline eventPlayerOnline = JSON.toJavaObject(jsonObject, EventPlayerOnline.class);
                RxBus.get().post(eventPlayerOnline);
            } else if (2 == msgtype) {

            }
        }


        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Timber.d("Closing : " + code + " / " + reason);
            // Callbacks from a socket that connectWs has already replaced are ignored, so they
            // cannot close the newer connection.
            if (webSocket != mWebSocket) {
                return;
            }
            closeWs();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Timber.e(t, "Error : " + t.getMessage());
            if (webSocket != mWebSocket) {
                return;
            }
            closeWs();
        }
    };


    public void closeWs() {
        isConnect = false;
        // Removing every pending what-0 message stops the heartbeat loop even if one is already
        // queued.
        mHandler.removeMessages(0);
        if (mWebSocket != null) {
            // 1000 is the WebSocket status code for normal closure.
            mWebSocket.close(1000, "Goodbye !");
            mWebSocket = null;
        }
    }

    /**
     * 发送心跳包
     */
    private void send() {
        // For matchEntryId 42 this sends "1-42", which asks for the online count.
        String msg1 = "1" + "-" + matchEntryId;
        Timber.d("获取在线人数 msg1=" + msg1);
        mWebSocket.send(msg1);

        // Each count stays 0 when respMatchDetailLive or its list is null, because the exception
        // is swallowed; with 5 tlive items and 3 incidents, msg2 becomes "2-42-5-3".
        int t_live = 0;
        try {
            t_live = respMatchDetailLive.tlive.size();
        } catch (Exception e) {

        }
        int incidents = 0;
        try {
            incidents = respMatchDetailLive.incidents.size();
        } catch (Exception e) {

        }
        //数据条数      2-matchEntryId-t_live-incidents
        String msg2 = String.format("2-%s-%s-%s", matchEntryId, t_live, incidents);
        Timber.d("获取足球文字直播消息 msg2=" + msg2);
        mWebSocket.send(msg2);
    }


    private static class WebSocketHandler extends Handler {

        /**
         * The weak reference keeps the handler from holding the instance alive; once it is
         * cleared, the loop simply stops.
         */
        private final WeakReference<WebSocketUtils> reference;

        private WebSocketHandler(WebSocketUtils webSocket) {
            this.reference = new WeakReference<>(webSocket);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (reference.get() == null) {
                return;
            }
            if (!reference.get().isConnect) {
                return;
            }
            reference.get().send();
            // Rescheduling after each send keeps a 10 second cadence until closeWs removes the
            // message or isConnect turns false.
            sendEmptyMessageDelayed(0, 10 * 1000);
        }
    }


}
