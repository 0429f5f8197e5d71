/*
 * Each test runs BallsDeep.initialize on its own thread, waits until the game reports it is
 * running, and disposes the window afterwards. The tests read private state through the reflective
 * field helper. They type keys by handing synthetic KeyEvents straight to the window's listeners.
 * Tests that count frames stop the loop first, so each tick is exactly one update and one render
 * on the test thread. Waits of 600 ms and 250 ms let the game's own timers expire between key
 * presses.
 */
package Game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Objects.Ball;
import Objects.COM;
import Objects.ComHole;
import Objects.GameplayObjects;
import Objects.Hole;
import Objects.MenuBall;
import Objects.Player;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Plays the game as main starts it: initialize() opens the window and runs the frame loop, and
 * keys reach the game through the window's key listener. Tests that count frames stop the loop
 * and then call update and render themselves, as one pass of the loop does.
 */
class BallsDeepTest
{
	/**
	 * The thread running initialize, which returns only after the frame loop ends; stopLoop joins
	 * it.
	 */
	private Thread loop;

	@BeforeEach
	void startGame() throws Exception
	{
		loop = new Thread(BallsDeep::initialize);
		loop.start();
		// Polls the private isRunning flag at most 100 times, 50 ms apart, so it gives up after
		// about 5 seconds and leaves the assertion below to report the failure.
		for (int i = 0; i < 100 && !(boolean) field(BallsDeep.class, "isRunning"); i++)
		{
			Thread.sleep(50);
		}
		assertSame(BallsDeep.GameState.MENU, BallsDeep.game);
	}

	@AfterEach
	void closeWindow() throws Exception
	{
		// The loop is ended before the window it draws into is disposed.
		stopLoop();
		((Window) field(BallsDeep.class, "frame")).dispose();
	}

	@Test
	void startShowsTheMenuInTheWindowAndPrintsFpsUntilEndGame() throws Exception
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes every FPS line reach the buffer without waiting for a flush.
		System.setOut(new PrintStream(printed, true));
		try
		{
			Thread.sleep(300);
		}
		finally
		{
			// Restored in finally so output goes back to the console even if the sleep is
			// interrupted.
			System.setOut(stdout);
		}
		Window window = field(BallsDeep.class, "frame");
		assertTrue(window.isShowing());
		assertEquals(640, window.getWidth());
		assertEquals(640, window.getHeight());
		assertTrue(printed.toString().contains("Aktuelle FPS: "));
		BallsDeep.endGame();
		loop.join(2000);
		assertFalse(loop.isAlive());

		// Jeder Bildschirm schließt die Bilddateien, die er beim Aufbau liest.
		com.sun.management.UnixOperatingSystemMXBean system =
				(com.sun.management.UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
		// Baseline for the descriptor check; the cast requires a JVM on a Unix-like system whose
		// bean has this type.
		long open = system.getOpenFileDescriptorCount();
		for (int i = 0; i < 5; i++)
		{
			for (BallsDeep.GameState state : BallsDeep.GameState.values())
			{
				BallsDeep.changeState(state);
			}
		}
		// Five rounds through every state make 5 × N screen changes, yet fewer than 10 new
		// descriptors may stay open.
		assertTrue(system.getOpenFileDescriptorCount() - open < 10);
	}

	@Test
	void enterOnBeendenEndsTheFrameLoop() throws Exception
	{
		Thread.sleep(600);
		// The menu starts on option 1; UP wraps it to option 3, and ENTER there must stop the
		// running loop.
		hold(KeyEvent.VK_UP, 100);
		hold(KeyEvent.VK_ENTER, 100);
		loop.join(2000);
		assertFalse(loop.isAlive());
	}

