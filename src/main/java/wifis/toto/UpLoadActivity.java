/*
 * Shows one button; clicking it sends WebThread's data list to WebThread.upUrl through
 * UploadData.upData and prints the result. The call runs in the click handler on the main thread,
 * and any exception is printed.
 */
package wifis.toto;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import wifis.screen.web.UploadData;
import wifis.screen.web.WebThread;

public class UpLoadActivity extends Activity {

	private Button uploadButton;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload);
		uploadButton = (Button) findViewById(R.id.upData);
		uploadButton.setOnClickListener(new MyOnclick());
	}

	
	class MyOnclick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			try {
				boolean uploaded = UploadData.upData(WebThread.getDataList(), WebThread.upUrl);
				System.out.println(uploaded+"======="+getClass());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
}
