/*
 * Runs one shared thread that repeatedly calls load() while holding the instance lock, or waits on
 * that lock while paused until restart() notifies it.
 */
package wifis.util;

/**
 * 异步加载线程类
 */
public class LoadThread extends Thread {
	
	private static LoadThread instance;
	private boolean isPause;
	
	private LoadThread(){}
	
	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public synchronized static LoadThread getInstance(){
		if(instance==null){
			instance = new LoadThread();
		}
		return instance;
	}
	
	@Override
	public void run(){
		while(true){
			synchronized(instance){
				if(isPause){
					try{
						wait();
					}catch(InterruptedException e){
						
						e.printStackTrace();
					}
				}else{
					load();
				}
			}
		}
	}

	//加载方法
	public void load() {
		
	}

	//重新唤醒方法
	public void restart(){
		synchronized(instance){
			notify();
		}
		isPause = false;
	}
	
	public boolean isPause() {
		return isPause;
	}
	
	
	

}
