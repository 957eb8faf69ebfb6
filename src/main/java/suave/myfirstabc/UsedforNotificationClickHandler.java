/*
 * Routes a notification tap using the msg, url and photoUrl extras. A non-empty photoUrl opens
 * FullImage with all three extras and fromHandler=true. Otherwise a non-empty msg opens
 * MainActivity flagged isFromNotification, and anything else opens a plain MainActivity. Each
 * branch finishes this activity.
 */
package suave.myfirstabc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import suave.myfirstabc.help.D;

public class UsedforNotificationClickHandler extends BaseClass {
	private Context context=this;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.currentActivityContext = this;
				
		String msg = getIntent().getStringExtra("msg");
		String url = getIntent().getStringExtra("url");
		String photoUrl = getIntent().getStringExtra("photoUrl");
		D.e("","in UsedforNotificationClickHandler"+msg+" "+url+" "+photoUrl);
		
		// photoUrl is checked first, so a tap carrying both a photo and a message goes to
		// FullImage.
		if(photoUrl!=null && photoUrl.length()>0){
			Intent i = new Intent(this, FullImage.class);
			i.putExtra("msg", msg);
			i.putExtra("photoUrl", photoUrl);
			i.putExtra("url", url);
			i.putExtra("fromHandler", true);
			startActivity(i);
			finish();
		} else if(msg!=null && msg.length()>0 ){
			Intent i = new Intent(this, MainActivity.class);
			i.putExtra("isFromNotification", true);
			i.putExtra("msg", msg);
			i.putExtra("url", url);
			startActivity(i);
			finish();
		}else{
			Intent i = new Intent(this, MainActivity.class);
			startActivity(i);
			finish();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Later getIntent() calls return the newer intent; routing itself runs only in onCreate.
		setIntent(intent);
		
	}

}
