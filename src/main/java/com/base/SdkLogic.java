/*
 * Connects a Unity game to the WeChat, Alipay, push and ad-tracking SDKs through static methods,
 * and reports outcomes back through AndroidApi.SendUnityMsg as a message name, an int result and
 * an info string. initSdk must run first: it stores the Activity and creates the shared IWXAPI
 * that login, pay and share requests go through. The Activity also backs the Alipay task, the
 * activities started here and the ad tracker. Alipay payment runs on a worker thread and hands its
 * result map to mHandler, which turns the status into a callback. The share helpers build a
 * WXMediaMessage and pass it to wxShare, which picks the chat or timeline scene.
 */
package com.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.alipay.util.AuthResult;
import com.alipay.util.PayResult;
import com.zenroro.wwj.web.WebViewActivity;
import com.zenroro.wwj.weibo.WBShareActivity;
import com.qq.e.track.GDTTracker;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tools.GetResId;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.json.JSONObject;

public class SdkLogic
{
	private static final String TAG = SdkLogic.class.getSimpleName()+" ";

	/**
	 * 支付宝相关宏
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_AUTH_FLAG = 2;
	/**
	 * Shared Context for every method that starts an activity, loads a resource, runs PayTask or
	 * calls the ad tracker; it stays null until initSdk runs.
	 */
	private static Activity myActivity = null;
	/**
	 * 微信相关配置信息
	 */
	public static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
	/**
	 * Created only when initSdk gets a non-null Activity; wxSdkLogin, wxSdkPay and wxShare all
	 * send through it.
	 */
	private static IWXAPI api;

	/**
	 * 初始化SDK
	 */
	public static void initSdk(Activity act)
	{
		Log.d(TAG, "initWXSdk() SdkLogicSdkLogic");
		Log.d(TAG, "initWXSdk() activity=" + act);

		// Stored even when act is null, so a null call clears the earlier Activity but leaves api
		// as it was.
		myActivity = act;
		if (act != null)
		{
			// The true argument asks the SDK to check the app signature; registerApp must follow
			// before any request is sent.
			api = WXAPIFactory.createWXAPI(act, APP_ID,true);
			api.registerApp(APP_ID);
			XGPushManager.registerPush(act);
		}

	}

	/**
	 * 微信登陆
	 */
	public static void wxSdkLogin()
	{
		Log.d(TAG, "wxSdkLogin()");

		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo"; // 授权用户的基本信息
		// The state value is sent back unchanged in the auth response and is fixed here for every
		// login.
		req.state = "wechat_sdk_demo_test01";
		api.sendReq(req);
	}
	public static void resultCallBack(String resultStr, int result, String info)
	{
		Log.d(TAG, "resultCallBack resultStr:" + resultStr + ",result:" + result + ",info:" + info);
		// Passes all three values to Unity unchanged, so the caller decides what each result
		// number means.
		AndroidApi.SendUnityMsg(resultStr, result, info);
	}

	/**
	 * 微信支付
	 * 
	 * @param orderInfo
	 */
	public static void wxSdkPay(final String orderInfo)
	{
		Log.d(TAG, "wxSdkPay() orderInfo=" + orderInfo);

		try
		{

			// A missing key or invalid JSON makes this throw. The catch sends no request and tells
			// Unity the pay failed.
			final JSONObject jsonObj = new JSONObject(orderInfo);
			String appid = jsonObj.getString("appid");
			String partnerid = jsonObj.getString("partnerid");
			String prepayid = jsonObj.getString("prepayid");
			String packageValue = jsonObj.getString("package");
			String noncestr = jsonObj.getString("noncestr");
			String timestamp = jsonObj.getString("timestamp");
			String sign = jsonObj.getString("sign");

			// This joined string is only logged; the request below is built from the separate
			// fields, not from it.
			String sign_Src = "appid=" + appid + "&" + "partnerid=" + partnerid
					+ "&" + "prepayid=" + prepayid + "&" + "package=" + packageValue
					+ "&" + "noncestr=" + noncestr + "&" + "timestamp=" + timestamp
					+ "&" + "sign=" + sign;
			Log.d(TAG, "wxSdkPay() sign_Src=" + sign_Src);

			PayReq req = new PayReq();
			req.appId =appid;
			req.partnerId = partnerid;
			req.prepayId =prepayid;
			req.nonceStr =noncestr;
			req.timeStamp =timestamp;
			req.packageValue = packageValue;
			req.sign =sign;
			// Success is never reported from this method; only the catch path calls
			// resultCallBack_wxPay, always with result 1.
			api.sendReq(req);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			resultCallBack_wxPay(1, "");
		}

	}
	public static void resultCallBack_wxPay(int result, String info)
	{
		AndroidApi.SendUnityMsg("wxPayResult", result, info);
	}

