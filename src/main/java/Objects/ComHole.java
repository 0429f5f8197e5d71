/*
 * COM-side hole: the base hole shifted 128 pixels right to x 352, with slots 0 to 4 coloured
 * yellow, blue, purple, green and red.
 */
package Objects;

import java.awt.Color;

//Setzen des Lochs
public class ComHole extends Hole
{

	public ComHole(int pos)
	{
		super(pos);
		posX += 128;

		if (pos == 0)
		{
			type = "YELLOW";
			color = Color.YELLOW;
		}
		if (pos == 1)
		{
			type = "BLUE";
			color = Color.BLUE;
		}
		if (pos == 2)
		{
			type = "PURPLE";
			color = Color.MAGENTA;
		}
		if (pos == 3)
		{
			type = "GREEN";
			color = Color.GREEN;
		}
		if (pos == 4)
		{
			type = "RED";
			color = Color.RED;
		}
	}
}
