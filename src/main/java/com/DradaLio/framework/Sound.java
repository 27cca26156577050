/*
 * Contract for a sound that can be played through a single play method.
 */
package com.DradaLio.framework;

public interface Sound{

	public void play();
	
}
