/*
 * Runs on the handler's looper: a START message calls startUpload on the OrderBoard given at
 * construction, while STOP is accepted and does nothing.
 */
package wifis.screen.web;

import android.os.Handler;
import android.os.Message;

import wifis.screen.OrderBoard;

public class StartHandler extends Handler {
	public static final byte STOP=1;
	public static final byte START=2;
	private OrderBoard board;
	
	public StartHandler(OrderBoard board){
		this.board=board;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case START:
			board.startUpload();
			break;
		case STOP:
			break;
		}
		super.handleMessage(msg);
	}
	
}
