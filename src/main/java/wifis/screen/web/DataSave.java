/*
 * Keeps Properties files in one app directory through a shared singleton. getInstance creates the
 * directory on first use and points the single instance at the given file on every call. So save,
 * read and delRecord act on whichever name was passed last.
 */
package wifis.screen.web;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class DataSave {
	private final String path="/data/data/wifis.toto/files/";
	private String fileName;
	private static DataSave instance;
	private DataSave(){
		
	}
	
	public static DataSave getInstance(String fileName) {
		if (instance == null) {
			instance = new DataSave();
			File file=new File(instance.path);
			if(!file.exists()){
				file.mkdirs();
			}
		}
		instance.fileName =instance.path+ fileName;
		return instance;
		
	}
	
	
	public void save(Properties p){ 
		// Null or empty data writes nothing and only logs a message.
		if(p==null || p.isEmpty()){ 
			System.out.println("==========%%%%%%%%%%%%%没有发现要保存的数据%%%%%%%%%%%==========");
			return;
		}
		try {
			File file=new File(fileName);
			file.createNewFile();
 			FileOutputStream fos=new FileOutputStream(file);
			p.store(fos, "");
			fos.close();
 		} catch (IOException e) {
 			e.printStackTrace();
		} 
	}
	
	/**
	 * Returns null when the file is missing or loading throws.
	 */
	public Properties read(){
		try {
 			File file=new File(fileName);
			if(file.exists()){
				FileInputStream fis=new FileInputStream(file);
				Properties p=new Properties();
				p.load(fis);
				fis.close();
				return p;
			} 
			return null; 
		} catch (Exception e) {
			return null;
 		}	  
	}
	
	/**
	 * A failed delete is silently ignored.
	 */
	public void delRecord( ) {
		try{
			File file=new File(fileName);
			if(file.exists()){
				file.delete();
			}
 		}catch (Exception e){
 		}
	}
}
