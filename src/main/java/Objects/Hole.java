/*
 * A fixed, unmoving hole in a column of five slots at x 224, whose colour type is set from its
 * slot index and can be redrawn at random by setType. Update and move do nothing.
 */
package Objects;

import Game.InputHandler;

import java.awt.Color;
import java.awt.Graphics;

import javax.imageio.ImageIO;

public class Hole extends GameplayObjects
{

	protected String type;
	protected Color color;

	public Hole(int pos)
	{
		// Only slots 0 to 4 set type and color; any other index leaves both null.
		if (pos == 0)
		{
			type = "RED";
			color = Color.RED;
		}
		if (pos == 1)
		{
			type = "GREEN";
			color = Color.GREEN;
		}
		if (pos == 2)
		{
			type = "YELLOW";
			color = Color.YELLOW;
		}
		if (pos == 3)
		{
			type = "BLUE";
			color = Color.BLUE;
		}
		if (pos == 4)
		{
			type = "PURPLE";
			color = Color.MAGENTA;
		}
// Grafik für die Löcher einfügen und Größe und Position festlegen
		try
		{
			img = ImageIO.read(getClass().getClassLoader().getResource("hole.png"));
		}
		catch (Exception e)
		{
			System.out.println("Loch Grafik nicht gefunden!");
			System.exit(0);
		}

		// Slots are 98 pixels apart: slot 0 sits at y 32 and slot 4 at y 424.
		posY = 98 * pos + 32;
		posX = 224;
		hotX = posX + (img.getWidth(null) / 2);
		hotY = posY + (img.getHeight(null) / 2);
	}

	@Override
	public void update(InputHandler input)
	{
	}

	@Override
	public void render(Graphics g)
	{
		g.drawImage(img, posX, posY, null);
		// Leaves the hole colour set on the Graphics, so whatever is drawn next with it uses that
		// colour.
		g.setColor(color);
	}

	@Override
	public void move(int addX, int addY)
	{
	}

	public String getType()
	{
		return type;
	}

	public void setType()
	{
		// Changes only type, so color keeps the colour from construction.
		double random = Math.random(); // Zufallszahl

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
}
