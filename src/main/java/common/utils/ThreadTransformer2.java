package common.utils;

import android.os.Handler;
import android.os.Looper;

import com.selravan.kids.networknew.NetworkClient;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the request on NetworkClient's pool and delivers its result on the main thread.
 */
public class ThreadTransformer2<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return upstream.subscribeOn(NetworkClient.scheduler)
                .observeOn(Schedulers.from(mainHandler::post));
    }
}
