/*
 * Runs network tasks on a fixed pool of three threads; any further tasks wait in the pool's queue
 * until a thread is free.
 */
package com.welvevan.aohang193.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求所用的后台线程池
 */
public class AppExecutors {
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3);

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
