/*
 * One coloured ball whose colour is drawn at random at construction, each of five colours with
 * equal chance, with its image picked from a five-entry array by that colour. Every positioning
 * method keeps the top-left position and the centre hotspot in step. Once hooked to the player or
 * the COM, the five-argument update pins the ball to that object's hotspot on each call.
 */
package Objects;

import Game.InputHandler;

import java.awt.Graphics;
import java.awt.Image;

public class Ball extends GameplayObjects
{

	private String type;
	private boolean playerHook = false;
	private boolean comHook = false;

	public Ball(Image[] ballImages, int startX, int startY)
	{

// Im folgenden großen if-Teil bestimmen wir die Art des Balls
		double random = Math.random(); // Zufallszahl

		// Math.random returns values in [0,1), so exactly one of the five bands below always sets
		// type.
		if (random <= 0.2)
		{
			type = "RED";
		}
		if (random > 0.2 && random <= 0.4)
		{
			type = "GREEN";
		}
		if (random > 0.4 && random <= 0.6)
		{
			type = "YELLOW";
		}
		if (random > 0.6 && random <= 0.8)
		{
			type = "BLUE";
		}
		if (random > 0.8 && random <= 1.0)
		{
			type = "PURPLE";
		}

		// The array holds the red, green, yellow, blue and purple images at indices 0 to 4; a null
		// array, or one too short for the chosen index, throws here, and the program prints a
		// message and exits.
		try
		{
			switch (type)
			{
				case "RED":
					img = ballImages[0];
					break;
				case "GREEN":
					img = ballImages[1];
					break;
				case "YELLOW":
					img = ballImages[2];
					break;
				case "BLUE":
					img = ballImages[3];
					break;
				case "PURPLE":
					img = ballImages[4];
					break;
			}
		}
		catch (Exception e)
		{
			System.out.println("Ballgrafik fehlerhaft!");
			e.printStackTrace();
			System.exit(0);
		}

		posX = startX;
		posY = startY;
		hotX = posX + img.getWidth(null) / 2;
		hotY = posY + img.getHeight(null) / 2;
	}

//----------------------------- Update ------------------------------

	public void update(InputHandler input, int playerHotX, int playerHotY, int comHotX, int comHotY)
	{
// Für den Player:
// Ist der Ball eingehakt, snapt er an die Stelle unter dem Spieler-Hotspot
		if (playerHook)
		{
			// Centres the ball on the hotspot, 2 pixels above it: for a 32 by 32 image and hotspot
			// (100,300), posX becomes 84, posY 282 and the ball's hotspot (100,298).
			posX = (playerHotX - img.getWidth(null) / 2);
			posY = playerHotY - 2 - img.getHeight(null) / 2;
			hotX = posX + img.getWidth(null) / 2;
			hotY = posY + img.getHeight(null) / 2;
		}

		// The COM hook is applied after the player hook, so if both are set the COM position wins.
		if (comHook)
		{
			posX = (comHotX - img.getWidth(null) / 2);
			posY = comHotY - 2 - img.getHeight(null) / 2;
			hotX = posX + img.getWidth(null) / 2;
			hotY = posY + img.getHeight(null) / 2;
		}
	}

	public void update(InputHandler input)
	{

	}

//----------------------------- Render ------------------------------

	public void render(Graphics g)
	{
		g.drawImage(img, posX, posY, null);
	}

//----------------------------- Move-Ball-Methode und HotSpot-Bewegung ------------------------------

	public void move(int addX, int addY)
	{
// Wir speichren unsere alte Position.
		oldPosX = posX;
		oldPosY = posY;

// Ersetzten des bisherigen Bildes durch ein neues, jedoch auf den veränderten Koordinaten
		posX = posX + addX;
		posY = posY + addY;

		hotX = posX + img.getWidth(null) / 2;
		hotY = posY + img.getHeight(null) / 2;
	}

	public void hookToPlayer()
	{
		playerHook = true;
	}

	public void hookToCom()
	{
		comHook = true;
	}

	public String getType()
	{
		return type;
	}

//----------------------------- Posittion rausgeben ------------------------------

	public int getPosX()
	{
		return posX;
	}

	public int getPosY()
	{
		return posY;
	}

	@Override
	public int getHotSpotY()
	{
		return hotY;
	}

	@Override
	public int getHotSpotX()
	{
		return hotX;
	}

}
