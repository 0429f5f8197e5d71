package Objects;

import Game.InputHandler;

import java.awt.Color;
import java.awt.Graphics;

import javax.imageio.ImageIO;

//Das Loch für Player und Com
public class Generator extends GameplayObjects
{
    //Bei dem Controller-Input "player" oder "com", wird eins unserer Lochobjekte neu erstellt.
    //Im folgenden werden PosX, PosY, HotX und HotY angegeben.
	public Generator(String comOrPlayer)
	{
		try
		{
			img = ImageIO.read(getClass().getClassLoader().getResource("hole.png"));
		}
		catch (Exception e)
		{
			System.out.println("Generatorgrafik nicht gefunden!");
			System.exit(0);
		}

		// Only "player" and "com" set a position; any other string leaves position and hotspot at
		// 0, and a null argument throws.
		if (comOrPlayer.equals("player"))
		{
			posY = 524;
			// Same column as the player's holes at x 224.
			posX = 224;
			hotX = posX + (img.getWidth(null) / 2);
			hotY = posY + (img.getHeight(null) / 2);
		}
		else if (comOrPlayer.equals("com"))
		{
			posY = 524;
			// Same column as the COM holes at x 352.
			posX = 352;
			hotX = posX + (img.getWidth(null) / 2);
			hotY = posY + (img.getHeight(null) / 2);
		}

	}

	public void update(InputHandler input)
	{

	}

	public void render(Graphics g)
	{
		g.setColor(Color.BLACK);
		g.drawImage(img, posX, posY, null);

	}

	public void move(int addX, int addY)
	{

	}

	public int getPosX()
	{
		return posX;
	}

	public int getPosY()
	{
		return posY;
	}

	public int getHotSpotY()
	{
		return hotY;
	}

	@Override
	public int getHotSpotX()
	{
		return 0;
	}
}
