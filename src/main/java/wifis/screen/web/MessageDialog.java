/*
 * Handler that answers message 2 by opening a dialog with a text field and an OK button; any other
 * value is only logged. The button listener reads nothing from the field, so OK just closes the
 * dialog.
 */
package wifis.screen.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import wifis.toto.TotoActivity;

public class MessageDialog extends Handler {
	private EditText edit;

	public void showInputOk() {
		edit = new EditText(TotoActivity.mainActivity);
		new AlertDialog.Builder(TotoActivity.mainActivity).setView(edit)
				.setMessage("您输入的一用户名，用来记录您的存档！")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}

	@Override
	public void handleMessage(Message msg) {
		System.out.println("***************MessageDialog*****handleMessage*********************" + msg.what);
		switch (msg.what) {
		case 2:
			showInputOk();
			break;

		}
		super.handleMessage(msg);
	}

}
