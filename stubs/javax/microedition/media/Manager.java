/*
 * Stand-in for the Mobile Media API's Manager, of which MicroEmulator carries only a part. It stands
 * before MicroEmulator's own on the classpath and makes the players that the game asks for.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

public final class Manager {

	public static Player createPlayer(String locator) throws IOException, MediaException {
		// A null locator throws NullPointerException here, whereas the Mobile Media API throws
		// IllegalArgumentException.
		if (locator.equals("capture://audio")) {
			return new CapturePlayer();
		}
		throw new MediaException("No player for " + locator);
	}

	public static Player createPlayer(InputStream stream, String type) throws IOException,
			MediaException {
		if (type.equals("audio/x-wav")) {
			return new ClipPlayer(stream);
		}
		if (type.equals("audio/midi")) {
			MidiAudioPlayer player = new MidiAudioPlayer();
			player.open(stream, type);
			return player;
		}
		throw new MediaException("No player for " + type);
	}
}
