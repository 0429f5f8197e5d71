package Objects;

import Game.InputHandler;

import java.awt.Graphics;
import java.awt.Image;

//Das generelle Abstract Bauteil unserer Objekte, die für jegliche weiteren Module nötig sind.
//Daher werden auch Methoden wie Update, Render, Move und mehr hier GENERELL definiert.
public abstract class GameplayObjects
{
//Bildvariable (Textur) meiner einzelnen Objekte
	protected Image img;
//Position in x und in Y (Richtung)
	protected int posX;
	protected int posY;

	/**
	 * Position before the last move, written by each move implementation.
	 */
	protected int oldPosX;
	protected int oldPosY;
//Wie schnell bewegt sich das Objekt
	protected int speed;
//Höhe und Breite gibt uns Auskunft über maximale Ausmaße
	protected int height;
	protected int width;
//HotSpot der Objekte für die Hitboxen
	protected int hotX;
	protected int hotY;
//Der Spielablauf kommt aus der Funktion Update, daher wird sie zuerst aufgelistet.
	abstract public void update(InputHandler input);
//Zeichnen der Objekte wird mit der Render-Methode gemacht.
	abstract public void render(Graphics g);
//Bewegung der Objekte
	abstract public void move(int addX, int addY);
//PosX und PosY geben uns die "Orte" an, an denen die Objekte sich momentan befinden.
	abstract public int getPosX();

	abstract public int getPosY();
//Die Rückgabe unserer HotSpots der Objekte.
	abstract public int getHotSpotX();

	abstract public int getHotSpotY();

}
