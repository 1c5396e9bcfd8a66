/*
 * Runs a test screen that turns number keys into sound playback and audio recording calls, and
 * draws their status. startGame shows the canvas and starts a thread that repaints every 100 ms
 * for as long as the thread field is set. shutdown clears that field to end the loop, then stops
 * tracks 0 to 2 and the recorder. Each key calls SoundPlayer or AudioRecorder and then repaints at
 * once, without waiting for the loop.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class GameEngine extends Canvas implements Runnable, CommandListener {
	public static boolean soundEnabled = true;
	/** Set by AudioRecorder: 1 when capture started, 0 when it failed. */
	public static int recordingState;

	SoundPlayer soundPlayer = new SoundPlayer();
	AudioRecorder audioRecorder = new AudioRecorder();
	/** The repaint thread; null while the game does not run. */
	private Thread thread;

	public GameEngine() {
		addCommand(new Command("Exit", Command.EXIT, 1));
		setCommandListener(this);
	}

	public void startGame() {
		Display.getDisplay(cMIDlet.instance).setCurrent(this);
		// The check stops a second call from starting a second repaint loop; after shutdown the
		// field is null again, so the next call starts a fresh thread.
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	public void run() {
		// The loop sees the null that shutdown sets on its next check, at most about 100 ms later.
		while (thread != null) {
			repaint();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
	}

	public static void shutdown() {
		GameEngine game = cMIDlet.game;
		game.thread = null;
		// Tracks 0, 1 and 2 are the music, sound and alert tracks that paint reports.
		for (int track = 0; track < 3; track++) {
			game.soundPlayer.stopPlayer(track);
		}
		game.audioRecorder.stopRecording();
	}

	public void commandAction(Command c, Displayable d) {
		cMIDlet.instance.destroyApp(true);
	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case KEY_NUM1:
			soundPlayer.playSound("music", true, 1, 0, ".mid");
			break;
		case KEY_NUM2:
			soundPlayer.playSound("sound", false, 2, 1, ".wav");
			break;
		case KEY_NUM3:
			soundPlayer.playSound("alert", false, 2, 2, ".wav");
			break;
		case KEY_NUM4:
			soundPlayer.stopPlayer(0);
			break;
		case KEY_NUM5:
			audioRecorder.startRecording();
			break;
		case KEY_NUM6:
			audioRecorder.stopRecording();
			break;
		case KEY_NUM7:
			audioRecorder.playRecording();
			break;
		case KEY_NUM0:
			soundEnabled = !soundEnabled;
			break;
		}
		repaint();
	}

	protected void paint(Graphics g) {
		String[] lines = { "1 music 2 sound 3 alert", "4 stop music", "5 record 6 stop 7 play",
				"0 sound: " + (soundEnabled ? "on" : "off"), "recording: " + recordingState,
				"music: " + soundPlayer.isPlaying(0), "sound: " + soundPlayer.isPlaying(1),
				"alert: " + soundPlayer.isPlaying(2) };
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		for (int i = 0; i < lines.length; i++) {
			// Each line sits one font height below the last, so with a 12-pixel font the fourth
			// line (i = 3) is drawn at y = 2 + 36 = 38.
			g.drawString(lines[i], 2, 2 + i * g.getFont().getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	}
}
