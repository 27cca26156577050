package com.DradaLio.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * AndroidGame's render view. Each pass of its thread runs the screen's update and present, then
 * posts the frame buffer to the surface, scaled to fill it, whenever the surface exists.
 */
final class GameView extends SurfaceView implements Runnable {

	private AndroidGame game;
	private Bitmap frameBuffer;
	private SurfaceHolder holder;
	private Rect dstRect = new Rect();

	/** Started by AndroidGame.onResume and joined by its onPause. */
	Thread renderThread;
	volatile boolean running = false;
	volatile boolean paused = false;

	GameView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		this.holder = getHolder();
	}

	@Override
	public final void run() {
		while (running) {
			game.screen.update();
			game.screen.present();
			// lockCanvas gives null while no surface exists.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				canvas.getClipBounds(dstRect);
				canvas.drawBitmap(frameBuffer, null, dstRect, null);
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
