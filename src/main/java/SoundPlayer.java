/*
 * Plays bundled audio resources on three independent slots chosen by track: 0 for music, 1 for
 * sound effects and 2 for alerts. playSound checks GameEngine.soundEnabled and calls
 * startPlayback. startPlayback releases the slot through stopPlayer, rebuilds it with loadPlayer
 * from a classpath resource, then prefetches and starts it. currentSound and playFailed are
 * static, so every instance and every track shares them.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class SoundPlayer {

	Player musicPlayer;
	Player soundPlayer;
	Player alertPlayer;


	/**
	 * Indexed by the mimeType argument: 0 selects MPEG, 1 MIDI and 2 WAV. Any other index throws
	 * inside the try blocks, where it is caught.
	 */
	public static String[] mimeTypes = { "audio/mpeg", "audio/midi", "audio/x-wav" };
	static String currentSound = "";

	/**
	 * Set when starting a player throws; nothing here clears it again.
	 */
	static boolean playFailed;

	public void playSound(String songName, boolean isLoop, int mimeType,
			int track, String extension) {
		if (GameEngine.soundEnabled) {
			startPlayback(songName, isLoop, mimeType, track, extension);
		}
		System.out.println("Nghe một âm thanh");
	}

	/**
	 * An occupied slot is left as it is, so a different song loads only after that track has been
	 * stopped.
	 */
	public void loadPlayer(String songName, boolean isLoop, int mimeType,
			int track, String extension) {
		try {
			if (track == 0) { // MUSIC
				if (musicPlayer != null)
					return;
				// Only music uses the extension argument. For example, songName "theme" with
				// ".mid" and mimeType 1 opens /theme.mid as MIDI, while tracks 1 and 2 always open
				// songName plus .wav.
				InputStream is = this.getClass().getResourceAsStream(
						"/" + songName + extension);
				System.out.println("is " + is);
				// A missing resource leaves musicPlayer null, and startPlayback then starts
				// nothing.
				if (is != null) {
					musicPlayer = Manager.createPlayer(is, mimeTypes[mimeType]);
					musicPlayer.realize();
					// A loop count of -1 repeats the clip without end.
					if (isLoop)
						musicPlayer.setLoopCount(-1);
				}
				System.gc();
			} else if (track == 1) { // SOUND
				if (soundPlayer != null)
					return;
				InputStream is = this.getClass().getResourceAsStream(
						"/" + songName + ".wav");
				if (is != null) {
					soundPlayer = Manager.createPlayer(is, mimeTypes[mimeType]);
					soundPlayer.realize();
					if (isLoop)
						soundPlayer.setLoopCount(-1);
				}
				System.gc();
			} else if (track == 2) { // ALERT SOUND
				if (alertPlayer != null)
					return;
				InputStream is = this.getClass().getResourceAsStream(
						"/" + songName + ".wav");
				if (is != null) {
					alertPlayer = Manager
							.createPlayer(is, mimeTypes[mimeType]);
					alertPlayer.realize();
					if (isLoop)
						alertPlayer.setLoopCount(-1);
				}

				System.gc();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startPlayback(String songName, boolean isLoop,
			int mimeType, int track, String extension) {
		if (track == 0) { // MUSIC
			stopPlayer(track);
			loadPlayer(songName, isLoop, mimeType, track, extension);
			try {
				if (musicPlayer != null) {
					musicPlayer.realize();
					musicPlayer.prefetch();
					musicPlayer.start();
					currentSound = songName;
				}
			} catch (Exception e) {
				playFailed = true;
				e.printStackTrace();
			}
		} else if (track == 1) { // SOUND
			// Stopping first releases the sound player too, so loadPlayer builds one for this song.
			stopPlayer(track);
			loadPlayer(songName, isLoop, mimeType, track, extension);
			try {
				if (soundPlayer != null) {
					soundPlayer.realize();
					soundPlayer.prefetch();
					soundPlayer.start();
					currentSound = songName;
				}
			} catch (Exception e) {
				playFailed = true;
				e.printStackTrace();
			}
		}
		else if (track == 2) { // ALERT SOUND
			stopPlayer(track);
			loadPlayer(songName, isLoop, mimeType, track, extension);
			try {
				if (alertPlayer != null) {
					alertPlayer.realize();
					alertPlayer.prefetch();
					alertPlayer.start();
					currentSound = songName;
				}
			} catch (Exception e) {
				playFailed = true;
				e.printStackTrace();
			}
		}
	}

	/**
	 * Any track value other than 0, 1 or 2 reports false.
	 */
	public boolean isPlaying(int track) {
		if (track == 0) { //MUSIC
			if (musicPlayer != null
					&& musicPlayer.getState() == Player.STARTED) {
				return true;
			}
			return false;
		} else if (track == 1) { //SOUND
			if (soundPlayer != null
					&& soundPlayer.getState() == Player.STARTED) {
				return true;
			}
			return false;
		} else if (track == 2) { //ALERT SOUND
			if (alertPlayer != null
					&& alertPlayer.getState() == Player.STARTED) {
				return true;
			}
			return false;
		}
		return false;
	}

	public void stopPlayer(int track) {
		// Exceptions are swallowed, so if stop or deallocate throws, the field keeps its player.
		try {
			if (track == 0) {
				if (musicPlayer != null) {
					musicPlayer.stop();
					musicPlayer.deallocate();
					musicPlayer.close();
					musicPlayer = null;
					// Stopping any track clears currentSound, even while another track is still
					// playing the song it names.
					currentSound = "";
					System.gc();
				}
			} else if (track == 1) {
				if (soundPlayer != null) {
					soundPlayer.stop();
					soundPlayer.deallocate();
					soundPlayer.close();
					soundPlayer = null;
					currentSound = "";
					System.gc();
				}
			} else if (track == 2) {
				if (alertPlayer != null) {
					alertPlayer.stop();
					alertPlayer.deallocate();
					alertPlayer.close();
					alertPlayer = null;
					currentSound = "";
					System.gc();
				}
			}

		} catch (Exception e) {

		}
	}

}
