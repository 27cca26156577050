package com.DradaLio.framework;

/**
 * Subclasses supply update, present and resume; the constructor only stores the owning Game.
 */
public abstract class Screen{
	private Game game;

	public Screen(Game game){
		this.game = game;
	}

	public abstract void update();

	public abstract void present();

	public abstract void resume();
}
