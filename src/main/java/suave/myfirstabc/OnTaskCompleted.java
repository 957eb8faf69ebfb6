/*
 * Web request callback: a JSON response and action on success, a boolean on failure.
 */
package suave.myfirstabc;

import org.json.JSONObject;

public interface OnTaskCompleted {

    void onSuccessWebservice(JSONObject response, String action);

    void onFailureWebservice(boolean status);

}
