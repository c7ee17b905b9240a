/*
 * Runs typed socket requests for one owner: each SocketRequest bundles the params, the result
 * class and a listener, and loadDataFromServer sends it through the application-wide NetworkClient
 * and passes the outcome to that listener. Every subscription is collected so that onStop can
 * cancel them all; once disposed, the CompositeDisposable disposes anything added later at once,
 * so requests started after onStop never reach their listeners.
 */
package com.selravan.kids.networknew;

import com.selravan.kids.component.MyApplication;

import common.utils.ThreadTransformer2;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class NetworkModel {

    public static class SocketRequest<T> {

        Object params;
        NetworkListener<T> listener;
        Class<T> clazz;

        public SocketRequest(Object params, NetworkListener<T> listener, Class<T> clazz) {
            this.params = params;
            this.listener = listener;
            this.clazz = clazz;
        }
    }

    public interface NetworkListener<T> {

        void onSuccess(T t);

        void onError(Throwable e);
    }

    private final NetworkClient networkClient;
    private final CompositeDisposable compositeDisposable;

    public NetworkModel() {

        // Shares the client held by MyApplication, which must already exist before any
        // NetworkModel is built.
        networkClient = MyApplication.getInstance().getNetworkClient();
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Disposal also stops NetworkClient from emitting, because its emitter checks isDisposed
     * before calling back.
     */
    public void onStop() {
        compositeDisposable.dispose();
    }


    public <T> void loadDataFromServer(final SocketRequest<T> request) {
        networkClient.socketRequest(request.clazz, request.params)
                .compose(new ThreadTransformer2<T>())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added as soon as subscription starts, so a request still in flight can
                        // be cancelled by onStop.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(T t) {
                        // At most one item arrives per request, since socketRequest emits once and
                        // then completes, which leaves onComplete with nothing to do.
                        request.listener.onSuccess(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        request.listener.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
