/*
 * Stand-in for the phone's WAV player: it plays through a javax.sound Clip and is STARTED while the
 * clip sounds, PREFETCHED again when it is stopped or reaches the end of the media.
 */
package javax.microedition.media;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

class ClipPlayer extends StubPlayer implements LineListener {
	private final AudioInputStream audio;
	private Clip clip;
	private int loopCount = 1;

	ClipPlayer(InputStream stream) throws IOException, MediaException {
		try {
			audio = AudioSystem.getAudioInputStream(new BufferedInputStream(stream));
		} catch (Exception e) {
			throw new MediaException(e.toString());
		}
	}

	public void prefetch() throws MediaException {
		if (clip == null) {
			try {
				clip = AudioSystem.getClip();
				clip.addLineListener(this);
				clip.open(audio);
			} catch (Exception e) {
				throw new MediaException(e.toString());
			}
		}
		super.prefetch();
	}

	public void start() throws MediaException {
		prefetch();
		// A start at the end of the media plays it again from the start.
		if (clip.getFramePosition() >= clip.getFrameLength()) {
			clip.setFramePosition(0);
		}
		clip.loop(loopCount < 0 ? Clip.LOOP_CONTINUOUSLY : loopCount - 1);
		state = STARTED;
	}

	public void stop() {
		if (state == STARTED) {
			clip.stop();
			state = PREFETCHED;
		}
	}

	public void close() {
		if (clip != null) {
			clip.close();
		}
		super.close();
	}

	/**
	 * A count of 0 is stored here and, passed on as loop(-1), plays without end, whereas the
	 * Mobile Media API throws IllegalArgumentException.
	 */
	public void setLoopCount(int count) {
		loopCount = count;
	}

	/** The clip reports its own start and stop, the end of the media among them. */
	public void update(LineEvent event) {
		if (state != CLOSED && event.getType() == LineEvent.Type.START) {
			state = STARTED;
		} else if (state != CLOSED && event.getType() == LineEvent.Type.STOP) {
			state = PREFETCHED;
		}
	}
}
