/*
 * Holds the server endpoints as string constants. Each full URL joins BASE_URL, a PHP endpoint
 * with its task, and this app's package name. Every full URL here ends in an open parameter such
 * as emailAddress= or deviceToken=, so a value must be appended before the request is sent.
 */
package suave.myfirstabc.API;

public class API {

    // The app server; the system property api.base.url points it elsewhere (tests, the stand-in).
    public static final String BASE_URL = System.getProperty("api.base.url", "http://learning-studio.example/admin/API/");
    public static final String PACKAGE_NAME = "suave.myfirstabc";
    /**
     * Same text as BASE_URL + API_VERSION. BASE_URL is read once when the class initializes, so
     * the property must be set before API is first used.
     */
    public static final String APP_VERSION_URL = BASE_URL + "appVersion.php?task=getVersion&packageName=" + PACKAGE_NAME;
    public static final String NOTIFICATION_ID = "&deviceToken=";
    public static final String COUPON = "&coupon=";
    public static final String API_COUPON = "appCoupon.php?task=";
    public static final String API_VERSION = "appVersion.php?task=getVersion&packageName=" + PACKAGE_NAME;
    public static final String ACTION_GET_COUPON = "requestCoupon&packageName=" + PACKAGE_NAME + "&emailAddress=";
    public static final String ACTION_VERIFY_COUPON = "redeemCoupon&packageName=" + PACKAGE_NAME + "&emailAddress=";
    public static final String REQUEST_COUPON_URL = BASE_URL + API_COUPON + ACTION_GET_COUPON;
    public static final String VERIFY_COUPON_URL = BASE_URL + API_COUPON + ACTION_VERIFY_COUPON;
    public static final  String NOTIFICATION = "webServices.php?task=registerDevice&packageName=" + PACKAGE_NAME;
    public static final String NOTIFICATION_URL = BASE_URL+ NOTIFICATION + NOTIFICATION_ID;

}
