/*
 * Runs tasks on one lazily created, process-wide cached thread pool.
 */
package com.calmeren.childfun.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private static ExecutorService executor;

    public static void execute(Runnable runnable) {
        if(executor == null) {
            // Created on first use; a cached pool starts threads on demand and reuses idle ones.
            executor = Executors.newCachedThreadPool();
        }

        executor.execute(runnable);
    }
}