	@Test
	void menuIgnoresEarlyKeysThenArrowsWrapAndEnterOpensTheChosenScreen() throws Exception
	{
		stopLoop();
		Object menu = field(BallsDeep.class, "menu");
		Field img = GameplayObjects.class.getDeclaredField("img");
		img.setAccessible(true);
		// img is declared on GameplayObjects, so it is looked up there rather than on the runtime
		// subclass.
		assertSame(field(menu, "menuBack2"), img.get(field(menu, "back2")));
		Set<String> directions = new HashSet<>();
		for (int i = 0; i < 300; i++)
		{
			MenuBall ball = new MenuBall(field(menu, "ballImages"));
			directions.add(field(ball, "dirX") + "," + field(ball, "dirY"));
		}
		// Over 300 new balls exactly three distinct (dirX, dirY) pairs must appear.
		assertEquals(3, directions.size());
		press(KeyEvent.VK_DOWN, 1);
		// This DOWN comes within the first 600 ms, so it is ignored and the option stays 1.
		assertEquals(1, (int) field(field(BallsDeep.class, "menu"), "menuOption"));
		Thread.sleep(600);
		tick(1);
		press(KeyEvent.VK_UP, 1);
		// UP from option 1 wraps to 3; the next DOWN wraps back to 1, DOWN again gives 2, and
		// ENTER there opens OPTIONS.
		assertEquals(3, (int) field(field(BallsDeep.class, "menu"), "menuOption"));
		press(KeyEvent.VK_DOWN, 1);
		assertEquals(1, (int) field(field(BallsDeep.class, "menu"), "menuOption"));
		press(KeyEvent.VK_DOWN, 1);
		press(KeyEvent.VK_ENTER, 1);
		assertSame(BallsDeep.GameState.OPTIONS, BallsDeep.game);
		BallsDeep.changeState(BallsDeep.GameState.MENU);
		openLevel();
	}

	@Test
	void optionsStepTheDifficultyOncePer200msWithinLimitsAndTheNextLevelUsesIt() throws Exception
	{
		stopLoop();
		BallsDeep.changeState(BallsDeep.GameState.OPTIONS);
		// changeDifficulty takes a delta, so adding 12 minus the current value sets it to exactly
		// 12.
		BallsDeep.changeDifficulty(12 - BallsDeep.getDifficulty());
		Thread.sleep(250);
		press(KeyEvent.VK_DOWN, 3);
		// Three frames of DOWN after the 250 ms wait step only once, 12 → 11, because a step is
		// allowed once per 200 ms.
		assertEquals(11, BallsDeep.getDifficulty());
		Thread.sleep(250);
		press(KeyEvent.VK_UP, 3);
		Thread.sleep(250);
		press(KeyEvent.VK_UP, 1);
		assertEquals(13, BallsDeep.getDifficulty());
		BallsDeep.changeDifficulty(30);
		// Clamped to 1..25: +30 from 13 gives 25, and −30 gives 1.
		assertEquals(25, BallsDeep.getDifficulty());
		BallsDeep.changeDifficulty(-30);
		assertEquals(1, BallsDeep.getDifficulty());
		press(KeyEvent.VK_ESCAPE, 1);
		assertSame(BallsDeep.GameState.MENU, BallsDeep.game);
		assertEquals(1, (int) field(openLevel(), "difficulty"));
	}

