/*
 * Runs a purchase through the Mi game-center SDK. pay records the product, count and callback,
 * then loginXiaoMi either pays at once after an earlier verified login or asks the SDK to log in.
 * finishLoginProcess sends the account uid and session to the pay server through httpGet, whose
 * login branch marks the status as success and calls payXiaoMi. finishPayProcess maps the SDK
 * result code onto the PayCallback. onCreate must run first, because it stores the Activity and
 * initializes the SDK, and results go to the mCallback set in pay.
 */
package com.ixvotec.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ixvotec.SdkManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小米支付逻辑
 *
 */
public class XiaoMiPay extends PayAgent implements OnLoginProcessListener, OnPayProcessListener {

    /**
     * Used for both the connect and read timeouts in httpGet, in milliseconds (10 s each).
     */
    private static final int SOCKET_TIMEOUT = 10000;
    /**
     * Scene tags passed to httpGet to choose what happens after a 200 response.
     */
    private static final int SCENES_LOGIN = 1;
    private static final int SCENES_PAY = 2;

    private static final String URL_TOP = "https://pay-server.example";
    /**
     * When this system property is set, its value replaces URL_TOP as the server base in
     * getLoginURL and getPayURL.
     */
    private static final String URL_TOP_KEY = "ixvotec.pay.url"; // system property that replaces URL_TOP
    private static final String URL_LOGIN_PLATFORM = "/xiaomi/pay/verify?";
    public static final String TEST_PRODUCT_ID = "tecom.ixvotec.tiles2_cn.mi.diamondtest";//测试商品id
    private static final String URL_ORDER_PLATFORM = "/xiaomi/pay/order/";

    private static final String APP_ID = "YOUR_XIAOMI_APP_ID"; // 小米平台注册APP ID
    private static final String APP_KEY = "YOUR_XIAOMI_APP_KEY"; // 小米平台注册APP  KEY

    /**
     * Only loginXiaoMi reads this, and only MI_XIAOMI_PAYMENT_SUCCESS changes its path: the SDK
     * login is skipped and payment starts directly.
     */
    private LOGIN_STATUS mStatus = LOGIN_STATUS.MI_XIAOMI_PAYMENT_NONE; // 登录的状态机
    /**
     * Replaced by a fresh random UUID on every payXiaoMi call. finishPayProcess saves whatever
     * value is here, so it must still be the order the SDK just finished.
     */
    private String mCpOrderId = "";// 开发游戏生成的订单号
    private String mProductId;// 充值的商品id
    private int mCount;// 充值数量
    private PayCallback mCallback;// 接入层注册的回调函数
    /**
     * A static weak reference, so the singleton does not keep the Activity alive. Once it is
     * collected, getRef returns null, and login, pay and toasts then return without doing
     * anything.
     */
    private static WeakReference<Activity> mActRef;// 上下文
    private static XiaoMiPay sInstance;// 用来充值的一个实例
    private Context mContext;
    private long mUid;
    private String mSession;
    private Toast mToast; // 方便调试的toast

    /**
     * 获取充值的唯一实例
     *
     * @return 唯一实例
     */
    public static XiaoMiPay getInstance() {
        // Creates the shared instance on the first call. The null check is repeated inside the
        // lock, so two threads that race past the first check build only one instance.
        if (null == sInstance) {
            synchronized (XiaoMiPay.class) {
                if (null == sInstance) {
                    sInstance = new XiaoMiPay();
                }
            }
        }
        return sInstance;
    }

    /**
     * 小米登录接口
     */
    public void loginXiaoMi() {
        // Without a live Activity the SDK cannot show its UI, so the request is dropped and no
        // callback fires.
        Activity activity = getRef();
        if (null == activity) {
            return;
        }

        // A login that was already verified is reused: the stored product and count are paid at
        // once instead of logging in again.
        switch (mStatus) {
            case MI_XIAOMI_PAYMENT_SUCCESS:
                payXiaoMi(mProductId, mCount);
                break;
            default:
                // The SDK reports back through finishLoginProcess on this object.
                MiCommplatform.getInstance().miLogin(activity, this);
                break;
        }
    }

