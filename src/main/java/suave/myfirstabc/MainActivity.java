/*
 * Serves as the home screen: most buttons open other screens, one pair toggles a looping theme
 * track held in Globals.mediaplayer, another shares a store link, and a launch flagged
 * isFromNotification with a url opens that link at once. The theme player is shared with
 * LearningActivity, whose onResume and onPause also start and pause it, and the back key ends the
 * whole process.
 */
package suave.myfirstabc;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import suave.myfirstabc.help.Globals;

public class MainActivity extends BaseClass implements View.OnClickListener{

	Button btnStart,btnQuiz,btnmoreapps,btnshare,btninfo;
	Button btnQuizNew,btnSoundOn,btnSoundOff;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		currentActivityContext=MainActivity.this;
		btnStart=findViewById(R.id.btnStart);
		btnmoreapps=findViewById(R.id.btnmoreapps);
		btnshare=findViewById(R.id.btnshare);
		btninfo=findViewById(R.id.btninfo);
		btnQuiz=findViewById(R.id.btnQuiz);
		btnQuiz.setOnClickListener(this);
		btnQuizNew=findViewById(R.id.btnQuizNew);
		btnQuizNew.setOnClickListener(this);
		btnmoreapps.setOnClickListener(this);
		btnshare.setOnClickListener(this);
		btninfo.setOnClickListener(this);
		btnStart.setOnClickListener(this);

		btnSoundOn = findViewById(R.id.btnSoundOn);
		btnSoundOn.setOnClickListener(this);

		btnSoundOff = findViewById(R.id.btnSoundOff);
		btnSoundOff.setOnClickListener(this);


		Bundle extras = getIntent().getExtras();
		if(extras!=null)
		{
			// getBoolean yields false when the key is missing, so ordinary launches skip the link.
			boolean flag = extras.getBoolean("isFromNotification");
			if(flag)
			{
				final String url = extras.getString("url");

				if(url != null && url.length()>0)
				{
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				}
			}
		}

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.btnStart:
			// No position extra is passed, so LearningActivity starts on page 0.
			intentCallForward(MainActivity.this, LearningActivity.class);
			break;
			
		case R.id.btninfo:
			intentCallForward(MainActivity.this, InfoActivity.class);
			break;
			
		case R.id.btnQuiz:
			intentCallForward(MainActivity.this, Quiz_Activity.class);
			break;
			
		case R.id.btnQuizNew:
			intentCallForward(MainActivity.this, Quiz_ActivityNew.class);
			break;
			
		case R.id.btnmoreapps:
			intentCallForward(MainActivity.this, MoreApps.class);
			break;
		// Stops and releases the theme and clears Globals.mediaplayer, so no screen restarts it. If
		// the theme is not playing, only the buttons swap.
		case R.id.btnSoundOn:
			btnSoundOff.setVisibility(View.VISIBLE);
			btnSoundOn.setVisibility(View.INVISIBLE);
			if(Globals.mediaplayer != null && Globals.mediaplayer.isPlaying()) {
				Globals.mediaplayer.stop();
				Globals.mediaplayer.release();
				Globals.mediaplayer = null;
			}
			break;
		// Starts the theme from the asset music_theme.mp3 after releasing any earlier player,
		// without checking Globals.isMute. It loops until btnSoundOn stops it, at half the 1.0
		// volume LearningActivity gives its clips. On failure the error is only logged, the
		// buttons stay swapped and Globals.mediaplayer holds a new, unstarted player.
		case R.id.btnSoundOff:
			btnSoundOn.setVisibility(View.VISIBLE);
			btnSoundOff.setVisibility(View.INVISIBLE);
			try {
				Log.i("playSoundin", "playSound: ");
				if (Globals.mediaplayer != null) {
					Globals.mediaplayer.release();
				}
				Globals.mediaplayer = new MediaPlayer();
				AssetFileDescriptor afd;
				afd = getAssets().openFd("music_theme.mp3");
				Globals.mediaplayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
				Globals.mediaplayer.prepare();
				Globals.mediaplayer.setLooping(true);
				Globals.mediaplayer.setVolume(0.5f, 0.5f);
				Globals.mediaplayer.start();
				Log.i("playSoundinn", "playSound: ");
			} catch (Exception e) {
				Log.e("IOException playBeep ", "" + e);
			}
			break;
			
		case R.id.btnshare:
			// Sends the store link as plain text through the system chooser.
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, "My First ABC");
			share.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=suave.myfirstabc");
			startActivity(Intent.createChooser(share, "share"));
			break;
		}
			
	}

    @Override
    protected void onResume() {
        super.onResume();
		// The theme is not restarted while Globals.isMute is set.
		if(Globals.mediaplayer!=null && !Globals.mediaplayer.isPlaying() && !Globals.isMute) {
			Globals.mediaplayer.start();
		}
    }

    @Override
    protected void onPause() {
        super.onPause();
		// Pausing rather than releasing lets the next onResume, here or in LearningActivity,
		// continue the theme where it stopped.
		if (Globals.mediaplayer != null && Globals.mediaplayer.isPlaying()) {
			Globals.mediaplayer.pause();
		}
		if (Globals.mediaplayer != null && Globals.mediaplayer.isPlaying()) {
			Globals.mediaplayer = new MediaPlayer();
		}
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK){
			// Killing the process stops any playing theme or clip and discards static state such
			// as Globals.mediaplayer and LearningActivity.isSoundStop.
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			return true;
		}
		return false;
	}
}
