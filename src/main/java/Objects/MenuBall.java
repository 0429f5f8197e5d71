package Objects;

import Game.InputHandler;

import java.awt.Graphics;
import java.awt.Image;

public class MenuBall extends Ball
{

	private int dirX = 1;
	private int dirY = 1;

	public MenuBall(Image[] ballImages)
	{
		// Starts anywhere from 0 to 639 on each axis, with a speed of 1 to 3 pixels per update.
		super(ballImages, (int) (Math.random() * 640), (int) (Math.random() * 640));
		speed = ((int) (Math.random() * 3)) + 1;

		double randomDir = Math.random(); // Zufällige Bewegungsrichtung der Kugel

		if (randomDir <= 0.3)
		{
			dirX = -1;
			dirY = -1;
		}
		if (randomDir > 0.3 && randomDir <= 0.6)
		{
			dirX = -1;
			dirY = 1;
		}
		if (randomDir > 0.6)
		{
			dirX = 1;
			dirY = -1;
		}
	}

	@Override
	public void update(InputHandler input)
	{
// wenn der Ball weit genug über einen Rand hinaus ist, kehrt er seine Richtung um.
		if (posX >= 700)
		{
			// Reverses only after passing 60 pixels beyond the right or bottom edge or 100 before
			// 0; the direction is set rather than negated, so repeated checks outside keep it
			// heading back.
			dirX = -1;
		}
		if (posX <= -100)
		{
			dirX = 1;
		}
		if (posY >= 700)
		{
			dirY = -1;
		}
		if (posY <= -100)
		{
			dirY = 1;
		}

		move((speed * dirX), (speed * dirY)); // Bewegung wird geregelt
	}

// zeichnet ball neu
	@Override
	public void render(Graphics g)
	{
		g.drawImage(img, posX, posY, null);
	}
}
