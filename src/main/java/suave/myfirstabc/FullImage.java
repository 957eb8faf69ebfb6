/*
 * Shows an image and an optional caption passed in as extras, handing the progress bar to
 * Globals.setImage, and makes the whole layout open an external link when a url extra is present.
 * The cancel area and the back key share onBackPressed, which finishes or, for launches flagged
 * fromHandler, goes on to LearningActivity.
 */
package suave.myfirstabc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import suave.myfirstabc.help.Globals;

public class FullImage extends BaseClass  {

	ImageView iv;
	TextView tv;
	RelativeLayout rl;
	ProgressBar pb;
	RelativeLayout rlCancel;
	boolean isFromHandler = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_image);

		pb = findViewById(R.id.pb);
		rlCancel = findViewById(R.id.rlCancel);
		rl = findViewById(R.id.rl);

		Bundle extras = getIntent().getExtras();
		if(extras!= null)
		{
			String msg = extras.getString("msg");
			String photoUrl = extras.getString("photoUrl");
			// Without the fromHandler key the flag stays false, so back simply finishes.
			if(extras.containsKey("fromHandler"))
				isFromHandler = extras.getBoolean("fromHandler"); 

			iv = findViewById(R.id.imgFull);
			tv = findViewById(R.id.tv);

			if(photoUrl != null && photoUrl.length()>0)
				Globals.setImage(this, iv , photoUrl,pb);
			if(msg != null && msg.length()>0)
				tv.setText(msg);

			final String url = extras.getString("url");

			// A null or empty url leaves the layout without a click listener, so taps on it do
			// nothing.
			if(url != null && url.length()>0)
			{
				rl.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
					}
				});
			}

		}

		rlCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if(isFromHandler)
			intentCallForward(FullImage.this, LearningActivity.class);
		else
			finish();
	}

}