	@Test
	void playerTakesTheBallAtItsGeneratorAndScoresOnlyInTheHoleOfItsColour() throws Exception
	{
		stopLoop();
		Object level = openLevel();
		Player player = field(level, "player");
		Hole[] holes = field(level, "holes");
		List<Ball> balls = field(level, "playerBalls");
		GameplayObjects generator = field(level, "generator");
		Ball ball = balls.get(0);
		int right = holeOf(holes, ball.getType());
		// Any hole index other than the matching one will do; 4 is used unless it matches, then 3.
		int wrong = right == 4 ? 3 : 4;

		// Ohne Ball bringt SPACE am passenden Loch nichts.
		moveTo(player, holes[right].getHotSpotY());
		press(KeyEvent.VK_SPACE, 1);
		assertEquals(0, (int) field(level, "playerScore"));
		moveTo(player, generator.getHotSpotY());
		press(KeyEvent.VK_SPACE, 1);
		moveTo(player, holes[wrong].getHotSpotY());
		// The carried ball's hot spot sits 2 px above the player's.
		assertEquals(player.getHotSpotY() - 2, ball.getHotSpotY());

		// Falsches Loch: ab dem Druck 100 Updates eingefroren, nur ein Punkt Abzug.
		keyDown(KeyEvent.VK_SPACE);
		tick(2);
		keyUp(KeyEvent.VK_SPACE);
		// The freeze counts from the press: 2 held frames plus 98 more make 100 updates without
		// motion despite UP. The penalty is taken once, giving −1, and update 101 moves again.
		int frozenY = player.getPosY();
		keyDown(KeyEvent.VK_UP);
		tick(98);
		assertEquals(frozenY, player.getPosY());
		assertEquals(-1, (int) field(level, "playerScore"));
		tick(1);
		assertTrue(player.getPosY() < frozenY);
		keyUp(KeyEvent.VK_UP);

		moveTo(player, holes[right].getHotSpotY());
		press(KeyEvent.VK_SPACE, 1);
		assertEquals(0, (int) field(level, "playerScore"));
		assertEquals(1, balls.size());
		Ball next = balls.get(0);
		// Scoring at the matching hole brings −1 back to 0 and leaves one new ball at the
		// generator's Y.
		assertEquals(generator.getPosY(), next.getPosY());

		keyDown(KeyEvent.VK_UP);
		tick(100);
		keyUp(KeyEvent.VK_UP);
		assertEquals(generator.getPosY(), next.getPosY());
		// The uncarried ball stays put, and the player stops at the top edge, at most 6 px above
		// 0.
		assertTrue(player.getPosY() <= 0 && player.getPosY() > -7);
		keyDown(KeyEvent.VK_DOWN);
		tick(100);
		// Treating the player as 96 px tall, its bottom edge stays inside the 640 px window.
		assertTrue(player.getPosY() + 96 <= 640 && player.getPosY() > 500);
	}

	@Test
	void computerFetchesItsBallFreezesAtEachWrongHoleAndScoresAtItsColour() throws Exception
	{
		stopLoop();
		Object level = openLevel();
		COM com = field(level, "com");
		ComHole[] holes = field(level, "comHoles");
		List<Ball> balls = field(level, "comBalls");
		int generatorY = ((GameplayObjects) field(level, "generatorCom")).getHotSpotY();
		// Expected length of each stop, for example 100 − 3 × 1 = 97 updates at difficulty 1.
		int freeze = 100 - 3 * (int) field(level, "difficulty");
		for (int round = 1; round <= 2; round++)
		{
			// Nach einem Treffer liegt der neue Ball erst ein Update später bereit.
			tick(round - 1);
			Ball ball = balls.get(0);
			int right = holeOf(holes, ball.getType());
			int y = com.getHotSpotY();
			int lowest = y;
			int still = 0;
			List<Integer> freezes = new ArrayList<>();
			// Runs until the score reaches this round, capped at 1000 frames.
			for (int i = 0; i < 1000 && (int) field(level, "comScore") < round; i++)
			{
				tick(1);
				if (com.getHotSpotY() == y)
				{
					still++;
				}
				else
				{
					// Ein Stillstand auf dem Weg nach oben zählt vom Ankunfts-Update an.
					if (still > 0 && com.getAction() == COM.ComAction.UP)
					{
						// still counts only frames after arrival, so the arrival frame adds one.
						freezes.add(still + 1);
					}
					still = 0;
				}
				y = com.getHotSpotY();
				// Screen Y grows downward, so the maximum is the lowest point reached, which must
				// be at or below the generator.
				lowest = Math.max(lowest, y);
			}
			assertEquals(round, (int) field(level, "comScore"));
			assertTrue(lowest >= generatorY);
			assertEquals(com.getHotSpotY() - 2, ball.getHotSpotY());
			assertTrue(Math.abs(com.getHotSpotY() - holes[right].getHotSpotY()) <= 3);
			// Moving up, the computer stops once at each wrong hole above its own. With right = 2
			// that is two stops, e.g. [97, 97].
			assertEquals(Collections.nCopies(4 - right, freeze), freezes);
		}
	}

