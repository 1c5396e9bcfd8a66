/*
 * Stand-in: the Player states that the stand-in players share. Members that the game never calls
 * do nothing.
 */
package javax.microedition.media;

abstract class StubPlayer implements Player {
	int state = UNREALIZED;

	public void realize() throws MediaException {
		if (state < REALIZED) {
			state = REALIZED;
		}
	}

	public void prefetch() throws MediaException {
		if (state < PREFETCHED) {
			state = PREFETCHED;
		}
	}

	public void close() {
		state = CLOSED;
	}

	public int getState() {
		return state;
	}

	public void setLoopCount(int count) {
	}

	public Control getControl(String type) {
		return null;
	}

	public void deallocate() {
	}

	public long setMediaTime(long now) {
		return TIME_UNKNOWN;
	}

	public long getMediaTime() {
		return TIME_UNKNOWN;
	}

	public long getDuration() {
		return TIME_UNKNOWN;
	}

	public String getContentType() {
		return null;
	}

	/**
	 * Listeners are dropped here, so no player event such as END_OF_MEDIA ever arrives, unlike the
	 * Mobile Media API.
	 */
	public void addPlayerListener(PlayerListener listener) {
	}

	public void removePlayerListener(PlayerListener listener) {
	}

	public Control[] getControls() {
		return new Control[0];
	}
}