    /**
     * 小米充值接口
     *
     * @param productId 商品id
     * @param count     商品数量
     */
    public void payXiaoMi(String productId, int count) {
        Activity activity = getRef();
        // An empty product ID or a missing Activity ends the call with no callback.
        if (null == activity || TextUtils.isEmpty(productId)) {
            return;
        }
        mCpOrderId = UUID.randomUUID().toString(); //根据UUID生成订单号
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(mCpOrderId);
        miBuyInfo.setProductCode(productId);
        Log.d("xiaomipay ", productId);

        miBuyInfo.setCount(count);   //商品数量
        // The user data from SdkManager is attached to the order as custom info.
        miBuyInfo.setCpUserInfo(SdkManager.getInst().getUserData());   //cp自定义信息
        // The result arrives in finishPayProcess.
        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, this);
    }

    private Activity getRef() {
        if (null == mActRef || null == mActRef.get()) {
            return null;
        }
        return mActRef.get();
    }

    /**
     * 充值接口
     *
     * @param productId   主体id
     * @param count       主体数量
     * @param payCallback 回调
     */
    @Override
    public void pay(String productId, int count, PayCallback payCallback) {
        mCallback = payCallback;
        // The incoming ID is stored as its raw product code. The callbacks in finishPayProcess map
        // it back with getProductId.
        mProductId = ProductInfoGenerator.getRawProductId(productId);
        mCount = count;

        // 使用小米登录后才能充值
        loginXiaoMi();
    }

    @Override
    public ProductInfo getByProductId(String productId) {
        // The lookup is delegated to ProductInfoGenerator.
        return ProductInfoGenerator.getProductInfo(productId);
    }

    @Override
    public void onCreate(Activity activity) {
        // This must happen before any pay call, because getRef depends on this reference.
        mActRef = new WeakReference<Activity>(activity);// 记录上下文
        ProductInfoGenerator.setInfodataFromAsset(activity, 6);
        // Keeps the application context, not the Activity, so the singleton holds no strong
        // reference to the Activity.
        mContext = activity.getApplication();

        // initial Mi payment sdk
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(APP_ID);
        appInfo.setAppKey(APP_KEY);
        // Initializes the SDK with the app ID and key. This runs on every onCreate call.
        MiCommplatform.Init(activity.getApplicationContext(), appInfo);
    }

    /**
     * The remaining lifecycle hooks need no work for this channel.
     */
    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * @param code          登录结果码，0表示成功
     * @param miAccountInfo UID、SessionID等账号信息
     */
    @Override
    public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
        // Code 0 means login success. The uid and session are stored and sent to the pay server,
        // and httpGet goes on to payment only if the server replies with errcode 200.
        if(code == 0){
            mUid = miAccountInfo.getUid();
            mSession = miAccountInfo.getSessionId();
            httpGet(SCENES_LOGIN, getLoginURL(mUid, mSession));
        }else if(-18006 == code){
            mStatus = LOGIN_STATUS.MI_XIAOMI_PAYMENT_ERROR_ACTION_EXECUTED;
            showToast("小米登陆失败");
            mCallback.onPayFailed(null, 4);

        }else{
            mStatus = LOGIN_STATUS.MI_XIAOMI_PAYMENT_FAILURE;
            showToast("小米登陆失败");
            mCallback.onPayFailed(null, 4);
        }
    }

    @Override
    public void finishPayProcess(int code) {
        // Codes 0 and -18005 are both treated as a finished order. The order ID is saved when
        // SdkManager has its public-method hook, and onSendOrderInfo hands the order on for server
        // checking. No onPaySuccess is sent from here.
        switch (code) {
            case -18005:
            case 0:
                SdkManager sdkManager = SdkManager.getInst();
                if (sdkManager.getiPublicMethod() != null) {
                    sdkManager.getiPublicMethod().saveOrderId(mCpOrderId);
                }
                // The anonymous product reads mProductId when getProductId is called, not now, so
                // a later pay call changes what it returns.
                mCallback.onSendOrderInfo(new IProduct() {
                                              @Override
                                              public String getProductId() {
                                                  return ProductInfoGenerator.getProductId(mProductId);
                                              }
                                          }
                        , 4);
                break;
            case -18006:
                mCallback.onPayFailed(null, 4);
                break;
            case -18004:
                // -18004 is reported as a cancel that carries the product. Every other code,
                // listed or not, becomes onPayFailed with a null product.
                mCallback.onPayCancel(new IProduct() {
                                          @Override
                                          public String getProductId() {
                                              return ProductInfoGenerator.getProductId(mProductId);
                                          }
                                      }
                        , 4);
                break;
            case -18003:
                mCallback.onPayFailed(null, 4);
                break;
            default:
                mCallback.onPayFailed(null, 4);
                break;
        }
    }

    /**
     * Example: with uid 42 and session s, this builds
     * <base>/xiaomi/pay/verify?userId=42&sessionId=s.
     */
    private String getLoginURL(long uid, String sessionId) {
        StringBuffer url = new StringBuffer();
        url.append(System.getProperty(URL_TOP_KEY, URL_TOP)).append(URL_LOGIN_PLATFORM)
                .append("userId=" + uid)
                .append("&sessionId=").append(sessionId);
        return url.toString();
    }

    private String getPayURL(long uid, String orderId) {
        StringBuffer url = new StringBuffer();
        url.append(System.getProperty(URL_TOP_KEY, URL_TOP)).append(URL_ORDER_PLATFORM)
                .append(uid + "?")
                .append("cpOrderId=").append(orderId);
        return url.toString();
    }

    /**
     * @param scenes 请求场景（登录验证或订单）
     * @param url    其余的GET url
     * @return 服务器返回内容，失败时为空串
     */
    public String httpGet(int scenes, String url) {
        // Stays "" unless a 200 body is read, so the caller gets "" whenever the request fails.
        String result = "";
        HttpURLConnection conn = null;
        try {
            URL httpURL = new URL(url);
            conn = (HttpURLConnection)httpURL.openConnection();
            // A plain GET with no request body and no caching. Both timeouts use SOCKET_TIMEOUT.
            conn.setDoOutput(false);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setReadTimeout(SOCKET_TIMEOUT);// 读取超时
            conn.setConnectTimeout(SOCKET_TIMEOUT);// 连接超时
            conn.setRequestMethod("GET");
            conn.connect();

            int code = conn.getResponseCode();
            // Only HTTP 200 is processed. Other codes show a toast, return "" and fail the pay.
            if(code == 200){
                StringBuffer sb = new StringBuffer();
                // The body is read as UTF-8 with a 10 KB buffer, and lines are joined without
                // separators. Reading stops at the end of the stream or at the first empty line.
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(),
                        "UTF-8"), 10 * 1024);
                String line = null;
                while (!TextUtils.isEmpty((line = br.readLine()))) {
                    sb.append(line);
                }

                br.close();
                conn.disconnect();
                result = sb.toString();

                // In the login scene, the server JSON must carry errcode 200 to mark login success
                // and start payXiaoMi. Any other value, including -1 from a parse failure, fails
                // the pay.
                switch (scenes) {
                    case SCENES_LOGIN:
                        if(parseLoginJson(result) == 200){
                            mStatus = LOGIN_STATUS.MI_XIAOMI_PAYMENT_SUCCESS;
                            payXiaoMi(mProductId, mCount);
                        }else{
                            mStatus = LOGIN_STATUS.MI_XIAOMI_PAYMENT_FAILURE;
                            mCallback.onPayFailed(null, 4);
                        }
                        break;
                    case SCENES_PAY:
                        // The pay scene starts another purchase with the stored product and count.
                        payXiaoMi(mProductId, mCount);
                        break;
                    default:
                        break;
                }
            }else{
                showToast("服务器验证失败");
                result = "";
                mCallback.onPayFailed(null, 4);
            }

        } catch (Exception e) {
            // If the exception comes before the body is read, "" is returned and the pay fails.
            e.printStackTrace();
            // The failure is reported here only when no body was read. An exception thrown while
            // handling a body that was read, for example inside payXiaoMi, sends no onPayFailed
            // from this block.
            if (TextUtils.isEmpty(result)) {
                mCallback.onPayFailed(null, 4);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }


        return result;
    }

    public enum LOGIN_STATUS{
        MI_XIAOMI_PAYMENT_NONE,         // 刚进入游戏
        MI_XIAOMI_PAYMENT_SUCCESS,      // 登陆成功
        MI_XIAOMI_PAYMENT_ERROR_ACTION_EXECUTED,// 登陆失败 操作正在执行中
        MI_XIAOMI_PAYMENT_FAILURE       // 点击了登陆失败
    }

    /**
     * The toast is posted to the UI thread, so this may be called from any thread. One Toast is
     * reused, so a new message replaces the old text instead of stacking. Nothing is shown without
     * a live Activity.
     */
    public void showToast(String toast) {
        final Activity activity = getRef();
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null == mToast) {
                        mToast = Toast.makeText(activity, toast, Toast.LENGTH_SHORT);
                    } else {
                        mToast.setText(toast);
                    }
                    mToast.show();
                }
            });
        }
    }

    /**
     * Returns the errcode field as an int. A missing field, a non-numeric value or invalid JSON
     * (including "") all give -1.
     */
    private int parseLoginJson(String json) {
        int errCode = -1;
        try {
            JSONObject jsonObj = new JSONObject(json);
            errCode = jsonObj.optInt("errcode", -1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errCode;
    }
}
