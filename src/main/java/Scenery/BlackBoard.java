package Scenery;

import Game.InputHandler;

import java.awt.Image;

/**
 * Base of every screen: its background image and its update per frame.
 */
public abstract class BlackBoard {
    
    protected Image background;
    
    public abstract void update(InputHandler input);
    
    abstract void changeGameState();
    
    }
