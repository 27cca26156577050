/*
 * Contract that turns a file name into a playable Sound.
 */
package com.DradaLio.framework;

public interface SoundLoader{

	public Sound loadSound(String filename);
	
}
