/*
 * Keeps two independent one-second counters. countFrame counts frames and logs the count each time
 * a second has passed, then starts a new window. getFps counts its own calls and returns the count
 * of the last completed window. It returns 100 until the first window ends.
 */
package com.DradaLio.framework;

import android.util.Log;

public final class FpsCounter {
    private long startTime = System.nanoTime();
    private int frames = 0;
    private int calls = 0;
    private long callStartTime = System.nanoTime();
    private int fps = 100;
    
    public final void countFrame() {    	
        frames++;        
        // The value 1000000000 nanoseconds is one second.
        if(System.nanoTime() - startTime >= 1000000000) {
            Log.d("FPSCounter", "fps: " + frames);        	
            frames = 0;
            startTime = System.nanoTime();
        }
    }
    
	public final int getFps() {
	
		calls++;
		if(System.nanoTime() - callStartTime >= 1000000000) {
            fps = calls;
            calls = 0;
            callStartTime = System.nanoTime();
        }
		
		return fps;
		
	}
}