	/**
	 * 支付宝支付业务示例
	 */
	public static void alipayV2(final String orderInfo)
	{
		Log.d(TAG, "alipayV2() orderInfo=" + orderInfo);
		Runnable payRunnable = new Runnable()
		{

			@Override
			public void run()
			{
				// payV2 blocks until the payment UI finishes, which is why this runs on its own
				// thread and not the caller's.
				PayTask alipay = new PayTask(myActivity);
				Map<String, String> result = alipay.payV2(orderInfo,true);
				Log.i("msp", result.toString());

				// The raw result map goes to mHandler; what set to SDK_PAY_FLAG selects the
				// payment branch there.
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Built with no Looper argument, so it binds to the Looper of the thread that first
	 * initialises SdkLogic; that thread needs a Looper or the constructor throws.
	 */
	@SuppressLint("HandlerLeak")
	private static Handler mHandler = new Handler()
	{
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case SDK_PAY_FLAG:
				{
					// The unchecked cast holds because alipayV2 is the only code here that sends
					// SDK_PAY_FLAG, always with a Map.
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
					String resultInfo = payResult.getResult();// 同步返回需要验证的信息
					// Mapping, for example: "9000" gives result 0 with empty info, "6001" gives 1
					// with the cancel text, and any other status, null included, gives 1 with
					// empty info; TextUtils.equals accepts null.
					String resultStatus = payResult.getResultStatus();
					Log.d(TAG, "支付宝支付结果 resultStatus=" + resultStatus);
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000"))
					{
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						resultCallBack_alipay(0,"");
					}
					else
					{
						// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
						if (TextUtils.equals(resultStatus, "6001"))
						{
							resultCallBack_alipay(1,"用户取消");
						}
						else
						{
							resultCallBack_alipay(1,"");
						}
					}
					break;
				}
				case SDK_AUTH_FLAG:
				{
					AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
					String resultStatus = authResult.getResultStatus();

					// 判断resultStatus 为“9000”且result_code
					// 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
					if (TextUtils.equals(resultStatus, "9000")
							&& TextUtils.equals(authResult.getResultCode(), "200"))
					{
					}
					else
					{
						// 其他状态值则为授权失败
					}
					break;
				}
				default:
					break;
			}
		};
	};

	/**
	 * 普通字符串分享
	 * 
	 * @param info
	 *            字符串内容
	 * @param type
	 *            朋友0 其他为朋友圈
	 */
	public static void wxShareFont(String info, int type)
	{
		WXTextObject textObj = new WXTextObject();
		textObj.text = info;

		// 用WXTextObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		// The same text fills both the text object and the description.
		msg.description = info;
		wxShare(msg, type);
	}

	/**
	 * 普通图像分享
	 * 
	 * @param imgData
	 *            分享图片
	 * @param type
	 *            微博3 朋友0 其他为朋友圈
	 */
	public static void wxShareImg(final byte[] imgData, final int type, int ShareWidth, int ShareHeight)
	{
		//分享图片
		if(type == 3) {
			// Type 3 hands the raw image bytes to WBShareActivity and never reaches wxShare; every
			// other type goes to WeChat.
			Intent intent = new Intent(myActivity, WBShareActivity.class);
			intent.putExtra("IsSendShare",1);
			intent.putExtra("ShareText", "分享");
			intent.putExtra("ShareImgData", imgData);
			myActivity.startActivity(intent);
		} else {
			// 用WXImageObject对象初始化一个WXMediaMessage对象
			Bitmap bmp = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
			WXImageObject imgObj = new WXImageObject(bmp);
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;
			// The thumbnail is scaled to the caller's ShareWidth by ShareHeight, and it must be
			// made before bmp.recycle(), because a recycled bitmap cannot be scaled.
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, ShareWidth, ShareHeight, true);
			bmp.recycle();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// JPEG at quality 70 keeps thumbData small; the full image travels in imgObj.
			thumbBmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
			msg.thumbData = baos.toByteArray();

			wxShare(msg, type);
		}

	}

