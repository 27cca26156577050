package com.DradaLio;

import android.graphics.Bitmap;

 /**
  * Shared assets as static fields; SlateScreen draws digits[n] for the digit character n, so all
  * ten slots must be filled.
  */
 public final class Images
{
    /* bitmap to hold background image */ 
    public static Bitmap background;
    
    /* sound played when the countdown has finished */
    public static com.DradaLio.framework.Sound clapSound;
    
    /* bitmap array for digits used to display the timecode readout */
    public static Bitmap[] digits = new Bitmap[10];
    
    /* bitmap for overlay displayed when time has elapsed and slate exits */
    public static Bitmap overlay;
    
    /* bitmap to hold the graphic used seperate the timecodes */
    public static Bitmap separator;
}
