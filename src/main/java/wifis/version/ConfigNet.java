/*
 * Holds the constants used to build the update request, plus static fields that Version fills from
 * the server's reply before it posts its message.
 */
package wifis.version;

public class ConfigNet {
	// 服务器返回的版本信息
	public static int VERSION_CODE ;
	public static String VERSION_NAME="" ;
	public static String VERSION_URL="";
	public static String VERSION_SIZE ="";
    public static String ISEXIT="";
    
	// 公共设置
	public final static String COMID = "qqdev";
	// 远程服务器
	public final static String UPDATE_SERVER = "http://www.update-host.example/update/";
	// 远程服务器 更新页面
	public final static String UPDATE_PAGE = "version.jsp";
	// 更新包名字
	public final static String UPDATE_APKNAME = "Tototoo.apk";
}
