/*
 * Runs a drag-and-drop picture quiz in which each round names an object, deals that question's
 * pictures into four slots in shuffled order, and waits for one to be dragged onto the basket.
 * onCreate shuffles the question order into numbers, and setValues loads a round and tags rlBasket
 * with the correct drawable id. onTouch starts a drag on press and hides the picture, while onDrag
 * judges the drop and makes the picture visible again when the drag ends. A correct drop locks the
 * pictures and loads the next round 500 ms later, and playSound owns quizPlayer2, replacing it on
 * each call.
 */
package suave.myfirstabc;

import android.content.ClipData;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import suave.myfirstabc.help.D;
import suave.myfirstabc.help.Globals;

public class Quiz_ActivityNew extends BaseClass implements View.OnClickListener, View.OnTouchListener,  View.OnDragListener {

    ImageView ivBackButton, ivPlay, ivPause;
    LinearLayout llLabel;
    Button btnSound;
    RelativeLayout[] rlViews;
    ImageView[] imageViews;
    /**
     * Drop target for the pictures; its tag holds the current round's correct drawable id.
     */
    RelativeLayout rlBasket;
    TextView tvLabel;
    MediaPlayer quizPlayer2;
    ArrayList<Integer> list;
    /**
     * Last picture pressed, set by onTouch; onDrag reads the drag's local state instead.
     */
    ImageView draggedImage;
    ArrayList<MyView> rlAddView;
    int randomQuiz;
    int tag;
    ArrayList<Integer> number = new ArrayList<Integer>();
    Random rand;
    /**
     * True between onResume and onPause; the completion listener in playSound checks it.
     */
    public boolean isScreenVisible;
    boolean isSoundStop = false;
    int[] correctImage;
    /**
     * Count of finished clips read by the completion listener in playSound.
     */
    int index = 0;
    /**
     * Permutation of every question index for QuizData.quizImagesAct2, walked in order by
     * currentIndex.
     */
    ArrayList<Integer> numbers = new ArrayList<Integer>();
    int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_new);

        currentActivityContext = this;

        imageViews = new ImageView[]{
                findViewById(R.id.iv1),
                findViewById(R.id.iv2),
                findViewById(R.id.iv3),
                findViewById(R.id.iv4)
        };
        rlBasket = findViewById(R.id.rlBasket);
        tvLabel = findViewById(R.id.tvNameObject);
        ivBackButton = findViewById(R.id.ivBackButton);
        ivBackButton.setOnClickListener(this);

        ivPlay = findViewById(R.id.ivPlay);
        ivPause = findViewById(R.id.ivPause);

        llLabel = findViewById(R.id.llLabel);
        llLabel.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivPause.setOnClickListener(this);


        rlViews = new RelativeLayout[]{
                findViewById(R.id.rl1),
                findViewById(R.id.rl2),
                findViewById(R.id.rl3),
                findViewById(R.id.rl4)
        };
        for (int i = 0; i < rlViews.length; i++) {
            // Drawable alpha runs 0 to 255, so 100 leaves the container backgrounds partly
            // transparent.
            rlViews[i].getBackground().setAlpha(100);
        }

        //Generating random no
        Random random = new Random();
        // Draws random indices and keeps only unseen ones until each question index appears
        // exactly once.
        while (numbers.size() < QuizData.quizImagesAct2.length) {
            int random_int = random.nextInt(QuizData.quizImagesAct2.length);
            if (!numbers.contains(random_int)) {
                numbers.add(random_int);
            }
        }
        showGoogleAdmob();
        loadFullAdd();
        setValues();
        // setValues has just started the question clip; this call releases that player, so the
        // intro clip is heard instead.
        playSound("PictureQuiz.mp3");

    }

    @Override
    public void onClick(View v) {
        // Play button: swaps to the pause button, replaces the inherited mediaPlayer and replays
        // the intro clip.
        if (v == ivPlay) {
            ivPause.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.INVISIBLE);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            playSound("PictureQuiz.mp3");
        } else if (v == ivPause) {
            ivPause.setVisibility(View.INVISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            playSound("PictureQuiz.mp3");
        } else if (v == llLabel) {
            // Tapping the label repeats the question word.
            playSound(QuizData.quizQuesAct2[randomQuiz] + ".mp3");
        } else if (v == ivBackButton) {
            // If an interstitial ad is loaded it is shown and the screen closes on its dismissal;
            // otherwise it closes at once with no animation.
            if (interstitial != null) {
                interstitial.show(this);
                interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });

            } else {
                finish();
                overridePendingTransition(0, 0);
            }

        }
    }

    /**
     * Loads the round at numbers.get(currentIndex): plays the question, sets the label, arms the
     * basket, deals the pictures into shuffled slots, then advances currentIndex, reshuffling
     * after the last question. The image array must have at most four entries.
     */
    protected void setValues() {
        D.d("", "quizImagesAct2.length: " + QuizData.quizImagesAct2.length);
        rand = new Random();

        randomQuiz = numbers.get(currentIndex);
        playSound(QuizData.quizQuesAct2[randomQuiz] + ".mp3");

        correctImage = QuizData.quizImagesAct2[randomQuiz];
        tag = correctImage[0];
        D.d("", "randomQuiz: " + randomQuiz);
        rlAddView = new ArrayList<MyView>();

        tvLabel.setText(QuizData.quizQuesAct2[randomQuiz]);
        rlBasket.setTag(tag);
        // The basket is the only view given the drag listener, so drops elsewhere are not judged.
        rlBasket.setOnDragListener(this);

        list = new ArrayList<Integer>();
        for (int i = 0; i < correctImage.length; i++) {
            list.add(i);
        }

        // With list shuffled to [1, 3, 0, 2], the correct picture correctImage[0] lands in iv2 and
        // correctImage[2] lands in iv1.
        Collections.shuffle(list);
        for (int i = 0; i < correctImage.length; i++) {
            MyView myView = new MyView();
            System.out.println(list.get(i));
            imageViews[list.get(i)].setBackgroundResource(correctImage[i]);
            imageViews[list.get(i)].setTag(correctImage[i]);
            myView.rlMatched = rlViews[list.get(i)];
            myView.rlMatched.setBackgroundColor(Color.WHITE);
            myView.rlMatched.setTag(i);
            rlAddView.add(myView);
            System.out.println("Random: " + String.valueOf(list.get(i)));


            imageViews[list.get(i)].setOnTouchListener(this);

        }
        // After the last question the order is reshuffled and restarts at 0.
        if (currentIndex < QuizData.quizImagesAct2.length - 1) {
            currentIndex++;
        } else {
            Collections.shuffle(numbers);
            currentIndex = 0;
        }

    }

    /**
     * Starts a drag on ACTION_DOWN, passing the pressed view as local state so onDrag can read its
     * tag, and hides it so only the shadow appears to move. Returning true consumes the press, and
     * other actions are left unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                v.startDrag(data, shadowBuilder, v, 0);
                draggedImage = (ImageView) v;
                v.setVisibility(View.INVISIBLE);
                return true;
            default:
                break;
        }
        return false;
    }


    /**
     * Same exit path as the back arrow, showing an interstitial ad first if one is loaded.
     */
    @Override
    public void onBackPressed() {
        if (interstitial != null) {
            interstitial.show(this);
            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    finish();
                    overridePendingTransition(0, 0);
                }
            });

        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }


    /**
     * Plays an asset clip through quizPlayer2 unless Globals.isQuizMute2 is set, a mute flag
     * separate from the first quiz. Each call releases the previous player first, so only one clip
     * plays at a time; failures such as a missing asset are logged and skipped.
     */
    public void playSound(String assetName) {

        if (Globals.isQuizMute2 == false) {
            D.e("mediaPlayer", "Globals.isMute");
            try {

                if (quizPlayer2 != null) {
                    if (quizPlayer2.isPlaying()) {
                        quizPlayer2.stop();
                    }
                    quizPlayer2.reset();
                    quizPlayer2.release();

                }
                quizPlayer2 = new MediaPlayer();
                AssetFileDescriptor assetFileDescriptor = getAssets().openFd(assetName);
                quizPlayer2
                        .setDataSource(assetFileDescriptor.getFileDescriptor(),
                                assetFileDescriptor.getStartOffset(),
                                assetFileDescriptor.getLength());
                assetFileDescriptor.close();
                quizPlayer2.prepare();
                quizPlayer2.setVolume(1.0f, 1.0f);
                quizPlayer2.start();
                quizPlayer2
                        .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            // Fires for every clip played here. After the increment the intro
                            // replays only while index is below 1; otherwise, or when the screen
                            // is hidden, the pause button shows and ivPlay becomes clickable
                            // again.
                            public void onCompletion(MediaPlayer mediaplayer) {

                                try {
                                    index++;

                                    if (isScreenVisible) {
                                        if (index < 1) {
                                            isSoundStop = false;
                                            ivPlay.setClickable(false);
                                            playSound("PictureQuiz.mp3");
                                        } else {
                                            ivPause.setVisibility(View.VISIBLE);
                                            ivPlay.setVisibility(View.INVISIBLE);
                                            isSoundStop = true;
                                            ivPlay.setClickable(true);
                                        }
                                    } else {
                                        ivPause.setVisibility(View.VISIBLE);
                                        ivPlay.setVisibility(View.INVISIBLE);
                                        isSoundStop = true;
                                        ivPlay.setClickable(true);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });

            } catch (Exception e) {
                D.e("IOException play ", "" + e);


            }
        }
    }

    /**
     * Holder for the container layout of one picture, kept per correctImage index in rlAddView.
     */
    class MyView {
        RelativeLayout rlMatched;

    }

    /**
     * Marks the screen visible and resumes the shared background music unless Globals.isMute is
     * set.
     */
    @Override
    protected void onResume() {
        D.e("onResume", "onresume");
        super.onResume();
        isScreenVisible = true;
        if (Globals.mediaplayer != null && !Globals.mediaplayer.isPlaying() && Globals.isMute == false) {
            Globals.mediaplayer.start();
        }

    }

    /**
     * Marks the screen hidden and pauses the background music and the quiz clip without releasing
     * them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isScreenVisible = false;
        if (Globals.mediaplayer != null && Globals.mediaplayer.isPlaying()) {
            Globals.mediaplayer.pause();
        }
        if (quizPlayer2 != null && quizPlayer2.isPlaying()) {
            quizPlayer2.pause();
        }
    }

    /**
     * Frees the quiz player when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (quizPlayer2 != null) {
            quizPlayer2.release();
        }
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps the basket receiving
     * the drop and end events of each drag.
     */
    @Override
    public boolean onDrag(View view, DragEvent event) {
        View dragged = (View) event.getLocalState();

        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                D.d("ACTION_DROP", "ACTION_DROP: " + view.getTag().toString() +"/" + dragged.getTag().toString());
                D.d("ACTION_DROP", "ACTION_DROP tag: " + tag);

                // getTag returns the boxed drawable id set in setValues, and equals boxes tag so
                // the values are compared.
                if (dragged.getTag().equals(tag)) {
                    for (int i = 0; i < correctImage.length; i++) {
                        imageViews[list.get(i)].setOnTouchListener(null);
                    }
                    // Clearing the background leaves the correct slot empty once the picture is
                    // made visible again at ACTION_DRAG_ENDED.
                    dragged.setBackgroundResource(0);
                    playSound("quizYes.mp3");

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setValues();
                        }
                    }, 500);
                } else {
                    // A wrong drop only plays the no clip; the picture goes back to view when the
                    // drag ends.
                    playSound("quizNo.mp3");
                }

                break;
            // Arrives after every drag, including wrong drops and drops outside the basket, so the
            // hidden picture always reappears.
            case DragEvent.ACTION_DRAG_ENDED:
                // The dragged view was hidden when the drag started
                dragged.setVisibility(View.VISIBLE);
                break;
        }
        return true;
    }

}
