/*
 * A STOP message hides progressBar2 on the static main activity; START and any other code leave
 * everything as it is.
 */
package wifis.screen.web;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import wifis.toto.TotoActivity;

public class UploadHandler extends Handler{
	public final static byte STOP=1;
	public final static byte START=2;
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case STOP:
			TotoActivity.mainActivity.progressBar2.setVisibility(View.GONE);
			break;
		}
		super.handleMessage(msg);
	}

}
