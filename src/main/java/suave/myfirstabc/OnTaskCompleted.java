package suave.myfirstabc;

import org.json.JSONObject;

/**
 * Result callback for Webservices calls. MyFirebaseMessagingService treats the failure flag as
 * "was a network error".
 */
public interface OnTaskCompleted {

    void onSuccessWebservice(JSONObject cat_obj, String s);

    void onFailureWebservice(boolean status);

}
