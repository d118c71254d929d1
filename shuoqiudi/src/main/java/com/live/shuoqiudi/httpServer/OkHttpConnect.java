/*
 * Sends HTTP requests for match detail tabs, exponent changes, a watch-time submission, the newest
 * API address and the category list, and reports each outcome to the one FeatureCallback as a
 * status code and a string. Every request method builds its URL from ApiLoader.getHttpServerUrl()
 * or a caller-supplied base, enqueues the call and returns at once; the OkHttp Callback later
 * writes mCode or baseStr and invokes callback. Transport failures report 404, and a 200 reports
 * the body text. Other statuses report their code with a failure text, except in the three GET
 * methods, which report only 200. Because callback, baseStr and mCode are instance fields,
 * requests started together on one instance all report to the same callback, in whatever order
 * they finish.
 */
package com.live.shuoqiudi.httpServer;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.utils.ServiceXQ;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import timber.log.Timber;

/**
 * One-shot HTTP helper; each request builds a new OkHttpClient and reports through callback on the
 * OkHttp worker thread, not the main thread.
 */
public class OkHttpConnect {
    /**
     * Holds the body text of the most recent 200 response; it is only read right after being set,
     * to pass it to callback.
     */
    private String baseStr;
    /**
     * Set to 404 on transport failure and never reset by a success, so it can still read 404 after
     * a later request has succeeded.
     */
    public int mCode;
    public byte[] mBody = null;
    /**
     * Must be set before any request, because both response paths call it without a null check.
     */
    public FeatureCallback callback;

    public FeatureCallback getCallback() {
        return callback;
    }

    /**
     * The Callback classes read this field when they run, not when the request starts, so
     * replacing it while a request is in flight sends that result to the new callback.
     */
    public void setCallback(FeatureCallback callback) {
        this.callback = callback;
    }

    // 通过这个接口进行回调
    public interface FeatureCallback {
        /**
         * code is the HTTP status when a response arrived, or 404 when none did; baseStr is the
         * raw body on 200 and a fixed failure text otherwise, with the exception message appended
         * by the two API-address requests.
         */
        void featureCallbackResult(int code, String baseStr);
    }


    public OkHttpConnect() {
    }


