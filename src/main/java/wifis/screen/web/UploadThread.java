/*
 * Runs an upload on a background thread. getInstance hands out one shared instance whose URL is
 * fixed at first creation, while data is replaced on every call. post shows the main activity's
 * progress bar and starts the work; run uploads and then sends STOP to the handler if one was set.
 */
package wifis.screen.web;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

import wifis.toto.TotoActivity;

public class UploadThread extends Thread{
	private List<String> data;
	private String httpUrl;
	private static UploadThread instance=null;
	private Handler handler;
	private UploadThread(){
		
	}
	/*
	 * 获取上传线程实例
	 */
	public synchronized static UploadThread getInstance(String httpUrl,List<String> data){
		if(instance==null){
			instance=new UploadThread();
			instance.httpUrl=httpUrl;
		}
		instance.data=data;
		return instance;
	}
	public void post(){		
		TotoActivity.mainActivity.progressBar2.setVisibility(View.VISIBLE);
		// Wraps this object in a new Thread each time, so post can be called more than once.
		new Thread(this).start();
	}
	@Override
	public void run() {
		UploadData.upData(data, httpUrl);
		if(handler!=null){
			Message m=new Message();
			m.what=UploadHandler.STOP;
			handler.sendMessage(m);
		}
	}
	public void setHandler(Handler handler){
		this.handler=handler;
	}
	public void close(){
		if(instance!=null){
			instance=null;
		}
	}

}
