/*
 * Network helpers: one checks for an active connection, the other sends an asynchronous GET. The
 * GET parses the response body as JSON and passes it, with the action string, to an
 * OnTaskCompleted listener. All requests share one static client, and the static json field holds
 * the latest parsed response.
 */
package suave.myfirstabc;

import android.content.Context;
import android.net.ConnectivityManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import suave.myfirstabc.help.D;

public class Webservices {

	private static AsyncHttpClient	client	= new AsyncHttpClient();
	static JSONObject json;
	String coupon="";

	public static boolean isNetworkAvailable(Context context) {
		boolean isNetworkAvailable = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Any non-null active network counts as available; an exception yields false.
			isNetworkAvailable = cm.getActiveNetworkInfo() != null;
		} catch (Exception e) {
			isNetworkAvailable = false;
		}
		return isNetworkAvailable;
	}

	public static void getData(final OnTaskCompleted listener,	final String action, String WebserviceURL)

	{
		// The 15000 ms timeout is set on the shared client, so it affects every request.
		client.setTimeout(15000);
		// Plain concatenation: action "list" and "?page=1" give "list?page=1".
		WebserviceURL = action + WebserviceURL;
		D.e("webservices","Web URL = "+WebserviceURL );
		
		client.get(WebserviceURL, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String response) {

				super.onSuccess(response);
				try {
					D.e("response",response );
					
					// The listener is called only when the body parses. A parse failure or a
					// network failure is logged and never reported to the listener.
					json = new JSONObject(response);
					listener.onSuccessWebservice(json, action);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error) {

				super.onFailure(error);
				D.e("onFailure  webservice","" + error.toString());
			}
		});
	}
}
