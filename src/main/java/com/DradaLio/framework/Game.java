package com.DradaLio.framework;

/**
 * Contract for the host that drives Screens; times are reported as long, deltaTime and speed as
 * float.
 */
public interface Game {

	public Graphics getGraphics();

	public void setTitle2(String title);
	
	public void setFullscreen(boolean isFs);
	
	public Screen getCurrentScreen();

	public boolean isRunning();

	public boolean isPaused();

	public boolean isFinished();

	public boolean isFocused();
	
	public boolean isSoundOn();
	
	public float getDeltaTime();

	public long getStartTime();

	public long getElapsedTime();

	public long getCurrentTime();

	public void exit();
	
	public boolean isReady();
	
	public float getSpeed();

	
	
}
