/*
 * Draws and drives a player panel on a canvas: a menu icon near the screen bottom opens a list of
 * stored players, where one can be picked, added, renamed or deleted. Players live in userList as
 * "name,id" strings, saved to a Properties record through DataSave. readRecord makes the last
 * entry the current player in PublicAward, so choosing or renaming a player moves it to the end.
 * The host calls logic each frame, draw to paint, and onTouchEvent with touches; touches mostly
 * store coordinates and flags that the next draw acts on. Text entry goes through AlertDialog
 * input boxes on TotoActivity.mainActivity.
 */
package wifis.screen.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import wifis.screen.CollWith;
import wifis.toto.TotoActivity;
import wifis.util.BitmapList;
import wifis.util.GameParam;
import wifis.util.ImageTools;
import wifis.util.MyData;

public class ReName {
	/**
	 * Values of flagState: which overlay the open panel shows, namely the duplicate-name notice,
	 * the delete confirmation or the plain list.
	 */
	private final byte RENAME=2;
	private final byte DELUSER=4;
	private final byte SHOWUI=5;

	/**
	 * Values of flagop: the last button pressed. draw shifts that button by one pixel, and the
	 * input dialog uses it to choose between adding and renaming.
	 */
	private final byte OP_ADDUSER=3;
	private final byte OP_DELUSER=6;
	private final byte OP_RENAME=7;
	private final byte OP_OK=8;
	private final byte OP_CANCEL=9;

	/**
	 * state holds STATE_NONAME while no current player exists; that shows the name-required panel
	 * and blocks other touches.
	 */
	private final byte STATE_NONAME=11;

	/**
	 * Values of flagKey: which overlay button was tapped. draw hides that button for a few frames
	 * before acting on it.
	 */
	private final byte KEY_YES=1;
	private final byte KEY_NO=2;
	private final byte KEY_OK=3;
	private static ReName rename = null;
	
