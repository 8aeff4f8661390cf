/*
 * Handles leaderboard loading messages on its thread. START shows the progress bar; STOP stores
 * the rows carried in msg.obj into OrderBoard.data, sets OrderBoard.isBirdName and hides the bar.
 */
package wifis.screen.web;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import java.util.Hashtable;
import java.util.List;

import wifis.screen.OrderBoard;

public class LoadHandler extends Handler {
	public final static byte STOP = 1;
	public final static byte START = 2;
	private ProgressBar progress;
	public LoadHandler(ProgressBar progress) {
		this.progress=progress;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case STOP:
  			OrderBoard.data = (List<Hashtable<String, String>>) msg.obj;
  			OrderBoard.isBirdName=true;
  			progress.setVisibility(View.GONE);
  			// Clears the interrupted status of the current thread, which the START branch checks.
  			Thread.interrupted();
 			break;
		case START:
			if (!Thread.currentThread().isInterrupted()) {
  				progress.setVisibility(View.VISIBLE);
  			}
 			break;
		}
		
		super.handleMessage(msg);
	}
 


}
