/*
 * Pager adapter with one page per row of Globals.arrImages. Each page shows a question image and
 * three image-and-label pairs, read from parallel Globals arrays at the page index k. Tapping an
 * image plays its sound through a single MediaPlayer field that each play replaces, but only while
 * LearningActivity.isSoundStop is true and Globals.isMute is false. Pages are added to and removed
 * from the container directly and matched to their keys by identity.
 */
package suave.myfirstabc;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import suave.myfirstabc.help.D;
import suave.myfirstabc.help.Globals;

public class ViewPageAdapter extends PagerAdapter {
	
	Context context;
	public MediaPlayer mediaPlayer;

	public ViewPageAdapter(Context act) {
		this.context = act;
	}

	@Override
	public int getCount() {
		// arrQuest, arrName, arrSounds and arrTextColor must have at least this many rows, and
		// each row of arrImages, arrName and arrSounds at least 3 entries. Otherwise
		// instantiateItem throws an index exception.
		return Globals.arrImages.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int k) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pageView = inflater.inflate(R.layout.pager_item,container, false);
		
		ImageView imgQuest=pageView.findViewById(R.id.ivQuest);
		imgQuest.setBackgroundResource(Globals.arrQuest[k]);
		
		ImageView iv1=pageView.findViewById(R.id.iv1);
		iv1.setBackgroundResource(Globals.arrImages[k][0]);
		iv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is read at tap time, not when the page is built; k is final so the
				// listener keeps the page index.
				if(LearningActivity.isSoundStop)
					playSound(Globals.arrSounds[k][0]);	
			}
		});
		
		TextView tv1=pageView.findViewById(R.id.tv1);
		tv1.setText(Globals.arrName[k][0]);
		// parseColor throws IllegalArgumentException for a string it cannot parse, such as one
		// without a leading '#'.
		tv1.setTextColor(Color.parseColor(Globals.arrTextColor[k]));
		Globals.setFont(tv1, context);
		
		ImageView iv2=pageView.findViewById(R.id.iv2);
		iv2.setBackgroundResource(Globals.arrImages[k][1]);
		iv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(LearningActivity.isSoundStop)
					playSound(Globals.arrSounds[k][1]);	
			}
		});
		
		TextView tv2=pageView.findViewById(R.id.tv2);
		tv2.setText(Globals.arrName[k][1]);
		tv2.setTextColor(Color.parseColor(Globals.arrTextColor[k]));
		Globals.setFont(tv2, context);
		
		ImageView iv3=pageView.findViewById(R.id.iv3);
		iv3.setBackgroundResource(Globals.arrImages[k][2]);
		iv3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(LearningActivity.isSoundStop)
					playSound(Globals.arrSounds[k][2]);	
			}
		});
		
		TextView tv3=pageView.findViewById(R.id.tv3);
		tv3.setText(Globals.arrName[k][2]);
		tv3.setTextColor(Color.parseColor(Globals.arrTextColor[k]));
		Globals.setFont(tv3, context);
		
		// The returned view is the key object that isViewFromObject compares and destroyItem
		// removes.
		container.addView(pageView, 0);
		return pageView;
	}
	
	/**
	 * One player per adapter: the previous one is stopped and released first, so taps never
	 * overlap. For example, sound "cat" plays "more/cat.mp3". Errors are only logged.
	 */
	public void playSound(String sound) {
		// While muted, a tap does nothing and any sound already playing continues.
		if (!Globals.isMute) 
		{
			D.e("mediaPlayer","Globals.isMute");
			try
			{
				if(mediaPlayer !=null)
				{
					if (mediaPlayer.isPlaying()) 
						mediaPlayer.stop();
					// The old player is reset and released before a new one is created, so native
					// resources are freed.
					mediaPlayer.reset();
					mediaPlayer.release();
				}

				mediaPlayer = new MediaPlayer();
				AssetFileDescriptor afd = context.getAssets().openFd(
						"more/"+sound+".mp3");
				mediaPlayer.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				afd.close();
				mediaPlayer.prepare();
				// Full volume, against the 0.5 used for the splash theme.
				mediaPlayer.setVolume(1f, 1f);
				mediaPlayer.start();

			}
			catch (Exception e) 
			{
				D.e("IOException play ", ""+e);
			}
		}
	}

	@Override
	public float getPageWidth(int position) {
		// 1f makes each page fill the pager's width.
		return 1f;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public Parcelable saveState() {
		// Returning null means no adapter state is kept across restore.
		return null;
	}
	/**
	 * Takes an int, so it is an overload, not PagerAdapter's getItemPosition(Object); it returns
	 * its argument unchanged.
	 */
	public int getItemPosition(int position) {
		return position;
	}
}
