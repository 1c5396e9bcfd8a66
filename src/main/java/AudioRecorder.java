/*
 * Records microphone audio into memory and plays it back as WAV. startRecording opens a capture
 * player on a background thread, sends its RecordControl output to a new byte buffer, and reports
 * success or failure through GameEngine.recordingState. stopRecording commits and releases the
 * capture, and playRecording replays the buffer. The player and recordControl fields are shared
 * across these steps, and a non-null recordControl marks a capture in progress.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.RecordControl;

public class AudioRecorder {
	private boolean recording = false;
	private Command okCommand;
	private Command cancelCommand;
	private Command recordCommand;
	private Command playCommand;
	private Command stopCommand;
	private Form form;
	private StringItem statusItem;
	private ByteArrayOutputStream recordBuffer = null;

	Player player = null;
	RecordControl recordControl = null;

	public static int captureState;
	public static int captureErrors;

	public int bufferSize = 64;

	public void onAlertDismissed(Alert a, Displayable d) {
	}

	public void playRecording() {
		try {
			// Before any recording has been made, recordBuffer is null, and the resulting
			// exception is caught and printed below.
			byte content[] = recordBuffer.toByteArray();
			// The last playback is released; a capture player that still records is left to stop.
			if (player != null && recordControl == null)
				player.close();
			player = Manager.createPlayer(new ByteArrayInputStream(content),"audio/x-wav");
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	public void stopRecording() {
		if (recordControl != null) {
			try {
				// commit finalises the captured data into recordBuffer before the capture player
				// is closed. Clearing recordControl afterwards lets playRecording close the next
				// player it replaces.
				recordControl.commit();
				player.close();
				recordControl = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void startRecording() {
		new Thread() {
			public void run() {
				try {
					player = Manager.createPlayer("capture://audio");
					player.realize();
					player.setLoopCount(1);
					recordControl = (RecordControl) player
							.getControl("RecordControl");
					recordBuffer = new ByteArrayOutputStream();
					recordControl.setRecordStream(recordBuffer);
					recordControl.startRecord();
					player.start();
				
					GameEngine.recordingState = 1;
				} catch (Exception e) {
					GameEngine.recordingState =0;
					// A capture player that did not start is released with the microphone.
					if (player != null && player.getState() != Player.STARTED)
						player.close();

				}
			}
		}.start();
		
	}

	
}