	/**
	 * 分享页面
	 * 
	 * @param httpUrl
	 *            分享内容的网页
	 * @param type
	 *            分享类型 朋友0 其他为朋友圈
	 * @param title
	 *            标题
	 * @param description
	 *            描述
	 * @param thumb
	 *            略缩图
	 * @param ShareWidth
	 * @param ShareHeight
	 */
	public static void wxSharePage(final String httpUrl, final int type, final String title,
			final String description, final byte[] thumb, int ShareWidth, int ShareHeight)
	{

		// 用WXWebpageObject对象初始化一个WXMediaMessage对象
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = httpUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;

		Bitmap bmp;
		// With no thumb, the drawable named "icon_share" is found by name through GetResId; if
		// decoding gives null, the message is sent without thumbData.
		if (thumb == null)
		{
			bmp = BitmapFactory.decodeResource(myActivity.getResources(),GetResId.getResId_Drawable(myActivity, "icon_share"));
			
		}
		else
		{
			bmp = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
		}

		if (bmp != null)
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos);
			msg.thumbData = baos.toByteArray();
		}

		wxShare(msg, type);
	}

	/**
	 * 微信分享函数
	 */
	private static void wxShare(WXMediaMessage msg, int type)
	{
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Tags the request with the current time in milliseconds.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Only 0 selects the chat session; every other value, such as 1 or 3, posts to the
		// timeline.
		if (type == 0)
		{
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}
		else
		{
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		}
		api.sendReq(req);
	}

	/**
	 * 打开url地址
	 */
	public static void OpenUrl(String httpUrl)
	{
		
		// The address is passed under the "url" extra, and myActivity must already be set by
		// initSdk.
		Intent intent = new Intent(myActivity, WebViewActivity.class);
		intent.putExtra("url", httpUrl);
		myActivity.startActivity(intent);
	}
	
	 /**
     *  支付宝支付信息反馈 info 
     *  result = 0 成功
     *  result = 1 失败
     *  
     */
	public static void resultCallBack_alipay(int result, String info)
	{
		AndroidApi.SendUnityMsg("alipayResult", result, info);	
	}
	

	/**
     * 腾讯社交广告插件初始化渠道
     * 
     * @param channel	传入渠道值 默认"ANDROID"
     */
    public static void InitLog(String channel) {
        Log.d("Unity","腾讯社交广告插件初始化渠道为"+channel);
        // A null channel throws here. "UNIONANDROID" initialises with that value and any other
        // string initialises with "ANDROID", so the last two branches do the same thing.
        if (channel.equals("UNIONANDROID")) //联盟广告
        {   
        	GDTTracker.init(myActivity.getApplicationContext(), "UNIONANDROID");
        } 
        else if(channel.equals("ANDROID")) //推广广告
        {
           	GDTTracker.init(myActivity.getApplicationContext(), "ANDROID");
        } 
        else //其它类型广告
        {
    		GDTTracker.init(myActivity.getApplicationContext(), "ANDROID");
        } 
    }
    
    
    /**
     * 上报事件
     * 
     * @param conversionType  转化类型，程序激活 = "ACTIVATE"
     */
    public static void LogEvent(String conversionType) {
    	// Null or empty input is only logged. "ACTIVATE" calls activateApp with the Application,
    	// and any other string is sent to logEvent as the event name.
    	if (conversionType != null && !conversionType.equals(""))
    	{
    		Log.d("Unity","腾讯社交广告插件上报事件:"+conversionType);
    		if(conversionType.equals("ACTIVATE"))  //激活事件上报
    		{
    			GDTTracker.activateApp(myActivity.getApplication());
    		}
    		else //其它上报事件
    		{
    			GDTTracker.logEvent(myActivity.getApplicationContext(), conversionType);
    		}
    		
    	}
    	else
    	{
    		Log.d("Unity","腾讯社交广告转化事件上报参数conversionType为空");
    	}
       
    }
}
