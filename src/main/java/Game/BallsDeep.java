package Game;

import Scenery.Level;
import Scenery.Loading;
import Scenery.Menu;
import Scenery.Options;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Static entry point and main loop; every pass runs update, render, frame-rate limit and FPS count
 * in that order, and run blocks until endGame clears isRunning.
 */
public class BallsDeep
{

	private static Window frame;
	private static int fps = 60;
	private static int frameInLastSecond = 0;
	private static int framesInCurrentSecond = 0;
	private static int difficulty = 12;
	private static boolean isRunning = false;

	private static BufferedImage backBuffer;

	private static long time;
	private static long nextSecond = System.currentTimeMillis() + 1000;

	private static Menu menu;
	private static Options optionen;
	private static Level level;

	private static InputHandler input;

	public static GameState game;

//------------------ Enumeration für das Spiel ----------------

	public enum GameState
	{
		MENU, OPTIONS, LEVEL
	}

//------------------ main-Methode: Start des Programmes ----------------

	public static void main(String[] args)
	{
// Wir starten einfach die initilize-Methode, weil sich das Spiel selber startet und wir dafür eine Extra-Methode besitzen.
		initialize();
//Nach Abschluss der Runonde, also dem Schließen des Programmes, gehen wir in die normale System-exit-Methode.
		System.exit(0);
	}

//------------------ Initialisiert das Spiel ----------------

	public static void initialize()
	{
// Wir Instanzieren den "Display" und eine InuptZentrale für die Tastatur
		frame = new Window();
		input = new InputHandler(frame);

// Standard für 2D Spiele: BackBuffer
		backBuffer = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_RGB);

// Standard-State setzen (Menu anzeigen)
		changeState(GameState.MENU);
		// Set only after changeState has built the menu, so the first update already finds a
		// screen object for the current state.
		isRunning = true;

		System.out.println("Initialisierung abgeschlossen!");

		run();
	}

//------------------ Run-Methode ----------------

	public static void run()
	{
// Runonde läuft bis wir das Spiel beenden
		while (isRunning)
		{
			update(); // Darin wird alles Ablaufrelevante eingebunden
			render(); // Darin wird alles Grafische eingebunden
			limitFPS(); // Dafür da, dass die Prozessorgeschwindigkeit nicht wegläuft
			printFPS();
		}
	}

//------------------ Update-Methode ----------------

	public static void update()
	{

		// Start time of the frame; limitFPS subtracts it from the clock, so update must run before
		// limitFPS in each pass.
		time = System.currentTimeMillis();

// Geschaltet wird einfach nach dem aktuellen "State" des Spiels
		switch (game)
		{
			case MENU:
				menu.update(input);
				break;
			case OPTIONS:
				optionen.update(input);
				break;
			case LEVEL:
				level.update(input);
				break;
		}
	}

//------------------ Render-Methode ----------------

	public static void render()
	{
// Screen auf den wir zeichnen
		Graphics g = frame.getCanvasGraphics();
// Wir verzeihnen auf einen unsichtbaren Bildspeicher für einen flüssigeren Bildablauf.
		Graphics bbg = backBuffer.getGraphics();

// Wir setzen die Hintergrundfarbe und reglen die Größe mit fillRect.
		bbg.setColor(Color.WHITE);
		// Clears the 640 by 640 area that is copied to the canvas below; the back buffer has the
		// window's size, which is also 640 by 640.
		bbg.fillRect(frame.insets.left, frame.insets.top, 640, 640);

		switch (game)
		{
			case MENU:
				menu.render(bbg);
				break;
			case OPTIONS:
				optionen.render(bbg);
				break;
			case LEVEL:
				level.render(bbg);
				break;
		}
// Zeichnen eines Bildes von einem bestimmten Image Objekt
		g.drawImage(backBuffer, frame.insets.left, frame.insets.top, 640, 640, frame);
		bbg.dispose();
		g.dispose();
	}

//------------------ Limitiert die Frames pro Sekunde (FPS) ----------------

	public static void limitFPS()
	{
// verbleibende Zeit bis zum nächsten Frame berechnen und ggf. warten
		time = (1000 / fps) - (System.currentTimeMillis() - time);
		// At 60 fps the budget is 1000 / 60 = 16 ms in integer division; a frame that took 10 ms
		// sleeps 6 ms, and one taking 16 ms or more does not sleep.
		if (time > 0)
		{
			try
			{
				Thread.sleep(time);
			}
			catch (Exception e)
			{
			}
		}
	}

//------------------ Gibt die FPS aus ----------------

	public static void printFPS()
	{
		// aktuelle FPS wird jede Sekunde auf 0 gesetzt

		long currentTime = System.currentTimeMillis();
		// nextSecond advances by exactly 1000 instead of jumping to the current time, so the
		// counting windows stay one second apart; the finished window's count becomes
		// frameInLastSecond.
		if (currentTime > nextSecond)
		{
			nextSecond += 1000;
			frameInLastSecond = framesInCurrentSecond;
			framesInCurrentSecond = 0;
		}
		framesInCurrentSecond++;

		System.out.println("Aktuelle FPS: " + Long.toString(frameInLastSecond) + " Maximum FPS: " + Integer.toString(fps));
	}

//------------------ Wechselt zwischen den verschiedenen Game-States ----------------

	public static void changeState(GameState newState)
	{
		// Only the screen object of the new state is rebuilt, after a loading screen; the others
		// keep their last instance, and returning to a state always starts it fresh.
		game = newState;

		switch (game)
		{
			case MENU:
			{
				new Loading(frame.getGraphics());
				menu = new Menu();
				break;
			}
			case OPTIONS:
			{
				new Loading(frame.getGraphics());
				optionen = new Options();
				break;
			}
			case LEVEL:
			{
				new Loading(frame.getGraphics());
				// Level receives the difficulty current at this moment, so later changeDifficulty
				// calls take effect with the next level.
				level = new Level(difficulty);
				break;
			}
		}
	}

//------------------ Beendet das Spiel ----------------

	public static void endGame()
	{
		isRunning = false;
	}

	public static void changeDifficulty(int step)
	{
		// The result is clamped to 1..25, so 24 + 3 gives 25 and 2 - 5 gives 1.
		difficulty += step;
		if (difficulty > 25)
		{
			difficulty = 25;
		}
		if (difficulty < 1)
		{
			difficulty = 1;
		}
	}

	public static int getDifficulty()
	{
		return difficulty;
	}
}
