/*
 * Application subclass that prepares process-wide services before any activity runs and holds
 * shared state. onCreate starts ACRA and a crash handler and reads a properties file for the
 * server host, project name and file, map API base and crash-report address. It then configures
 * Universal Image Loader, writes an icon PNG to storage and loads the smiley map. After that it
 * sets up the download manager, the default SharedPreferences, the APK update path, and a Volley
 * request queue with an LRU bitmap cache. The public static fields act as shared state that any
 * class can reach, while the instance fields carry host, project, token and member through getters
 * and setters.
 */
package com.ixvetor.jszx;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.Volley;
import com.baidu.frontia.FrontiaApplication;
import com.ixvetor.friend.image.SmileyUtils;
import com.ixvetor.jszx.activity.withinaninchof.letterSort.LetterSortTool;
import com.ixvetor.jszx.util.CrashHandler;
import com.ixvetor.jszx.util.HttpUtils;
import com.ixvetor.jszx.util.LogConfig;
import com.ixvetor.jszx.util.MiscUtil;
import com.ixvetor.jszx.util.StorageUtil;
import com.ixvetor.jszx.volley.BitmapLruCache;
import com.ixvetor.jszx.volley.VolleyManager;
import com.ixvetor.jszx.volley.VolleyManagerHolder;
import com.ixvetor.jszx.model.AnalyzeResult;
import com.ixvetor.jszx.model.AnalyzeResult_two;
import com.ixvetor.jszx.model.BallParkHalf;
import com.ixvetor.jszx.model.Coach;
import com.ixvetor.jszx.model.Event;
import com.ixvetor.jszx.model.FairwaySQ;
import com.ixvetor.jszx.model.GriviewItem;
import com.ixvetor.jszx.model.Information;
import com.ixvetor.jszx.model.Member;
import com.ixvetor.jszx.model.PlayerGolfVenues;
import com.ixvetor.jszx.model.Playsers;
import com.ixvetor.jszx.model.Scroing;
import com.ixvetor.jszx.model.Seckill;
import com.ixvetor.jszx.model.Venues;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * 全局Application类
 */
@ReportsCrashes(formKey = "", forceCloseDialogAfterToast = false, mode = ReportingInteractionMode.TOAST, disableSSLCertValidation = false, formUri = "http://crash-reports.example//appuploadlog/appuploadlog_uploadAndroidLog.do", resToastText = R.string.crashMsg)
public class MyApplication extends FrontiaApplication
{
	/**
	 * Starts as an empty Member rather than null, so getMember returns an object even before
	 * setMember is called.
	 */
	private Member member = new Member();
	private boolean isLoggedIn = false;
	// 表情集合
	public static HashMap<String, String> smileyMap = null;
	/**
	 * Set in onCreate to the update file path on external storage, and null until then.
	 */
	public static String apkPath = null;
	public static boolean isDebugMode = false;
	public static int pageIndex = 0;
	public static String currentState = "1";
	public static boolean isUpdating = false;
	public static boolean isReady = false;
	public static boolean isRefreshing = false;
	// 百度天气和地理编码接口的地址：配置文件的 mapApiUrl，没有时为百度的地址
	public static String mapApiUrl;

	public static List<String> cityNames = new ArrayList<String>();
	public static List<String> keywordList = new ArrayList<String>();
	public static List<GriviewItem> gridItems = new ArrayList<GriviewItem>();
	public static String searchKeyword = "";

	/**
	 * The static collections below start empty and live as long as the process, so data put in
	 * them stays across screens until it is cleared.
	 */
	public static Map<String, Object> paramMap = new HashMap<String, Object>();
	public static List<Venues> venuesList = new ArrayList<Venues>();
	public static List<Event> eventList = new ArrayList<Event>();
	public static List<Information> informationList = new ArrayList<Information>();
	public static List<Coach> coachList = new ArrayList<Coach>();
	public static String selectedCity = "";
	public static String selectedDistrict = "";
	public static List<BallParkHalf> ballParkList = new ArrayList<BallParkHalf>();
	public static List<Playsers> playersList = new ArrayList<Playsers>();
	public static List<Playsers> selectedPlayers = new ArrayList<Playsers>();
	public static Map<String, Object> orderMap = new HashMap<String, Object>();
	public static Map<String, Object> userMap = new HashMap<String, Object>();
	public static Map<String, Object> detailMap = new HashMap<String, Object>();
	public static Map<String, Object> statusMap = new HashMap<String, Object>();
	public static List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
	public static List<Map<String, Object>> historyMaps = new ArrayList<Map<String, Object>>();
	public static int totalCount = 0;
	public static int pageCount = 0;
	public static boolean isLoaded = false;
	public static Seckill seckill;
	public static int currentPage = 0;
	public static String keyword = "";

