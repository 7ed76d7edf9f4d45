// Stand-in for the Adivery ad SDK's start-up helper: kind 10 counts the latch down, kind 11 waits.
package com.adivery.sdk;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public class l_2$a {

	public static void a(l_2$a helper, B0 result, CountDownLatch latch) {
		latch.countDown();
	}

	public static void a(CountDownLatch latch, ExecutorService executor, l_2$a helper) {
		try {
			latch.await();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		executor.shutdown();
	}
}
