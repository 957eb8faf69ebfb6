/*
 * Builds the letter grid: 26 letter buttons and a back button are looked up from the layout, all
 * registered with this activity as their one click listener, and each letter button gets an
 * Integer tag holding its zero-based page number. onClick picks out the back button by id and
 * treats every other view as a letter, so the tag is the only link between a button and the page
 * it opens.
 */
package suave.myfirstabc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * Letter grid screen. All 26 letter buttons and the back button share one listener; a letter opens
 * its page of LearningActivity.
 */
public class All extends BaseClass implements View.OnClickListener {
	Button btnBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This must come before setContentView, because Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.all_letters);

		Button btnA1 = findViewById(R.id.btnA1);
		Button btnB2 = findViewById(R.id.btnB2);
		Button btnC3 = findViewById(R.id.btnC3);
		Button btnD4 = findViewById(R.id.btnD4);
		Button btnE5 = findViewById(R.id.btnE5);
		Button btnF6 = findViewById(R.id.btnF6);
		Button btnG7 = findViewById(R.id.btnG7);
		Button btnH8 = findViewById(R.id.btnH8);
		Button btnI9 = findViewById(R.id.btnI9);
		Button btnJ10 = findViewById(R.id.btnJ10);
		Button btnK11 = findViewById(R.id.btnK11);
		Button btnL12 = findViewById(R.id.btnL12);
		Button btnM13 = findViewById(R.id.btnM13);
		Button btnN14 = findViewById(R.id.btnN14);
		Button btnO15 = findViewById(R.id.btnO15);
		Button btnP16 = findViewById(R.id.btnP16);
		Button btnQ17 = findViewById(R.id.btnQ17);
		Button btnR18 = findViewById(R.id.btnR18);
		Button btnS19 = findViewById(R.id.btnS19);
		Button btnT20 = findViewById(R.id.btnT20);
		Button btnU21 = findViewById(R.id.btnU21);
		Button btnV22 = findViewById(R.id.btnV22);
		Button btnW23 = findViewById(R.id.btnW23);
		Button btnX24 = findViewById(R.id.btnX24);
		Button btnY25 = findViewById(R.id.btnY25);
		Button btnZ26 = findViewById(R.id.btnZ26);
		
		// Only the back button is kept as a field; the letter buttons stay local because onClick
		// reads everything it needs from the clicked view's tag.
		btnBack = findViewById(R.id.btnBack);

		btnBack.setOnClickListener(this);
		btnA1.setOnClickListener(this);
		btnB2.setOnClickListener(this);
		btnC3.setOnClickListener(this);
		btnD4.setOnClickListener(this);
		btnE5.setOnClickListener(this);
		btnF6.setOnClickListener(this);
		btnG7.setOnClickListener(this);
		btnH8.setOnClickListener(this);
		btnI9.setOnClickListener(this);
		btnJ10.setOnClickListener(this);
		btnK11.setOnClickListener(this);
		btnL12.setOnClickListener(this);
		btnM13.setOnClickListener(this);
		btnN14.setOnClickListener(this);
		btnO15.setOnClickListener(this);
		btnP16.setOnClickListener(this);
		btnQ17.setOnClickListener(this);
		btnR18.setOnClickListener(this);
		btnS19.setOnClickListener(this);
		btnT20.setOnClickListener(this);
		btnU21.setOnClickListener(this);
		btnV22.setOnClickListener(this);
		btnW23.setOnClickListener(this);
		btnX24.setOnClickListener(this);
		btnY25.setOnClickListener(this);
		btnZ26.setOnClickListener(this);
		
		// Tags run from A as 0 through Z as 25 and must match the page order LearningActivity uses
		// to index Globals.arrSounds; onClick unboxes the tag with an int cast, so a registered
		// button without a tag would throw a NullPointerException when clicked.
		btnA1.setTag(0);
		btnB2.setTag(1);
		btnC3.setTag(2);
		btnD4.setTag(3);
		btnE5.setTag(4);
		btnF6.setTag(5);
		btnG7.setTag(6);
		btnH8.setTag(7);
		btnI9.setTag(8);
		btnJ10.setTag(9);
		btnK11.setTag(10);
		btnL12.setTag(11);
		btnM13.setTag(12);
		btnN14.setTag(13);
		btnO15.setTag(14);
		btnP16.setTag(15);
		btnQ17.setTag(16);
		btnR18.setTag(17);
		btnS19.setTag(18);
		btnT20.setTag(19);
		btnU21.setTag(20);
		btnV22.setTag(21);
		btnW23.setTag(22);
		btnX24.setTag(23);
		btnY25.setTag(24);
		btnZ26.setTag(25);

		showGoogleAdmob();
	}

	@Override
	public void onClick(View v) {
		// A letter button opens LearningActivity on its letter's page, read from its tag.
		switch(v.getId()){
		case R.id.btnBack:
			onBackPressed();
			break;
		default:
			// For example, tapping the C button (tag 2) starts LearningActivity with position 2,
			// its third page.
			startActivity(new Intent(this, LearningActivity.class).putExtra("position", (int) v.getTag()));
			break;
	
		}

	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
		// The back button in onClick also routes here, so both paths end this screen.
		finish();
    }
}
