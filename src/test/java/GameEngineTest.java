import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the MIDlet in MicroEmulator and presses the game screen's keys, one feature a test. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameEngineTest {

	@BeforeClass
	public static void startMIDlet() throws Exception {
		// The system class loader makes the MIDlet use the same loaded classes as this test, so
		// the cMIDlet statics read here are the ones the MIDlet set.
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "cMIDlet" });
		// Waits at most 100 times 50 ms, which is 5 s, and does not fail on timeout; test1 then
		// catches a screen that never showed.
		for (int i = 0; i < 100 && !cMIDlet.game.isShown(); i++) {
			Thread.sleep(50);
		}
	}

	private static void press(int key) {
		cMIDlet.game.keyPressed(key);
	}

	private static boolean playing(int track) {
		return cMIDlet.game.soundPlayer.isPlaying(track);
	}

	@Test
	public void test1StartShowsGameScreen() {
		assertSame(cMIDlet.game, Display.getDisplay(cMIDlet.instance).getCurrent());
	}

	@Test
	public void test2MusicLoopsUntilKey4() throws Exception {
		press(Canvas.KEY_NUM1);
		// Sleeping past the end of the tune shows that it looped rather than ended.
		Thread.sleep(2000); // the tune lasts 1.5 s
		assertTrue(playing(0));
		press(Canvas.KEY_NUM4);
		assertFalse(playing(0));
	}

	@Test
	public void test3SoundEffectEndsPlaysAgainAndChanges() throws Exception {
		for (int i = 0; i < 2; i++) {
			press(Canvas.KEY_NUM2);
			assertTrue(playing(1));
			Thread.sleep(1500); // the effect lasts 0.2 s
			assertFalse(playing(1));
		}
		Player first = cMIDlet.game.soundPlayer.soundPlayer;
		// Giving track 1 another sound name makes the player on track 1 be replaced.
		cMIDlet.game.soundPlayer.playSound("alert", false, 2, 1, ".wav");
		assertEquals(Player.CLOSED, first.getState()); // the other sound is loaded in its place
		assertTrue(playing(1));
	}

	@Test
	public void test4AlertPlays() {
		press(Canvas.KEY_NUM3);
		assertTrue(playing(2));
	}

	@Test
	public void test5SoundOffStartsNothing() {
		press(Canvas.KEY_NUM0);
		press(Canvas.KEY_NUM1);
		assertFalse(playing(0));
		press(Canvas.KEY_NUM0);
		press(Canvas.KEY_NUM1);
		assertTrue(playing(0));
		press(Canvas.KEY_NUM4);
	}

	@Test
	public void test6RecordStopPlay() throws Exception {
		press(Canvas.KEY_NUM5);
		Thread.sleep(1000);
		assertEquals(1, GameEngine.recordingState);
		press(Canvas.KEY_NUM6);
		Field buffer = AudioRecorder.class.getDeclaredField("recordBuffer");
		buffer.setAccessible(true);
		byte[] wav = ((ByteArrayOutputStream) buffer.get(cMIDlet.game.audioRecorder)).toByteArray();
		AudioFileFormat format = AudioSystem.getAudioFileFormat(new ByteArrayInputStream(wav));
		// The capture stub gathers 1600 bytes (800 frames) every 100 ms, so about 1 s gives about
		// 8000 frames at 8000 Hz, which is 1.0 s; the 0.3 s tolerance allows for thread timing.
		assertEquals(1.0, format.getFrameLength() / format.getFormat().getFrameRate(), 0.3);
		press(Canvas.KEY_NUM7);
		assertEquals(Player.STARTED, cMIDlet.game.audioRecorder.player.getState());
	}

	@Test
	public void test6PlayBeforeAnyRecordingIsCaught() {
		AudioRecorder recorder = new AudioRecorder();
		recorder.playRecording();
		assertNull(recorder.player);
	}

	@Test
	public void test7ExitStopsTracksAndDestroys() {
		press(Canvas.KEY_NUM1);
		press(Canvas.KEY_NUM3);
		cMIDlet.game.commandAction(null, null);
		for (int track = 0; track < 3; track++) {
			assertFalse(playing(track));
		}
		assertNotSame(cMIDlet.instance, MIDletBridge.getCurrentMIDlet());
	}
}
