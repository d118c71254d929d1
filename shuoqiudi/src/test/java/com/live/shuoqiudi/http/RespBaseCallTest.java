/*
 * Reads a RespBase from a local HTTP server through Retrofit with Gson and the app's
 * RxJavaCallAdapterFactoryXQ, the way ApiLoader reads it. Each test sets the JSON in body, then
 * call() builds a client on the server's port and blocks for the first emitted value. The tests
 * show that both a code "0" reply and a failure code come back as an ordinary value, with token,
 * data and msg kept.
 */
package com.live.shuoqiudi.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.live.shuoqiudi.entity.RespBase;
import com.sun.net.httpserver.HttpServer;
import io.reactivex.rxjava3.core.Observable;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** A RespBase read through the app's own call adapter (RxJavaCallAdapterFactoryXQ) and Gson, as ApiLoader reads it. */
public class RespBaseCallTest {
    interface Api {
        @GET("sys/share/txt")
        Observable<RespBase> share();
    }

    /**
     * Started before and stopped after every test, so each test gets its own port.
     */
    private HttpServer server;
    /**
     * Read on each request, so a test must set it before calling call().
     */
    private String body;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; backlog 0 keeps the default queue.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The length is the UTF-8 byte count, not the char count; each Chinese character in
            // the bodies takes three bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private RespBase call() {
        // Built per call because the base URL needs the port picked at start.
        Api api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactoryXQ.createWithScheduler())
                .build().create(Api.class);
        // Blocks until the first value; an error from the stream would be thrown here and fail the
        // test.
        return api.share().blockingFirst();
    }

    @Test
    public void successCarriesCodeZeroTokenAndData() {
        body = "{\"code\":\"0\",\"msg\":\"ok\",\"token\":\"t1\",\"data\":{\"txt\":\"分享\"}}";
        RespBase resp = call();
        assertEquals("0", resp.code);
        assertEquals("t1", resp.token);
        // Gson gives the untyped data object as a Map, as the cast shows.
        assertEquals("分享", ((Map<?, ?>) resp.data).get("txt"));
    }

    @Test
    public void failureKeepsTheServersMessage() {
        body = "{\"code\":\"1\",\"msg\":\"密码错误\"}";
        RespBase resp = call();
        // A non-zero code still reaches the test as a value rather than an error, since call()
        // returned normally.
        assertTrue(!"0".equals(resp.code));
        assertEquals("密码错误", resp.msg);
    }
}