	public static int scoreTotal = 0;
	public static int sortType = 1;
	public static boolean isSubmitted = false;
	public static boolean isFinished = false;
	public static List<Scroing> scoreList = new ArrayList<Scroing>();
	public static List<Scroing> scoreHistory = new ArrayList<Scroing>();
	public static String roundId = "";
	public static Venues currentVenue = new Venues(); // 当前场馆
	public static String currentCourse = "";

	public static List<PlayerGolfVenues> golfVenuesList = new ArrayList<PlayerGolfVenues>(); // 球手球场列表

	public static List<AnalyzeResult> analyzeResults = new ArrayList<AnalyzeResult>();
	public static List<AnalyzeResult_two> analyzeResultsTwo = new ArrayList<AnalyzeResult_two>();
	public static List<FairwaySQ> fairwayListA = new ArrayList<FairwaySQ>();
	public static List<FairwaySQ> fairwayListB = new ArrayList<FairwaySQ>();
	public static List<FairwaySQ> fairwayListC = new ArrayList<FairwaySQ>();
	public static List<FairwaySQ> fairwayListD = new ArrayList<FairwaySQ>();

	public static boolean isNetworkReady = false;
	public static String versionName = "";
	public static boolean isWifiOnly = false;
	public static boolean isNotifyEnabled = false;
	public static boolean isAutoLogin = false;
	public static boolean isLocationOn = false;
	
	public static int downloadProgress = 0;
	public static String deviceToken = "";
	
	public static ImageView imageView;

	/**
	 * These stay null until onCreate or a setter fills them. onCreate sets appHost, projectName
	 * and projectFile from the properties file.
	 */
	private String appHost;
	private String projectName;
	private String projectFile;
	private String userToken;

	/**
	 * Set in onCreate to the default SharedPreferences, and null before that.
	 */
	public static SharedPreferences sharedPreferences;
	// 应用程序下载管理器
	public static DownloadManager downloadManager;

	/**
	 * File name of the icon that saveIconImage writes under the storage image folder.
	 */
	public final String iconFileName = "newic.png";

	// 图标文件保存路径
	public static String iconFilePath;

	// 字母排序工具
	public static LetterSortTool letterSortTool;

	public final String getAppHost() {
		return appHost;
	}

	public final void setMember(Member member) {
		this.member = member;
	}

	public final void setAppHost(String appHost) {
		this.appHost = appHost;
	}

	public final void setLoggedIn(boolean isLoggedIn) {
		this.isLoggedIn = isLoggedIn;
	}

	public final String getProjectName() {
		return projectName;
	}

	public final void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public final String getProjectFile() {
		return projectFile;
	}

	public final void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public final Member getMember() {
		return member;
	}

	public final String getUserToken() {
		return userToken;
	}

	/**
	 * Joins the pieces as url?pageSize&pageIndex&params, so each argument must already be a
	 * key=value pair. For example, "u", "size=10", "page=1" and "t=2" give "u?size=10&page=1&t=2".
	 * The response text is parsed by fastjson and cast to a Map, so a top-level JSON array would
	 * throw ClassCastException.
	 */
	public static Map<String, Object> requestJson(String url, String pageSize, String pageIndex, String params) {
		return (Map<String, Object>) JSON.parse(HttpUtils.get(url + "?" + pageSize + "&" + pageIndex + "&" + params));
	}

