/*
 * Hands out process-wide thread pool wrappers that are created lazily, each under its own lock,
 * and then reused: a long pool, a short pool, named single-thread pools and one cached-style
 * message pool. A wrapper holds only sizes until getPool or execute first builds its executor.
 * Either call builds a fresh executor whenever the current one has been shut down, so new work can
 * follow stop or shutdown.
 */
package com.dalmerel.common.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {
	public static final String DEFAULT_SINGLE_POOL_NAME = "DEFAULT_SINGLE_POOL_NAME";
    private static ThreadPoolProxy longPool = null;
    private static Object longPoolLock = new Object();

    private static ThreadPoolProxy shortPool = null;
    private static Object shortPoolLock = new Object();

    /**
     * Maps pool names to single-thread proxies; it is read and written only under singlePoolLock,
     * since HashMap itself is not synchronized.
     */
    private static Map<String, ThreadPoolProxy> singlePools = new HashMap<String, ThreadPoolProxy>();
    private static Object singlePoolLock = new Object();

    public static ThreadPoolProxy getLongPool() {
        synchronized (longPoolLock) {
            if (longPool == null) {
                
				// Core size is 5 and the maximum is twice the processor count but at least 5: 8
				// processors give 16, and 2 processors give 5.
				longPool = new ThreadPoolProxy(5, Math.max(5, Runtime.getRuntime().availableProcessors() * 2));
            }


            return longPool;
        }
    }

    public static ThreadPoolProxy getShortPool() {
        synchronized (shortPoolLock) {
            if (shortPool == null) {
				shortPool = new ThreadPoolProxy(2,2);
            }
            return shortPool;
        }
    }

	/** 
	 * 用于获得默认的单线程pool */
	public static ThreadPoolProxy getSinglePool(){
		return getSinglePool(DEFAULT_SINGLE_POOL_NAME);
	}
	/** 
	 * 用于获得一个命名的单线程pool */
	public static ThreadPoolProxy getSinglePool(String poolName) {
		synchronized (singlePoolLock) {
			ThreadPoolProxy pool = singlePools.get(poolName);
			if (null == pool) {
				pool = new ThreadPoolProxy(1, 1);
				singlePools.put(poolName , pool);
			}
			return pool;
		}
    }
	
	/**
	 * Uses the singlePools map and lock under the key "OneToOne-msg", so getSinglePool with that
	 * name returns this same cached-style proxy.
	 */
	public static ThreadPoolProxy getMsgPoll(){
		synchronized (singlePoolLock) {
			ThreadPoolProxy pool = singlePools.get("OneToOne-msg");
			if (null == pool) {
				pool = new ThreadPoolProxy();
				singlePools.put("OneToOne-msg" , pool);
			}
			return pool;
		}
    }

	/**
	 * 线程池创建的复杂度
	 */
	public static class ThreadPoolProxy {
			private ThreadPoolExecutor executor;

			private boolean cached = false;
			private int corePoolSize;
			private int maxPoolSize;
			private long keepAliveTime;

			
			public ThreadPoolExecutor getPool(){
				if (null == executor || executor.isShutdown()) {
					if(!cached) {
						// Non-cached proxies keep idle threads for keepAliveTime milliseconds (5
						// ms from the two-size constructor) and queue work without bound.
						executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
					}else{
						// Cached proxies hand tasks straight to threads through a SynchronousQueue
						// and keep idle threads for 60 seconds.
						executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
					}
							
				}
				return executor;
			}
			
			private ThreadPoolProxy() {
				this.corePoolSize = 0;
				this.maxPoolSize = Integer.MAX_VALUE;
				this.keepAliveTime = 60;
				
				cached = true;
			}
			
			private ThreadPoolProxy(int corePoolSize, int maxPoolSize) {
				this.corePoolSize = corePoolSize;
				this.maxPoolSize = maxPoolSize;
				this.keepAliveTime = 5;
			}
			
			public synchronized void execute(Runnable runnable) {
				if(runnable == null) {
					return;
				}
				if(null == executor || executor.isShutdown()){
					// Rebuilt here with the millisecond, unbounded-queue settings whatever the
					// cached flag is; a null task was already ignored above.
					executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
				}
				executor.execute(runnable);
			}
			
			public synchronized void cancel(Runnable runnable) {
				// Passes while the executor is running or still terminating, and fails once it has
				// fully terminated; only queued tasks can be removed.
				if(executor != null && !(executor.isShutdown() && !executor.isTerminating())) {
					executor.getQueue().remove(runnable);
				}
			}
			
			public synchronized boolean contains(Runnable runnable) {
				if(executor != null && !(executor.isShutdown() && !executor.isTerminating())) {
					return executor.getQueue().contains(runnable);
				} else {
					return false;
				}
			}

            /**
             * Calls shutdownNow, which drains the queue and interrupts running threads; a later
             * execute builds a new executor.
             */
            public void stop() {
                if(executor != null && !(executor.isShutdown() && !executor.isTerminating())) {
                    executor.shutdownNow();

                }
            }

            public synchronized void shutdown() {
                if(executor != null && !(executor.isShutdown() && !executor.isTerminating())) {
                    executor.shutdownNow();
                }
            }
	}
}
