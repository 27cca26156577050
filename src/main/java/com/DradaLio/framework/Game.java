package com.DradaLio.framework;

/**
 * Contract for the host that drives Screens; times are reported as long, the timecode frame rate
 * and the countdown delay as float.
 */
public interface Game {

	public Graphics getGraphics();

	public void logShot(String timecode);
	
	public void setClapPending(boolean pending);
	
	public Screen getCurrentScreen();

	public boolean isClapped();

	public boolean isMos();

	public boolean isClapPending();

	public boolean isCountingDown();
	
	public boolean isCurrentTimeMode();
	
	public float getTimecodeFps();

	public long getStartTime();

	public long getOffsetTime();

	public long getUserTime();

	public void stopCountdown();
	
	public boolean isTcRun();
	
	public float getDelay();

	
	
}