	private boolean isAlive = false;
	private byte state;
	/**
	 * Row height in pixels of the player list; row i starts at y+7+inverY*i.
	 */
	private int inverY = 42;
	private Bitmap[] nameStore = null;
	/**
	 * Screen position of the open icon from the last draw, used by onTouchEvent to detect the tap
	 * that opens the panel.
	 */
	private float[] xyOpen = {-10,10};
	private Paint paintFont = null;
	private EditText edit = null;
	private EditText edit1 = null;
	private String inputText = null;
	/**
	 * Button rectangles as {x, y, width, height}, relative to the panel origin (x, y) set in draw.
	 */
	private int[] delRect = {180,225,120,35};
	private int[] renameRect = {0,225,120,35};
	private int[] cancelRect = {180,265,120,35};
	private int[] okRect = {0,265,120,35};
	private byte flagop;
	private boolean isReadStore = false;
	private byte flagState;
	private List<String> userList = null;
	/**
	 * 1-based index into userList of the highlighted player; 0 or negative means none.
	 */
	private int selectId;
	private byte flagKey;
	private int x = 0;
	private int y = 0;
	/**
	 * Overlay hit rectangles in absolute coordinates. They are built on the first draw of each
	 * overlay, since those panels are always centered and ignore the mx/ty offsets.
	 */
	private int[] delOkRect;
	private int[] delCancelRect;
	private int[] renameOkRect;
	private int[] nonameOkRect;
	/**
	 * Hit rectangle of the add row; it is null when five or more players exist, so taps there are
	 * ignored.
	 */
	private int[] adduserRect;
	/**
	 * Coordinates of the last touch release. draw tests them against every row, so resetEventXY
	 * moves them off-screen to stop a stale tap from reselecting.
	 */
	private float eventX;
	private float eventY;
	/**
	 * Frame counter advanced by logic; overlays use its modulus to delay their reaction.
	 */
	private long timecount;
	/**
	 * Set to 1 by a tap on the name-required OK button, so that button draws pressed.
	 */
	private byte noName;
	/**
	 * Loads the record and bitmaps before the text paint is set up; the paint is used only to
	 * measure the current player name.
	 */
	private ReName(){
		init();
		paintFont = new Paint();
		paintFont.setTextSize(25);
	}
	/**
	 * Creates the single shared instance on first use; close clears it, so the next call rebuilds
	 * everything.
	 */
	public static ReName getInstance(){
		if(rename==null){
			rename = new ReName();
		}
		return rename;
	}
	/**
	 * Reads the player record, then loads the panel bitmaps from BitmapList only if they are not
	 * already held.
	 */
	public void init(){
		readRecord();
		if(nameStore == null){
			BitmapList.reName();
			nameStore = BitmapList.nameStore;
			ImageTools.close();
		}
	}
	/**
	 * Recycles every held bitmap and drops the instance; any later use must go through getInstance
	 * again.
	 */
	public static void close(){
		if(rename != null){
			if(rename.nameStore != null){
				for(int i=0;i<rename.nameStore.length;i++){
					if(rename.nameStore[i] != null && !rename.nameStore[i].isRecycled()){
						rename.nameStore[i].recycle();
						rename.nameStore[i] = null;
					}
				}
				rename.nameStore = null;
			}
			rename = null;
		}
	}
	public void draw(Canvas canvas, Paint paint){}
	/**
	 * Draws the menu icon and player name, the name-required panel and, when open, the list with
	 * its buttons and overlays; mx and ty shift the menu and list while overlays stay centered.
	 * Row selection from the last touch and the delayed reactions to OK, cancel and overlay
	 * buttons also happen here, so a touch takes effect only on the next draw.
	 */
	public void draw(Canvas canvas, Paint paint, float mx, float ty){
		//绘制菜单
		int width = 0;
		// Each image is centered on x 240 plus mx; the menu base sits 70 pixels above y 800.
		int xx = 240-(nameStore[12].getWidth()>>1)+((int) mx);
		float yy =800-nameStore[12].getHeight()-70 + ty;
		canvas.drawBitmap(nameStore[12], xx, yy, paint);
		yy = yy +nameStore[12].getHeight() + 15;
		xx = 240-(nameStore[14].getWidth()>>1) + ((int) mx);
		// The icon shows its open variant while the list is visible.
		if(isAlive){
			canvas.drawBitmap(nameStore[15], xx, yy, paint);
		}else{
			canvas.drawBitmap(nameStore[14], xx, yy, paint);
		}

		// Remembered for onTouchEvent, which tests a 160 by 140 box around this point.
		xyOpen[0] = xx;
		xyOpen[1] = yy;
		xx = 240-(nameStore[13].getWidth()>>1) + ((int) mx);
		yy +=2;
		canvas.drawBitmap(nameStore[13], xx, yy, paint);
		width = (int)paintFont.measureText(PublicAward.CURRENT_USER);
		paint.setColor(Color.WHITE);
		paint.setTextSize(25);
		// The name is centered using paintFont, which has the same 25 text size as paint.
		canvas.drawText(PublicAward.CURRENT_USER, 240-(width>>1) + mx, yy - 25f, paint);


		// The name-required panel also appears while the list is closed. Its OK button draws
		// pressed while noName is 1, and only the matching block inside the open list clears that
		// flag.
		if(!isAlive && state == STATE_NONAME){
			canvas.drawBitmap(nameStore[16], 240-(nameStore[16].getWidth()>>1), 400-(nameStore[16].getHeight()>>1), paint);
			int panelX = 240-(nameStore[16].getWidth()>>1);
			int panelY = 400-(nameStore[16].getHeight()>>1);
			if(nonameOkRect == null){
				// The OK area is the panel's lower half, inset by 10 pixels on each side.
				nonameOkRect = new int[]{panelX+10, panelY+(nameStore[16].getHeight()>>1), nameStore[16].getWidth()-20, nameStore[16].getHeight()>>1};
			}
			int xxn = 0;
			int yyn = 0;
			if(noName == 1){
				xxn = yyn = 1;
			}
			canvas.drawBitmap(nameStore[7], 212+xxn, 429+yyn, paint);
		}
		//绘制自定义用户信息
		if(isAlive){
			x = 240-(nameStore[0].getWidth()>>1)+((int) mx);
			y = 400-(nameStore[0].getHeight()>>1) + (int) ty;
			canvas.drawBitmap(nameStore[0], x, y, paint);
			int tempY = 0;
			int i=0;
			if(isReadStore){
				if(userList != null){
					// Rows are drawn newest first: row i shows userList entry size-1-i.
					for(i=0;i<userList.size();i++){
						tempY = y +7+ inverY*i;
						// A touch inside row i sets selectId to size-i, the 1-based index of the
						// entry shown there. For example, with three players a tap on the top row
						// selects 3, the last entry.
						if(CollWith.isCollWith(x,tempY,nameStore[0].getWidth(),inverY,eventX, eventY)){
							selectId = userList.size()-i-1+1;
						}
						if(selectId==(userList.size()-i)){
							canvas.drawBitmap(nameStore[1], x+((nameStore[0].getWidth()-nameStore[1].getWidth())>>1),tempY+5, paint);
						}
						String user = userList.get(userList.size()-i-1);
						// Only the name before the comma is shown; the id after it stays hidden.
						int index = user.indexOf(",");
						if(index!=-1){
							user = user.substring(0,index);
						}
						paint.setColor(Color.WHITE);
						canvas.drawText(user, x+50,tempY+29, paint);					}
				}
				
				// After the loop, i equals the row count, so the add row sits just below the last
				// player.
				tempY = y +7+ inverY*i;
				// Five or more players hide the add row and clear its rectangle, so onTouchEvent
				// ignores that spot.
				if(userList != null && userList.size()>=5){
					adduserRect = null;
				}else{
					canvas.drawBitmap(nameStore[2], x+((nameStore[0].getWidth()-nameStore[2].getWidth())>>1), tempY+5, paint);
					// The add hit box spans the panel width and is 30 pixels taller than its
					// image.
					adduserRect = new int[]{x+((nameStore[0].getWidth()-nameStore[2].getWidth())>>1), tempY+5, nameStore[0].getWidth(), nameStore[2].getHeight()+30};
				}
			}
			int x0 = 0;
			int y0 = 0;
			if(flagop == OP_RENAME){
				x0 = y0 =1;
			}
			canvas.drawBitmap(nameStore[5], x+24+x0, y+230+y0, paint);//修改名称
			x0 = y0 =0;
			if(flagop == OP_DELUSER){
				x0 = y0 =1;
			}
			canvas.drawBitmap(nameStore[6], x+211+x0, y+231+y0, paint);//删除名称
			x0 = y0 =0;
			// OK and cancel are acted on here: the button draws pressed for this frame while
			// closeShow hides the panel for the next.
			if(flagop == OP_OK){
				x0 = y0 =1;
				closeShow();
			}
			canvas.drawBitmap(nameStore[7], x+35+x0, y+269+y0, paint);//确定
			x0 = y0 =0;
			if(flagop == OP_CANCEL){
				x0 = y0 =1;
				closeShow();
			}
			canvas.drawBitmap(nameStore[8], x+208+x0, y+269+y0, paint);//取消
			if(flagState == DELUSER){
				int panelX = 240-(nameStore[3].getWidth()>>1);
				int panelY = 400-(nameStore[3].getHeight()>>1);
				canvas.drawBitmap(nameStore[3], panelX, panelY, paint);
				//draw yes
				if(flagKey != KEY_YES){
					canvas.drawBitmap(nameStore[10], panelX+44, panelY+nameStore[3].getHeight()-42, paint);
				}else if(timecount % 2==0)	{
					resetRead();
				}
				//draw no
				if(flagKey != KEY_NO){
					canvas.drawBitmap(nameStore[11], panelX+58+(nameStore[3].getWidth()>>1), panelY+nameStore[3].getHeight()-41, paint);
				}else if(timecount % 3==0)	{
					resetRead();
				}
				if(delOkRect == null){
					// Yes covers the lower-left quarter of the panel and no covers the lower-right
					// quarter.
					delOkRect = new int[]{panelX, panelY+(nameStore[3].getHeight()>>1), nameStore[3].getWidth()>>1, nameStore[3].getHeight()>>1};
					delCancelRect = new int[]{panelX+(nameStore[3].getWidth()>>1), panelY+(nameStore[3].getHeight()>>1), nameStore[3].getWidth()>>1, nameStore[3].getHeight()>>1};
				}
			}else if(flagState == RENAME){
				canvas.drawBitmap(nameStore[4],240-(nameStore[4].getWidth()>>1), 400-(nameStore[4].getHeight()>>1), paint);
				
			int panelX = 240-(nameStore[4].getWidth()>>1);
			int panelY = 400-(nameStore[4].getHeight()>>1);
			if(renameOkRect == null){
				renameOkRect = new int[]{panelX+10, panelY+(nameStore[4].getHeight()>>1), nameStore[4].getWidth()-20, nameStore[4].getHeight()>>1};
			}
				// After OK on the duplicate-name notice, the button hides until timecount is a
				// multiple of 3, then the notice closes.
				if(flagKey != KEY_OK){
					canvas.drawBitmap(nameStore[9], panelX+113, panelY+nameStore[4].getHeight()-42, paint);
				}else if(timecount % 3==0){
					flagKey = 0;
					flagState = SHOWUI;
				}
			}
			if(state == STATE_NONAME){
				canvas.drawBitmap(nameStore[16], 240-(nameStore[16].getWidth()>>1), 400-(nameStore[16].getHeight()>>1), paint);
				int panelX = 240-(nameStore[16].getWidth()>>1);
				int panelY = 400-(nameStore[16].getHeight()>>1);
				if(nonameOkRect == null){
					nonameOkRect = new int[]{panelX+10, panelY+(nameStore[16].getHeight()>>1), nameStore[16].getWidth()-20, nameStore[16].getHeight()>>1};
				}
				int xxn = 0;
				int yyn = 0;
				// Only this copy resets noName, so the pressed look lasts one frame while the list
				// is open.
				if(noName == 1){
					xxn = yyn = 1;
					noName = 0;
				}
				canvas.drawBitmap(nameStore[7], 212+xxn, 429+yyn, paint);
			}
		}
	}
	/**
	 * Keeps state in step with PublicAward.CURRENT_USER: any name clears STATE_NONAME, while an
	 * empty name sets it only from state 0. Also counts frames, and rereads the record once after
	 * the panel opens or after isReadStore is cleared.
	 */
	public void logic(){
		if(!PublicAward.CURRENT_USER.equals("")){
			state = 0;
		}else if(state == 0 && PublicAward.CURRENT_USER.equals("")){
			state = STATE_NONAME;
		}
		timecount++;
		if(isAlive && !isReadStore){
			readRecord();
			isReadStore = true;
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event){
		return false;
	}
	/**
	 * Acts only on ACTION_UP and returns whether the panel is open, which tells the caller if the
	 * panel holds the touch. While a name is required, only the OK of that panel responds.
	 */
	public boolean onTouchEvent(MotionEvent event){
		if(event.getAction() == MotionEvent.ACTION_UP)	{
			eventX = event.getX();
			eventY = event.getY();
			if(state == STATE_NONAME){
				if(nonameOkRect != null && CollWith.isCollWith(nonameOkRect,eventX,eventY)){
					noName = 1;
					showInputOk();
				}
				return false;
			}
			if(isAlive){
				// Rename needs a highlighted player and no open delete confirmation. A tap here
				// skips every other check, because the rest sit in the else branch.
				if(CollWith.isCollWith(x+renameRect[0],y+renameRect[1],renameRect[2],renameRect[3],eventX, eventY)){
					if(flagState != DELUSER && selectId>0){
						flagop = OP_RENAME;
						showInput();
					}
				}else
				if(isAlive){
					// The add row only answers while the list shows no overlay.
					if(flagState == SHOWUI && adduserRect != null && CollWith.isCollWith(adduserRect,eventX, eventY)){//添加
						flagop = OP_ADDUSER;
						resetEventXY();
						showInput();
					}
					if(flagState == RENAME){
						if(renameOkRect != null && CollWith.isCollWith(renameOkRect,eventX, eventY)){
							flagKey = KEY_OK;
							showInput();
						}
					}else	if(flagState == DELUSER){
						// Yes removes entry selectId-1, deletes that player's data file named from
						// the id after the comma, saves the shorter list and clears isReadStore so
						// logic rereads it. A list emptied this way opens the name prompt.
						if(delOkRect != null && CollWith.isCollWith(delOkRect,eventX, eventY))	{
							if(userList != null && selectId>0){
								System.out.println(">>ReName:="+userList.get(selectId-1));
								String oldUser = userList.get(selectId-1);
								userList.remove(selectId-1);
								
								int index = oldUser.indexOf(",");
								String oldId = oldUser.substring(index+1);
								delRecord(MyData.getFileName(oldId));
								saveRecord(userList);
								isReadStore = false;
								if(userList.size()<=0) showInputOk();
							}
							// Set even when nothing was removed, so the overlay still closes
							// through draw.
							flagKey = KEY_YES;
						}else if(delCancelRect != null && CollWith.isCollWith(delCancelRect,eventX, eventY)){//no
							flagKey = KEY_NO;
						}
					}else if(CollWith.isCollWith(x+delRect[0],y+delRect[1],delRect[2],delRect[3],eventX, eventY))	{//delete
						if(userList != null && selectId>0)	{
							flagState = DELUSER;
							flagop = OP_DELUSER;
						}
					}else if(CollWith.isCollWith(x+cancelRect[0],y+cancelRect[1],cancelRect[2],cancelRect[3],eventX, eventY))	{//cancel
						flagop = OP_CANCEL;
					}else if(CollWith.isCollWith(x+okRect[0],y+okRect[1],okRect[2],okRect[3],eventX, eventY)){//ok
						// Appending a copy before removing keeps index selectId-1 valid. With
						// [a,b,c] and selectId 1, the list becomes [a,b,c,a] and then [b,c,a], and
						// the following readRecord makes a the current player.
						if(userList != null&&selectId != userList.size())	{//将选中的用户移到列表末尾
							userList.add(userList.get(selectId-1));
							userList.remove(selectId-1);
							saveRecord(userList);
						}
						flagop = OP_OK;
						readRecord();
					}
				}
			}
			// Only reachable with the panel closed; the box starts 20 pixels left of and 50 pixels
			// above the icon position saved by draw.
			if(!isAlive && CollWith.isCollWith(xyOpen[0]-20,xyOpen[1]-50,160,140,eventX, eventY)){//打开游戏信息
				flagState = SHOWUI;
				isAlive = true;
			}
		}
		return isAlive;
	}
	/**
	 * Returns the panel to the plain list with no selection or pressed button, and makes logic
	 * reread the record, which sets selectId back to the last entry.
	 */
	public void resetRead(){
		isReadStore = false;
		selectId = -1;
		flagop = -1;
		flagKey = 0;
		flagState = SHOWUI;
		resetEventXY();
	}
	/**
	 * Same as resetRead, but also hides the panel; flagState -1 matches no overlay.
	 */
	public void closeShow(){
		resetRead();
		flagState = -1;
		isAlive = false;
	}
	/**
	 * Errors while deleting are ignored; the caller saves the shortened list regardless.
	 */
	private void delRecord(String fileName){
		try{
			File file = new File(fileName);
			if(file.exists()){
				file.delete();
			}
		}catch (Exception e) {
			
		}
	}
	/**
	 * Clears the current player first, so an empty or zero-count record leaves no current player
	 * and logic then asks for a name. Otherwise it rebuilds userList from userStore0 onward, takes
	 * the name and id of the last entry as the current player, selects it and reloads GameParam.
	 */
	private void readRecord(){
		PublicAward.CURRENT_USER = "";
		Properties p = DataSave.getInstance(PublicAward.STORE_ALL_USER_RECORD).read();
		if(p == null || "0".equals(p.getProperty(PublicAward.KEY_USER_COUNT))){
			return;
		}
		int num = 0;
		if(p != null)
		{
			String count = p.getProperty(PublicAward.KEY_USER_COUNT);
			if(count != null){
				num = Integer.parseInt(count);
				if(userList == null){
					userList = new ArrayList<String>();
				}else
				{
					userList.clear();
				}
			}
			for(int i=0;i<num;i++)	{
				if(i == num - 1){
					String user = p.getProperty("userStore"+i);
					int index = user.indexOf(",");
					if(index != -1){
						PublicAward.CURRENT_USER = user.substring(0,index);
						PublicAward.CURRENT_USERID = user.substring(index+1);
					}
				}
				userList.add(p.getProperty("userStore"+i));
			}
			// selectId is 1-based, so num highlights the last entry.
			selectId = num;
		}
		GameParam.read();//更新一下
		isReadStore = true;
	}
	/**
	 * Writes the count, selectId-1 as the selected index and one userStore key per entry in list
	 * order; readRecord later treats the last entry as current.
	 */
	public void saveRecord(List<String> userList){
		if(userList != null){
			Properties p = new Properties();
			int size = userList.size();
			p.put(PublicAward.KEY_USER_COUNT, size+"");
			p.put(PublicAward.KEY_SELECTED_USERID, (selectId-1)+"");
			for(int i=0;i<size;i++)	{
				p.put("userStore"+i, userList.get(i));
			}
			DataSave.getInstance(PublicAward.STORE_ALL_USER_RECORD).save(p);
		}
	}
	/**
	 * Opens a name dialog. On confirm, the trimmed text is limited through getStringByCount with
	 * 14, and flagop picks the action: OP_ADDUSER appends an entry with a new id from
	 * PublicAward.getUserId, while OP_RENAME replaces the selected entry. A name already in the
	 * list sets flagState to RENAME, which shows the duplicate notice; its OK calls this method
	 * again. Cancel only resets the panel.
	 */
	public void showInput(){
		edit = new EditText(TotoActivity.mainActivity);
		new AlertDialog.Builder(TotoActivity.mainActivity)
        .setTitle("请输入用户名：")
        .setIcon(android.R.drawable.ic_input_add)
        .setView(edit)
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	inputText = edit.getText().toString().trim();
            	if(inputText != null && !inputText.equals("")){//添加操作
                	inputText = PublicAward.getStringByCount(inputText,14);
    				if(userList == null){
    					userList = new ArrayList<String>();
    				}
                	// Adding below PublicAward.STORE_USER_COUNT_MAX stores the entry, rereads so
                	// it becomes current, and highlights it.
                	if(flagop == OP_ADDUSER){
    						if(userList.size()<PublicAward.STORE_USER_COUNT_MAX) {
    							if(!isExist(inputText)){
    				    			userList.add(inputText+","+PublicAward.getUserId());
    								saveRecord(userList);
    								readRecord();//重新从磁盘或者手机中读取信息
    								selectId = userList.size();
    							}else{
    								flagState = RENAME;
    							}
    						}
    					}
    				else if(flagop == OP_RENAME){
    					//selectId-1记录的是当前userList中这个用户名的位置
    					if(userList.size()>0 && selectId>0){
    						String oldUser = userList.get(selectId-1);
    						int index = oldUser.indexOf(",");
    						String oldId = oldUser.substring(index+1);//保持用户名对应的ID没有变
    						if(index == -1 || index>=oldUser.length()) index = oldUser.length()-1;
    						String uName = oldUser.substring(0, index);
    						// Keeping the same name changes nothing. A new unique name removes the
    						// old entry and appends the name with the old id, so the renamed
    						// player moves last and becomes current after the reread that
    						// resetRead triggers.
    						if(!inputText.equals(uName)){
    							if(!isExist(inputText)){
    								userList.remove(selectId-1);//移除选择的
        							userList.add(inputText+","+oldId);
        							saveRecord(userList);
        							selectId = userList.size();
        							resetRead();
    							}else{
    								flagState = RENAME;
    							}
    						}
    					}
    				}
            	}
            }

        })
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	resetRead();
            }
        })
        .show();
	}
	/**
	 * Compares uname with the part before the first comma of each entry.
	 */
	public boolean isExist(String uname){
		String user;
		String uName;
		int index;
		if(userList != null){
			for(int i=0;i<userList.size();i++){
				user = userList.get(i);
				index = user.indexOf(",");
				if(index == -1 || index>=user.length()) index = user.length()-1;
				uName = user.substring(0,index);
				if(uName.equals(uname)){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Moves the stored touch off-screen so draw's row test cannot match it.
	 */
	public void resetEventXY(){
		this.eventX = -100;
		this.eventY = -100;
	
	}
	/**
	 * Prompt shown when no player exists. It has no cancel button and an empty entry reopens it,
	 * so a name must be given. The name is limited through getStringByCount with 16 and added with
	 * a new id if unique and room remains, then state is cleared so touches reach the panel again.
	 */
	public void showInputOk()
	{
		edit1 = new EditText(TotoActivity.mainActivity);
		new AlertDialog.Builder(TotoActivity.mainActivity)
        .setView(edit1)
        .setMessage("请输入的您用户名，用来记录您的游戏数据！")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	inputText = edit1.getText().toString().trim();
            	if(inputText != null && !inputText.equals("")){//添加操作
                	inputText = PublicAward.getStringByCount(inputText,16);
    				if(userList == null){
    					userList = new ArrayList<String>();
    				}
                	if(userList.size()<PublicAward.STORE_USER_COUNT_MAX) {
                		if(!isExist(inputText)){
                			userList.add(inputText+","+PublicAward.getUserId());
                			saveRecord(userList);
                			readRecord();
                			selectId = userList.size();
                			}
                		state = 0;
                	}
            	}
            	else{
            		showInputOk();
            	}
            }
        })
        .show();
	}
}
