/*
 * Gives the loaders one helper that fixes the threads of a request stream.
 */
package com.live.shuoqiudi.http;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Base of the API loaders: a request runs on the io threads and its answer is delivered on the main thread.
 */
public class ObjectLoader {

    /**
     * subscribeOn runs the request on an io thread, and observeOn moves each result and error to
     * the main thread, so subscribers may touch views.
     */
    protected static <T> Observable<T> observe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
