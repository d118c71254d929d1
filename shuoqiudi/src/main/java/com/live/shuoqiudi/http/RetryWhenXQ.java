/*
 * Decides, for RxJava retryWhen, whether a failed request is tried again: flatMap turns each
 * upstream error into either a delayed signal, which resubscribes the source, or an error, which
 * ends it. Only IOException is retried, up to maxConnectCount times, with the wait growing by 500
 * ms per attempt; the attempt counter lives in the instance and is never reset, so it carries
 * across every error this instance sees.
 */
package com.live.shuoqiudi.http;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RetryWhenXQ implements Function<Observable<? extends Throwable>, Observable<?>> {
    /**
     * 重试次数
     */
    private int currentRetryCount = 0;

    private int maxConnectCount = 0;

    private int waitRetryTime = 0;

    public RetryWhenXQ(int maxConnectCount) {
        this.maxConnectCount = maxConnectCount;
    }

    //必须重写apply方法来确定重连条件
    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                Timber.d("发生异常 = " + throwable.toString());
                if (throwable instanceof IOException) {
                    //只有在异常属于网络异常的情况才进行重试
                    Timber.d("属于网络异常，需重试 currentRetryCount=" + currentRetryCount + "  maxConnectCount=" + maxConnectCount);
                    if (currentRetryCount < maxConnectCount) {
                        currentRetryCount++;
                        Timber.d("重试次数 = " + currentRetryCount);
                        //过几秒再尝试请求
                        waitRetryTime = 500 + currentRetryCount * 500;
                        Timber.d("等待时间 =" + waitRetryTime);
                        // Emitting any item after the delay makes retryWhen resubscribe the
                        // source; the value 1 itself is ignored.
                        return Observable.just(1).delay(waitRetryTime, TimeUnit.MILLISECONDS);
                    } else {
                        // Once the count reaches maxConnectCount, for example the fourth
                        // IOException with a limit of 3, the chain ends with a new Throwable whose
                        // message includes the original error.
                        return Observable.error(new Throwable("重试次数已超过设置次数 = " + currentRetryCount + "，即 不再重试;" + throwable));
                    }
                } else {
                    Timber.e(new Throwable("发生了非网络异常（非I/O异常）"));
                    // Errors that are not IOException are passed on unchanged, with no retry.
                    return Observable.error(throwable);
                }
            }
        });
    }

}