	@Test
	void matchEndsAfterTenSecondsWonOnATieLostBehindThenMenuAndEscapeLeaves() throws Exception
	{
		stopLoop();
		openLevel();
		press(KeyEvent.VK_ESCAPE, 1);
		assertSame(BallsDeep.GameState.MENU, BallsDeep.game);

		Object level = openLevel();
		List<Integer> shown = new ArrayList<>();
		while (BallsDeep.game == BallsDeep.GameState.LEVEL && shown.size() < 20)
		{
			Thread.sleep(1010);
			tick(1);
			shown.add(field(level, "timer"));
			if (shown.size() == 10)
			{
				assertEquals("WON", field(level, "state").toString());
			}
		}
		// The timer counts 10 s down, and with no scores the tenth sample shows WON on the 0:0
		// tie. A 5 s count then runs to 0, returning to MENU after 15 samples; 20 is only a cap.
		assertEquals(List.of(9, 8, 7, 6, 5, 4, 3, 2, 1, 5, 4, 3, 2, 1, 0), shown);
		assertSame(BallsDeep.GameState.MENU, BallsDeep.game);

		level = openLevel();
		// The computer scores during 1000 frames while the player does not, so the match ends
		// behind.
		tick(1000);
		assertTrue((int) field(level, "comScore") > 0);
		// Ticks every 200 ms, for at most about 20 s, until the state leaves PLAY.
		for (int i = 0; i < 100 && field(level, "state").toString().equals("PLAY"); i++)
		{
			Thread.sleep(200);
			tick(1);
		}
		assertEquals("LOST", field(level, "state").toString());
	}

//------------------ Hilfsmethoden ----------------

	private void stopLoop() throws Exception
	{
		BallsDeep.endGame();
		loop.join(5000);
	}

	private static Object openLevel() throws Exception
	{
		// The menu ignores keys for its first 600 ms; ENTER on the default option opens the level.
		Thread.sleep(600);
		press(KeyEvent.VK_ENTER, 1);
		assertSame(BallsDeep.GameState.LEVEL, BallsDeep.game);
		return field(BallsDeep.class, "level");
	}

	private static int holeOf(Hole[] holes, String type)
	{
		int i = 0;
		// Linear search; if no hole has the type, the index runs past the end and the test fails
		// with ArrayIndexOutOfBoundsException.
		while (!holes[i].getType().equals(type))
		{
			i++;
		}
		return i;
	}

	private static void moveTo(GameplayObjects robot, int hotSpotY) throws Exception
	{
		// A target with a larger Y lies lower on screen, so DOWN is held.
		int key = robot.getHotSpotY() > hotSpotY ? KeyEvent.VK_UP : KeyEvent.VK_DOWN;
		keyDown(key);
		// Stops within 10 px of the target or after 100 frames, whichever comes first.
		for (int i = 0; i < 100 && Math.abs(robot.getHotSpotY() - hotSpotY) > 10; i++)
		{
			tick(1);
		}
		keyUp(key);
		assertTrue(Math.abs(robot.getHotSpotY() - hotSpotY) <= 10);
	}

	/** Holds a key for the given number of frames, then releases it and runs one frame more. */
	private static void press(int key, int frames) throws Exception
	{
		keyDown(key);
		tick(frames);
		keyUp(key);
		// The extra frame lets the game process the release.
		tick(1);
	}

	/** Holds a key while the running frame loop goes on. */
	private static void hold(int key, long millis) throws Exception
	{
		keyDown(key);
		Thread.sleep(millis);
		keyUp(key);
	}

	private static void tick(int frames)
	{
		for (int i = 0; i < frames; i++)
		{
			// Same order as one pass of the frame loop: update, then render.
			BallsDeep.update();
			BallsDeep.render();
		}
	}

	private static void keyDown(int key) throws Exception
	{
		send(KeyEvent.KEY_PRESSED, key);
	}

	private static void keyUp(int key) throws Exception
	{
		send(KeyEvent.KEY_RELEASED, key);
	}

	private static void send(int id, int key) throws Exception
	{
		Window window = field(BallsDeep.class, "frame");
		KeyEvent event = new KeyEvent(window, id, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED);
		// Calling the listeners directly skips the AWT event queue and focus, so the key state
		// changes before this method returns.
		for (KeyListener listener : window.getKeyListeners())
		{
			if (id == KeyEvent.KEY_PRESSED)
			{
				listener.keyPressed(event);
			}
			else
			{
				listener.keyReleased(event);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws Exception
	{
		// A Class owner means a static field, read with a null receiver. getDeclaredField sees
		// only fields declared on that exact class, not inherited ones.
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner instanceof Class ? null : owner);
	}
}
