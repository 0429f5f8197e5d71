package Objects;

import Game.InputHandler;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;

import javax.imageio.ImageIO;

/**
 * The player's piece on the left; it moves only vertically under arrow-key control.
 */
public class Player extends GameplayObjects
{

//Wir legen unsere Spielerveriablen fest.
	private Image img2;
	private Image img3;
	private boolean cooldown = false;
	private int animSpeed = 25;
	private int animFrame = 1;
//Dauer des Cooldowns
	private int cooldownSec = 20;
	/**
	 * Static, so all Player instances share one animation clock, separate from the COM's.
	 */
	private static long lastTime = System.currentTimeMillis();
	private long time = System.currentTimeMillis();

	public Player()
	{
// Übernahme des Images für das Objekt, welches eine Textur besitzen muss
		try
		{
			img = ImageIO.read(getClass().getClassLoader().getResource("player_static.png"));
			img2 = ImageIO.read(getClass().getClassLoader().getResource("player_static2.png"));
			img3 = ImageIO.read(getClass().getClassLoader().getResource("player_static3.png"));
		}
		catch (Exception e)
		{
			System.out.println("Spieler Grafik nicht gefunden!");
			System.exit(0);
		}

//Spielerposittion wird leicht auf dem Bildschirm gesetzt, sowie seine Geschwindigkeit und seine Hotspots.
		posX = 64;
		posY = 615 - img.getHeight(null);
		speed = 7;
		// The hotspot is the right edge at mid-height; Ball centres hooked balls on it.
		hotX = posX + img.getWidth(null);
		hotY = posY + (img.getHeight(null) / 2);
	}

	@Override
	public void update(InputHandler input)
	{
//Überprüfung ob Up- oder Down-Keys gedrückt werden,
//wenn wir uns im Intervall zwischen 0 und 620 befinden,
//da unser Fenster 640 groß ist und wir, unsere Gesamthöhe der Spieler-BilderHöhe abziehen

		if (input.isKeyDown(KeyEvent.VK_UP) && posY > 0)
		{
			// UP wins when both keys are held; the limit is checked before stepping, so with speed
			// 7 a posY of 3 goes to -4 and then stops.
			move(0, -speed);
			animate();
		}
		else if (input.isKeyDown(KeyEvent.VK_DOWN) && posY < (620 - img.getHeight(null)))
		{
			move(0, speed);
			animate();
		}
	}

//------------------------------Zeichnen der Player-Object-----------------------------
	@Override
	public void render(Graphics g)
	{
		// animFrame keeps its last value when no key is pressed, so the image stays on that frame.
		if (animFrame == 1)
		{
			g.drawImage(img, posX, posY, null);
		}
		else if (animFrame == 2)
		{
			g.drawImage(img2, posX, posY, null);
		}
		else if (animFrame == 3)
		{
			g.drawImage(img3, posX, posY, null);
		}
	}
//------------------------------Bewegung der Player-Object-----------------------------
// Verschiebung des Objektes
	@Override
	public void move(int addX, int addY)
	{
// Wir speichren unsere alte Position.
		oldPosX = posX;
		oldPosY = posY;

// Ersetzten des bisherigen Bildes durch ein neues, jedoch auf den veränderten Koordinaten
		posX = posX + addX;
		posY = posY + addY;
		hotX = posX + img.getWidth(null);
		hotY = posY + img.getHeight(null) / 2;
	}
//------------------------------Animation für Player-Object-----------------------------
	void animate()
	{
		time = System.currentTimeMillis();
		// Advances only after more than 1000 / 25 = 40 ms, at most once per call; frames cycle 1,
		// 2, 3.
		if ((time - lastTime) > (1000 / animSpeed))
		{
			animFrame++;
			lastTime = System.currentTimeMillis();
		}

		if (animFrame > 3)
		{
			animFrame = 1;
		}
	}
//Koordination der Positionen für Spielerobjekt
	@Override
	public int getPosX()
	{
		return posX;
	}

	@Override
	public int getPosY()
	{
		return posY;
	}
//Hotspot für Player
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
