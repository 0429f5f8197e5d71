/*
 * Shows a single loading image: the constructor loads it and draws it straight into the Graphics
 * passed in, so it appears before any update cycle. update does nothing, so this screen has no
 * input or transition of its own.
 */
package Scenery;

import Game.InputHandler;

import java.awt.Graphics;

import javax.imageio.ImageIO;

public class Loading extends BlackBoard {
    
    ////////////////////Constructor////////////////////
     public Loading(Graphics g)
    {
        try {
            background = ImageIO.read(getClass().getClassLoader().getResource("loading.png"));
               }catch(Exception e){
            // Like the other screens, a missing image ends the process rather than showing a blank
            // screen.
            System.out.println("LadeGrafik fehlerhaft!! Das Spiel wurde gestoppt! Fehlercode: ");
            e.printStackTrace();
            System.exit(0);
        }
        render(g);
    }
    
    ////////////////////Methods////////////////////
    //Update Methoden
             @Override
     void changeGameState(){
     }

    @Override
    public void update(InputHandler input) {
    }
          
    //Render Methoden
    public void render(Graphics g)
    {
        g.drawImage(background, 0, 0, null);
    }
    
    }
