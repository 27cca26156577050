package com.DradaLio;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

/** Waits, ten seconds at most, for what a render thread or a background task does. */
final class Poll {

	static void until(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}
}
