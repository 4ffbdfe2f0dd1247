/*
 * Lets callers obtain computation, IO and UI schedulers from an implementation, plus a transformer
 * that keeps the stream's element type T unchanged while applying them.
 */
package com.example.networklibrary.network.schedulers;

import androidx.annotation.NonNull;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    /**
     * Schedulers.io()：用来进行异步的IO等阻塞性的操作，是常用的操作，性能较好；

     Schedulers.computation()：内部也使用了线程池，线程数为CPU核数，更加合理的利用CPU。

     Schedulers.newThread：每次都新建一个线程来运行，一般优势体现不出来，因为创建线程也是耗时操作。
     */
    @NonNull
    Scheduler computation();

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler ui();

    @NonNull
    <T> ObservableTransformer<T, T> applySchedulers();
}
