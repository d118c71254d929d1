/*
 * Retrofit call adapter factory that reuses the standard RxJava 3 factory, with calls subscribed
 * on the io scheduler, and wraps each adapter it gets from it. get asks the wrapped factory first,
 * so a return type that factory does not handle yields null and Retrofit moves on to other
 * factories; otherwise it records raw type flags and returns an FCallAdapter. At call time
 * FCallAdapter adapts through the wrapped adapter, then adds subscribeOn io and a fresh
 * RetryWhenXQ limited to three retries.
 */
package com.live.shuoqiudi.http;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class RxJavaCallAdapterFactoryXQ extends CallAdapter.Factory {


    private RxJava3CallAdapterFactory wrappedCallAdapterFactory;

    private RxJavaCallAdapterFactoryXQ()
    {
        // createWithScheduler makes the wrapped adapters subscribe on Schedulers.io, so network
        // work stays off the caller's thread.
        wrappedCallAdapterFactory=RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io());
    }

    /**
     * Only way to build the factory, since the constructor is private; it takes no scheduler
     * argument, because the io scheduler is fixed.
     */
    public static RxJavaCallAdapterFactoryXQ createWithScheduler()
    {
        return new RxJavaCallAdapterFactoryXQ();
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit)
    {
        CallAdapter wrappedCallAdapter= wrappedCallAdapterFactory.get(type, annotations, retrofit);
        // Null means the wrapped factory does not support this return type, which tells Retrofit
        // to try the next factory.
        if(wrappedCallAdapter==null)
        {
            return null;
        }
        Class rawType = getRawType(type);
        boolean isCompletable = rawType == Completable.class;
        boolean isFlowable = rawType == Flowable.class;
        boolean isSingle = rawType == Single.class;
        boolean isMaybe = rawType == Maybe.class;

        return new FCallAdapter(wrappedCallAdapter,isCompletable,isFlowable,isMaybe, isSingle);
    }


    private static class FCallAdapter<R> implements CallAdapter<R, Observable> {

        private final boolean isCompletable;
        private final boolean isFlowable;
        private final boolean isSingle;
        private final boolean isMaybe;
        private CallAdapter wrapped;

        FCallAdapter(CallAdapter wrapped, boolean isCompletable,boolean isFlowable, boolean isMaybe, boolean isSingle)
        {
           this.wrapped=wrapped;
           this.isCompletable=isCompletable;
           this.isFlowable=isFlowable;
           this.isMaybe=isMaybe;
           this.isSingle=isSingle;
        }


        @Override
        public Type responseType() {
            // The response body type comes straight from the wrapped adapter, so converters see
            // the same type the standard adapter would give them.
            return wrapped.responseType();
        }

        @Override
        public Observable<?> adapt(Call<R> call) {
            String retry= call.request().header("retryOnFailure");
            boolean retryOnFail=false;
            if(retry != null)
            {
                retryOnFail=Boolean.valueOf(retry);
            }
            // A new RetryWhenXQ on each adapt call keeps the retry count separate per call; the
            // wrapped result is cast to Observable and retried up to three times on IOException.
            Observable resp=((Observable<?>) wrapped.adapt(call)).subscribeOn(Schedulers.io()).retryWhen(new RetryWhenXQ(3));
            return resp;
        }
    }

}
