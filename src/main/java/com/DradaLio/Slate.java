package com.DradaLio;

import com.DradaLio.framework.Screen;
import com.DradaLio.framework.impl.AndroidGame;

// Slate activity; supplies the slate screen to the game framework
public class Slate extends AndroidGame {
  
   @Override
   public final Screen getCurrentScreen() {
       // Builds a new SlateScreen on every call; no screen is kept here.
       return new SlateScreen(this);
   }
}
