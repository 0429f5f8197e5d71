/*
 * Computer-controlled figure that starts near the bottom at x 448 and, while its action is UP or
 * DOWN, moves only vertically by its speed of 7 on each update while cycling through three images.
 * In GET and DEPLOY it stays still and shows the third image. The action is set from outside
 * through setAction, and move keeps the hotspot at the left edge and vertical middle of the image.
 */
package Objects;

import Game.InputHandler;

import java.awt.Graphics;
import java.awt.Image;

import javax.imageio.ImageIO;

//Wieder schön übersichtliche enum, der unsere COM-Actions enumerisiert.

public class COM extends GameplayObjects
{
	public enum ComAction
	{
		UP, DOWN, GET, DEPLOY
	}

	private ComAction action;
	private int animSpeed = 25;
	private int animFrame = 1;
	/**
	 * Static, so all COM instances share one animation clock, and one of them advancing a frame
	 * delays the others.
	 */
	private static long lastTime = System.currentTimeMillis();
	private long time = System.currentTimeMillis();
	private Image img2;
	private Image img3;
	
	public COM()
	{
// Laden der Grafiken für die Animation
		try
		{
			img = ImageIO.read(getClass().getClassLoader().getResource("com_static.png"));
			img2 = ImageIO.read(getClass().getClassLoader().getResource("com_static2.png"));
			img3 = ImageIO.read(getClass().getClassLoader().getResource("com_static3.png"));
		}
		catch (Exception e)
		{
			System.out.println("COM Grafik nicht gefunden!");
			System.exit(0);
		}
//Posittionierung des COM, Geschwindigkeit muss nicht erklärt werden.
		posX = 448;
		// Puts the image's bottom edge at y 615 whatever the image height.
		posY = 615 - img.getHeight(null);
		hotX = posX;
		hotY = posY + img.getHeight(null) / 2;
		speed = 7;
		// Starts moving downward from the first update on.
		action = ComAction.DOWN;
	}

	@Override
	public void update(InputHandler input)
	{
// Wir betrachten unser Objekt COM nach deren ComAction.
		switch (action)
		{
//Wenn die Action UP ist, dann..
			case UP:
				move(0, -speed);
				animate();
				break;
//Wenn die Action DOWN ist, dann..
			case DOWN:
				move(0, speed);
				animate();
				break;
		}

	}

	@Override
	public void render(Graphics g)
	{
		switch (action)
		{
			case UP:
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
				break;
			case DOWN:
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
				break;
			// GET and DEPLOY always show the third image, whatever animFrame holds.
			case GET:
			{
				g.drawImage(img3, posX, posY, null);
				break;
			}
			case DEPLOY:
			{
				g.drawImage(img3, posX, posY, null);
				break;
			}
		}
	}
//------------------------------Bewegung der COM-Object-----------------------------
	@Override
	public void move(int addX, int addY)
	{
		oldPosX = posX;
		oldPosY = posY;

		posX = posX + addX;
		posY = posY + addY;
		hotX = posX;
		hotY = posY + img.getHeight(null) / 2;
	}

//------------------------------Animation für COM-Object-----------------------------
	void animate()
	{
		time = System.currentTimeMillis();
		// With animSpeed 25 the frame advances only once more than 40 ms have passed, so at most
		// 25 frames per second, and it wraps from 3 back to 1.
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

	public void setAction(ComAction newAction)
	{
		action = newAction;

	}

	public ComAction getAction()
	{
		return action;
	}

}
