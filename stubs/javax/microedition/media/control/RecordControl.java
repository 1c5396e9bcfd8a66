/*
 * Stand-in for the Mobile Media API's RecordControl, which MicroEmulator does not carry: only the
 * members that AudioRecorder calls.
 */
package javax.microedition.media.control;

import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.media.Control;

public interface RecordControl extends Control {
	public void setRecordStream(OutputStream stream);

	public void startRecord();

	/** Ends the recording and writes it to the record stream. */
	public void commit() throws IOException;
}