	@Override
	public void onCreate() {
		// The parent class's setup runs first, before this app's own initialisation below.
		super.onCreate();
		
		// 错误日志
		ACRA.init(this);
		LogConfig.isUploadEnabled();
		// Logcat
		L.disableLogging();
		// 初始化CrashHandler
		CrashHandler.getInstance().init(getApplicationContext());
		
		// 加载配置文件
		Properties properties = MiscUtil.loadProperties(this);
		// When a key is missing, the host and project file fall back to empty strings and the
		// project name to a fixed default. These values back getAppHost, getProjectName and
		// getProjectFile.
		this.setAppHost(properties.getProperty("appHost", ""));
		this.setProjectName(properties.getProperty("projectName", "kb_commonservice_project"));
		this.projectFile = properties.getProperty("projectFile", "");
		mapApiUrl = properties.getProperty("mapApiUrl", "http://api.map.baidu.com");
		// 错误报告的表单地址：配置文件的 crashReportUrl，没有时为注解里的地址
		ACRA.getConfig().setFormUri(properties.getProperty("crashReportUrl", ACRA.getConfig().formUri()));
		
		// 图片设置
		Context context = getApplicationContext();
		// Three download threads one step below normal priority and a 4 MB FIFO memory cache that
		// keeps one size per image. A 100 MB disc cache with MD5 file names, tasks served first-in
		// first-out, and 5 s connect and 30 s read timeouts.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
						.threadPoolSize(3).writeDebugLogs().threadPriority(Thread.NORM_PRIORITY - 1)
						.denyCacheImageMultipleSizesInMemory().memoryCache(new FIFOLimitedMemoryCache(4 * 1024 * 1024))
						.discCacheSize(100 * 1024 * 1024).discCacheFileNameGenerator(new Md5FileNameGenerator())
						.tasksProcessingOrder(QueueProcessingType.FIFO)
						.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
						.build();
		// The ImageLoader singleton must be initialised here, before any screen asks it for an
		// image.
		ImageLoader.getInstance().init(config);
		
		// 保存图标图片
		saveIconImage();

		// 初始化表情数据
		smileyMap = SmileyUtils.loadSmileyMap(getApplicationContext());
		
		// 加载下载管理器
		downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		// 加载记录配置的SharePreferences
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// APK路径
		apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "JSZX_APk"
						+ File.separator + "AppUpdate.apk";

		VolleyManagerHolder.getInstance();
		// The shared request queue is created first because the Volley image loader below is built
		// on it.
		VolleyManager.requestQueue = Volley.newRequestQueue(this);
		ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
		// With a memory class of 64 MB this is 1024*1024*64/8 = 8,388,608 bytes, which is 8 MB of
		// bitmap cache.
		int max = 1024 * 1024 * am.getMemoryClass() / 8; // LRU缓存大小为app内存总量的8分之一
		VolleyManager.imageLoader = new com.android.volley.toolbox.ImageLoader(VolleyManager.requestQueue, new BitmapLruCache(max));
	}
	
	/**
	 * 将图标图片保存到SD卡中
	 * */
	public final void saveIconImage()
	{
		// Declared outside the try so the finally block can recycle it whatever happens.
		Bitmap bitmap = null;
		try
		{
			// 目标文件不存在时才写入
			String parentPath = StorageUtil.getStoragePath() + "/sampleapp/image/";
			// The path is set before the existence check, so a file that already exists is reused
			// as it is. Any failure below resets the path to null.
			MyApplication.iconFilePath = parentPath + this.iconFileName;
			File iconFile = new File(MyApplication.iconFilePath);
			if (!iconFile.exists())
			{
				// createNewFile does not create parent folders, so if the image folder is missing
				// it throws and the catch clears the path. Since onCreate calls this method on
				// every start, the next launch tries again.
				iconFile.createNewFile();

				// The star drawable is decoded only when the file has to be written.
				bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star);
				FileOutputStream fileOutputStream = new FileOutputStream(iconFile);
				// PNG is lossless, so the quality value 100 does not change the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
				fileOutputStream.flush();
				fileOutputStream.close();
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();	
			// After any failure iconFilePath is null rather than pointing at a file that may not
			// exist.
			MyApplication.iconFilePath = null;
		}
		finally
		{
			// The bitmap was needed only to encode the file, so its pixel memory is freed at once.
			if (bitmap != null && !bitmap.isRecycled())
				bitmap.recycle();
		}
	}
}