    /**
     * Requests the tab data of match mid; for example, mid 7 gives
     * match/detail/tabs?mid=7&type=2&tabtype=3 after the server URL.
     */
    public void getBasketballDatas(int mid) {
        // type 2 selects basketball and type 1 football; tabtype 3 and 6 select the tab, matching
        // the method names.
        String url = ApiLoader.getHttpServerUrl() + "match/detail/tabs?mid=" + mid + "&type=2&tabtype=3";
        Log.e("测试", "地址  " + url);
        mBody = null;
        OkHttpClient mClient = new OkHttpClient();
        // An empty FormBody still gives the POST a body, which OkHttp's builder requires for that
        // method.
        RequestBody requestBody = new FormBody.Builder().build();
        // POST with an empty form body; every parameter goes in the query string.
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Call call = mClient.newCall(request);
        // enqueue returns immediately, so this method has no result of its own; the answer comes
        // only through callback.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every transport failure is reported as code 404 whatever the real cause.
                mCode = 404;
                callback.featureCallbackResult(404, "请求失败");
                Log.e("测试  url===", "请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("测试", "onResponse code " + response.code());
                // Non-200 responses close the body and report the status code with a failure text.
                if (response.code() == 200) {
                    // body().string() reads the whole body once and closes it; baseStr keeps the
                    // latest result and is shared by concurrent requests.
                    baseStr = response.body().string();
                    callback.featureCallbackResult(200, baseStr);
                } else {
                    response.close();
                    // The status code is held on the Response itself, not on the body, so it can
                    // still be read after close().
                    callback.featureCallbackResult(response.code(), "请求失败");
                }
            }
        });

    }


    /**
     * Same flow as getBasketballDatas with type 1; for example, mid 7 gives
     * match/detail/tabs?mid=7&type=1&tabtype=3.
     */
    public void getFootballDatas(int mid) {
        String url = ApiLoader.getHttpServerUrl() + "match/detail/tabs?mid=" + mid + "&type=1&tabtype=3";
        Log.e("测试", "地址  " + url);
        mBody = null;
        OkHttpClient mClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder().build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Call call = mClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mCode = 404;
                callback.featureCallbackResult(404, "请求失败");
                Log.e("测试  url===", "请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("测试", "onResponse code " + response.code());
                if (response.code() == 200) {
                    baseStr = response.body().string();
                    callback.featureCallbackResult(200, baseStr);
                } else {
                    response.close();
                    callback.featureCallbackResult(response.code(), "请求失败");
                }
            }
        });

    }

    /**
     * Same flow with tabtype 6 instead of 3; for example, mid 7 gives
     * match/detail/tabs?mid=7&type=2&tabtype=6.
     */
    public void getBasketballNumbers(int mid) {
        String url = ApiLoader.getHttpServerUrl() + "match/detail/tabs?mid=" + mid + "&type=2&tabtype=6";
        Log.e("测试", "地址  " + url);
        mBody = null;
        OkHttpClient mClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder().build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Call call = mClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mCode = 404;
                callback.featureCallbackResult(404, "请求失败");
                Log.e("测试  url===", "请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("测试", "onResponse code " + response.code());
                if (response.code() == 200) {
                    baseStr = response.body().string();
                    callback.featureCallbackResult(200, baseStr);
                } else {
                    response.close();
                    callback.featureCallbackResult(response.code(), "请求失败");
                }
            }
        });

    }


    /**
     * Football counterpart of getBasketballNumbers: type 1 with tabtype 6.
     */
    public void getFootballNumbers(int mid) {
        String url = ApiLoader.getHttpServerUrl() + "match/detail/tabs?mid=" + mid + "&type=1&tabtype=6";
        Log.e("测试", "地址  " + url);
        mBody = null;
        OkHttpClient mClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder().build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Call call = mClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mCode = 404;
                callback.featureCallbackResult(404, "请求失败");
                Log.e("测试  url===", "请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("测试", "onResponse code " + response.code());
                if (response.code() == 200) {
                    baseStr = response.body().string();
                    callback.featureCallbackResult(200, baseStr);
                } else {
                    response.close();
                    callback.featureCallbackResult(response.code(), "请求失败");
                }
            }
        });

    }


    /**
     * Posts to the exponent change endpoint with the four values in the query, in this order; for
     * example, type 1, mid 7, companyid "3" and etype 2 give
     * exponent/change?mid=7&type=1&companyid=3&etype=2. A null companyid is concatenated as the
     * text "null".
     */
    public void getNumbersDetail(int type, int mid, String companyid, int etype) {
        // companyid is appended unencoded, so characters reserved in URLs change the query.
        String url = ApiLoader.getHttpServerUrl() + "match/detail/exponent/change?mid=" + mid + "&type=" + type + "&companyid=" + companyid + "&etype=" + etype;
        Log.e("测试", "地址  " + url);
        mBody = null;
        OkHttpClient mClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder().build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Call call = mClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mCode = 404;
                callback.featureCallbackResult(404, "请求失败");
                Log.e("测试  url===", "请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("测试", "onResponse code " + response.code());
                if (response.code() == 200) {
                    baseStr = response.body().string();
                    callback.featureCallbackResult(200, baseStr);
                } else {
                    response.close();
                    callback.featureCallbackResult(response.code(), "请求失败");
                }
            }
        });

    }


    /**
     * 提交观看时长
     */
    public void submitWatch(int code) {
        // The login user supplies both the token and the uid, and the code argument is sent as the
        // time value; for example, code 120 for user 5 gives ...&uid=5&time=120.
        UserInfoEntry xqUser = ServiceXQ.get().getLoginUser();
        String h5User = SPUtils.getInstance().getString("h5_login_user");
        // Returns silently with no callback when nobody is logged in or the token is empty.
        if (xqUser == null || ExampleUtil.isEmpty(xqUser.token)) {
            return;
        }
        // The token travels in the URL; the log line below masks it with ***.
        String url = ApiLoader.getHttpServerUrl() + "au/user/mission/watch?token=" + xqUser.token + "&uid=" + xqUser.id + "&time=" + code;
        Timber.d("测试地址 =" + url.replace(xqUser.token, "***"));
        mBody = null;
        OkHttpClient mClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder().build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Call call = mClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mCode = 404;
                callback.featureCallbackResult(404, "请求失败");
                Timber.d("测试  url===请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Timber.d("测试 onResponse code=" + response.code());
                if (response.code() == 200) {
                    baseStr = response.body().string();
                    callback.featureCallbackResult(200, baseStr);
                } else {
                    response.close();
                    callback.featureCallbackResult(response.code(), "请求失败");
                }

            }
        });

    }


    private static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }


    /**
     * 获取最新 API 地址
     */
    public void getServiceApi(String apiUrl) {

        // Plain GET; apiUrl must not end with "/" or the path gets a double slash.
        String url = apiUrl + "/get_new";
        mBody = null;
        OkHttpClient mClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder().build();
        Request request = new Request.Builder().url(url).get().build();
        Call call = mClient.newCall(request);
        Timber.d("url=" + url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mCode = 404;
                Timber.d("测试url===请求失败");
                // Unlike the other requests, the failure text carries the exception message.
                callback.featureCallbackResult(404, "请求失败e=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Timber.d("测试onResponse code=" + response.code());
                // Only status 200 reaches callback here; for any other status the caller receives
                // no call at all for this request.
                if (response.code() == 200) {
                    baseStr = response.body().string();
                    callback.featureCallbackResult(200, baseStr);
                }

            }
        });

    }


    /**
     * 获取最新 API 地址
     */
    public void getLastServiceApi(String apiUrl) {

        // Same flow as getServiceApi with a different path, so apiUrl again needs no trailing
        // slash; for example, base B gives B/prod-api/sys/getnew/apiurl.
        String url = apiUrl + "/prod-api/sys/getnew/apiurl";
        mBody = null;
        OkHttpClient mClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder().build();
        Request request = new Request.Builder().url(url).get().build();
        Call call = mClient.newCall(request);
        Timber.d("url=" + url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mCode = 404;
                Timber.d("测试url===请求失败");
                // getMessage() can return null, in which case the text reads 请求失败e=null.
                callback.featureCallbackResult(404, "请求失败e=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Timber.d("测试onResponse code=" + response.code());
                if (response.code() == 200) {
                    baseStr = response.body().string();
                    callback.featureCallbackResult(200, baseStr);
                }

            }
        });

    }

    /**
     * 获取分类列表
     */
    public void getSortList(String apiUrl) {

        // Here apiUrl must end with "/", since the path is appended directly.
        String url = apiUrl + "category/list?type=0&isoften=1&ishot=1";
        mBody = null;
        // A Builder with no settings yields OkHttp's default configuration, the same as new
        // OkHttpClient() in the other methods.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Request request = new Request.Builder().url(url).get().build();
        OkHttpClient mClient = builder.build();
        Call call = mClient.newCall(request);
        Timber.d("getSortList url=" + url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mCode = 404;
                // Unlike the two API-address requests, this failure text omits the exception
                // message.
                callback.featureCallbackResult(404, "请求失败");
                Timber.d("测试url===请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Timber.d("测试onResponse code=" + response.code());
                // As with the API-address requests, a non-200 status produces no callback.
                if (response.code() == 200) {
                    baseStr = response.body().string();
                    callback.featureCallbackResult(200, baseStr);
                }

            }
        });

    }

}
