/*
 * Stand-in for the phone's microphone: these machines have none, so while it is started and
 * recording, this capture player gathers silence in real time, 8 kHz 16-bit mono, and commit()
 * writes what it gathered as WAV.
 */
package javax.microedition.media;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.media.control.RecordControl;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

class CapturePlayer extends StubPlayer implements RecordControl, Runnable {
	private static final AudioFormat FORMAT = new AudioFormat(8000, 16, 1, true, false);
	private final ByteArrayOutputStream gathered = new ByteArrayOutputStream();
	private OutputStream recordStream;
	private boolean recording;

	public Control getControl(String type) {
		// Only the short name matches here; the Mobile Media API also accepts the full name
		// javax.microedition.media.control.RecordControl.
		return type.equals("RecordControl") ? this : null;
	}

	public void start() {
		if (state != STARTED) {
			state = STARTED;
			new Thread(this).start();
		}
	}

	public void stop() {
		if (state == STARTED) {
			state = PREFETCHED;
		}
	}

	public void close() {
		stop();
		super.close();
	}

	/** Every tenth of a second, a tenth of a second of zero samples. */
	public void run() {
		while (state == STARTED) {
			synchronized (this) {
				if (recording) {
					gathered.write(new byte[1600], 0, 1600);
				}
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public synchronized void setRecordStream(OutputStream stream) {
		recordStream = stream;
	}

	public synchronized void startRecord() {
		recording = true;
	}

	public synchronized void commit() throws IOException {
		recording = false;
		if (recordStream != null) {
			AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(gathered.toByteArray()),
					FORMAT, gathered.size() / 2), AudioFileFormat.Type.WAVE, recordStream);
			recordStream = null;
		}
	}
}
