package com.example.networklibrary.network.schedulers;

import androidx.annotation.NonNull;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs requests on the io scheduler and delivers results on the main thread.
 */
public class SchedulerProvider implements BaseSchedulerProvider {

    private static SchedulerProvider instance;

    public static synchronized SchedulerProvider getInstance() {
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }

    @NonNull
    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @NonNull
    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @NonNull
    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Raw so that both forms the callers use compile: applySchedulers() on any stream and
     * <X>applySchedulers() on a Response<X> stream (the type argument is then ignored).
     */
    @NonNull
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ObservableTransformer applySchedulers() {
        return upstream -> upstream.subscribeOn(io()).observeOn(ui());
    }
}
