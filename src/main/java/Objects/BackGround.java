package Objects;

import Game.InputHandler;

import java.awt.Graphics;
import java.awt.Image;

//Der Hintergrund!
public class BackGround extends GameplayObjects
{
//Übernahme des Hintergrundbildes in Image (img)
	public BackGround(Image newImg, int startX, int startY, int speed)
	{
		// speed is a positive step per update; update moves the image left by that many pixels.
		img = newImg;
		this.posX = startX;
		this.posY = startY;
		this.speed = speed;
	}
//Übernahme der Updatemethode
	public void update(InputHandler input)
	{
// Der Hintergrund wandert stetig nach links
		move(-speed, 0);

	}
//Render Methode (Zeichnet uns unseren Hintergrund)
	public void render(Graphics g)
	{
		g.drawImage(img, posX, posY, null);
	}
//Bewegung des Hintergrundes
	public void move(int addX, int addY)
	{
		posX = posX + addX;
//Setzt uns das Bild komplett links aus dem Fenster, setzen wir es an unserem rechten Rand wieder,
//sodass wir eine verdeckte Endlosschleife haben.
		if (posX <= -638)
		{
			// Jumps from -638 to 638, so each instance cycles through 1276 pixels; with <= the
			// jump happens on the first step that reaches or passes -638.
			posX = 638;
		}

	}
	@Override
	public int getPosX()
	{
		return 0;
	}
	@Override
	public int getPosY()
	{
		return 0;
	}
	@Override
	public int getHotSpotY()
	{
		return 0;
	}
	@Override
	public int getHotSpotX()
	{
		return 0;
	}
}
