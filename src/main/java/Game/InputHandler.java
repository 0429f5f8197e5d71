package Game;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listens to the window's keyboard; a key counts as down from its press until its release.
 */
public class InputHandler implements KeyListener
{
// Tasten, die gerade gedrückt sind (das Fenster schreibt, die Spielschleife liest)
	private Set<Integer> keysDown = ConcurrentHashMap.newKeySet();

	public InputHandler(Window frame)
	{
		frame.addKeyListener(this);
	}

	public boolean isKeyDown(int keyCode)
	{
		return keysDown.contains(keyCode);
	}

	@Override
	public void keyPressed(KeyEvent e)
	{
		keysDown.add(e.getKeyCode());
	}

	@Override
	public void keyReleased(KeyEvent e)
	{
		keysDown.remove(e.getKeyCode());
	}

	@Override
	public void keyTyped(KeyEvent e)
	{
	}
}
