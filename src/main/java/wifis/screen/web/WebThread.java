/*
 * Fetches a ranking board from the scores site on a background thread, optionally uploading the
 * player's results first. The reply is parsed by SaxTool into a list of row maps and posted to the
 * main activity's loadHandler as STOP. setDataList must be called before send for an upload to
 * happen; run then clears the flag so later sends only fetch.
 */
package wifis.screen.web;

import android.os.Message;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import wifis.screen.OrderBoard;
import wifis.screen.Success;
import wifis.toto.TotoActivity;

public class WebThread extends Thread{
	public final static byte ACCESS_BOARD=0;
	public final static byte UPLOAD_DATA=1;
	 private SaxTool saxservice;// XML解析
	private String httpUrl = "http://www.scores.example/importdata/top10.jsp?top_type=";// URL连接
	public static String upUrl = "http://www.scores.example/importdata/update_user.jsp";

	private String id;// 要访问的榜的编号
	private static WebThread instance=null;
	
	private List<String> updata;//上传的数据
	private byte flagOp;//操作的标签位
	private TableDefined table;
	public static List<Hashtable<String, String>> data;

	private WebThread(){
		// Rows are top_type elements under table; each row keeps name, source and from, and the
		// root's mytop and creatname attributes are read.
		table = new TableDefined();
		table.setTableTag("table");//设置根节点的数组
		table.setRowsTag("top_type");//设置行节点的数组
		table.setColName(new String[] { "name", "source","from" });//设置要保存的字段
		//设置要取出的表头属性属性
		table.setAttributeTable(new String[] { "mytop", "creatname" });	
		saxservice = new SaxTool(table);
	}
	public static synchronized WebThread getInstance(OrderBoard callBack){
		if(instance==null)
			instance=new WebThread();		
		return instance;
	}
	/*
	 * 创建一个为上传做准备的数据
	 */
	public void setDataList(){
		flagOp=UPLOAD_DATA;
		updata = getDataList();
	}
	/*
	 * 上传的数据：设备、用户名、总分、总时间、杀鸟数、萝卜数、命中数、用户Id
	 */
	public static List<String> getDataList(){
		List<String> updata = new ArrayList<String>();
		updata.add(PublicAward.getDeviceId());
		updata.add(PublicAward.CURRENT_USER);
		updata.add(Success.scoreSum + "");
		updata.add(Success.totalTime + "");
		updata.add(Success.deathEnemy + "");
		updata.add(Success.radishCount + "");
		updata.add(Success.hitCount + "");
		updata.add(PublicAward.CURRENT_USERID);
		return updata;
	}
	public static byte smsCount=0;
	public void send(String rankId){	
		this.id=rankId;
		new Thread(this).start();
	}
	public void run() {
		if(flagOp==UPLOAD_DATA){
			// Reset before uploading so a second send on this instance only fetches the board.
			flagOp=ACCESS_BOARD;//防止重复执行上传数据
			UploadData.upData(updata, upUrl);	
			updata=null;
		}
		// The rank id becomes the top_type value, followed by the current user id as user_name and
		// the device id as user_code.
		InputStream in = OpenWeb.getInputStream(httpUrl
			+ id + "&user_name=" + PublicAward.CURRENT_USERID
			+ "&user_code=" + PublicAward.getDeviceId());
		// The parsed board is also kept in the static data field as well as sent in the message.
		data=saxservice.getWebInStream(in);
		Message m=new Message();
		m.what=LoadHandler.STOP;
		m.obj=data;
		TotoActivity.mainActivity.loadHandler.sendMessage(m);
	}
	/**
	 * Clearing the flag and the singleton means the next getInstance builds a fresh parser with no
	 * pending upload.
	 */
	public static void close(){
		if(instance!=null){
			instance.flagOp=ACCESS_BOARD;
			Thread.interrupted();
			instance=null;
		}
	}
}
