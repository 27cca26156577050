/*
 * Drawing contract whose line and rectangle calls take only horizontal positions and widths.
 */
package com.DradaLio.framework;

import android.graphics.Bitmap;

public interface Graphics {
	
	public void drawLine(int x1, int x2);
	
	public void drawRect(int x, int width, int color);
	
	public void drawBitmap(Bitmap bitmap,int x, int y);

}
