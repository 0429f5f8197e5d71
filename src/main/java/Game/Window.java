/*
 * Opens a fixed 640 by 640 pixel, non-resizable window at screen position 300,100 with one panel
 * in its centre, and hands out that panel's Graphics so drawing lands on the panel.
 */
package Game;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class Window extends JFrame
{
	private int windowWidth = 640;
	private int windowHeight = 640;
	public Insets insets;
	private JPanel canvas;

	public Window()
	{
		setTitle("BallsDeep 0.5.1");
		setSize(windowWidth, windowHeight);
		setLocation(300, 100);
		insets = getInsets();
		setResizable(false);
		// Closing the window ends the whole JVM, not only the frame.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

// Setzt einen Panel, auf den man malen kann
		canvas = new JPanel();
		add(canvas, BorderLayout.CENTER);
		setVisible(true);
	}

//Gibt den Screen zurück
	public Graphics getCanvasGraphics()
	{
		return canvas.getGraphics();
	}

}
