/*
 * Draws onto a Bitmap through a Canvas built on it at construction, so every call changes that
 * bitmap. A single Paint is reused, and each line or rectangle call sets its color first. Lines
 * and rectangles take only horizontal positions, while their vertical extent is fixed inside the
 * methods. Bitmaps are drawn at the given x and y with no paint.
 */
package com.DradaLio.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.DradaLio.framework.Graphics;

public final class AndroidGraphics implements Graphics {

	private AssetManager assets;
	private Bitmap bitmap;
	private Canvas canvas;
	private Paint paint;
	private Rect bounds = new Rect();
	private Rect scratchBounds = new Rect();


	public AndroidGraphics(AssetManager assets, Bitmap bitmap) {
		this.assets = assets;
		this.bitmap = bitmap;
		this.canvas = new Canvas(bitmap);
		this.paint = new Paint();
	}

	@Override
	public final void drawLine(int x1, int x2) {
		paint.setColor(Color.WHITE);
		canvas.drawLine(x1, 4, x2, 44, paint);
	}

	@Override
	public final void drawRect(int x, int width, int color) {
		paint.setColor(color);
		// x=10, width=5 gives a rectangle from 10 to 14, between heights 8 and 43.
		canvas.drawRect(x, 8, x+width-1, 43, paint);
	}

	@Override
	public final void drawBitmap(Bitmap bmp, int x, int y) {
		canvas.drawBitmap(bmp, x, y, null);
	} 
}
