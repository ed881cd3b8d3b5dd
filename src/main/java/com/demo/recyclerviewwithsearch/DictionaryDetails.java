/*
 * Shows one dictionary entry picked by the "itemValue" intent extra. The entry is loaded from the
 * database, and its HTML meaning is drawn both in the activity's WebView and on a one-page
 * ViewPager. The bottom bar writes bookmark and completed flags to the database and to the
 * in-memory entry. It also records a voice clip to a file named from the entry id, plays it back
 * and deletes it. The pager page adds note editing, a font-size slider saved in default shared
 * preferences, sharing, and a TextToSpeech engine. State shared beyond this screen includes
 * MainActivity.dictionaryList, the static Constants.IS_RECORDING flag and the Utils ad counters.
 */
package com.demo.recyclerviewwithsearch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.demo.recyclerviewwithsearch.adapter.CustomerAdapter;
import com.demo.recyclerviewwithsearch.db.DatabaseAccessor;
import com.demo.recyclerviewwithsearch.model.Dictionary;
import com.demo.recyclerviewwithsearch.utils.Constants;
import com.demo.recyclerviewwithsearch.utils.RecorderUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Activity that holds the selected entry, its recorder and player, and the bottom-bar views that
 * bottomView binds and buttonClick wires.
 */
public class DictionaryDetails extends AppCompatActivity {

    LinearLayout soundPlay, soundDelete, bookMarkImage, recordingLayout, completedLayout;
    CustomerAdapter autoCompleteAdapter;
    Dictionary dictionary;
    ArrayList<Dictionary> dictionaries;
    /**
     * valueId and clickItemPossition get the same extra. valueId keys the database flag updates
     * and the sound file name, while clickItemPossition keys the reloads in callAdapter.
     * noteString caches the note text shown in noteDialog.
     */
    String valueId, noteString, soundFileName, clickItemPossition, editValue;
    ImageView  bookMarkImageView, ivIndicator, ivRecording, ivPlay, ivDelete, completedImageView;
    SlidingUpPanelLayout slidingUpPanelLayout;
    TextToSpeech textToSpeech;
    /**
     * mediaPlayer is set to null by mediaStop after release, so null means no player is alive.
     */
    public RecorderUtils recorderUtils;
    public MediaPlayer mediaPlayer;
    Context context;
    BottomSheetDialog dialog;
    Dialog note;
    WebView webView;
    /**
     * Request code passed with the storage and audio permission request in
     * checkPermissionReadStorage.
     */
    private static final int STORAGE_PERMISSION = 9825;
    private Toolbar toolbar;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_details);
        slidingUpPanelLayout = findViewById(R.id.sliding_layout);


        context = this;
        // Starts empty so the completed toggle has a list to loop over when MainActivity has none.
        dictionaries = new ArrayList<>();


        // Assigns the same list object MainActivity holds, not a copy, so completed flags changed
        // here are seen by items in that list.
        if (MainActivity.dictionaryList != null)
            dictionaries = MainActivity.dictionaryList;

        recorderUtils = new RecorderUtils();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Adapter over the shared list, with one row per entry using list_view_row.
        autoCompleteAdapter = new CustomerAdapter(this, R.layout.list_view_row, dictionaries);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right); //IN, OUT animation

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Intent intent = getIntent();
        valueId = intent.getStringExtra("itemValue");
        clickItemPossition = intent.getStringExtra("itemValue");

        // Derived per entry, so each word has its own recording; for example id "42" gives
        // "42_ielts_speaking_recording".
        soundFileName = valueId + "_ielts_speaking_recording";

        // Every later read of dictionary in bottomView and the listeners depends on this database
        // lookup.
        dictionary = DatabaseAccessor.getSingleValue(clickItemPossition);

        // Must be bound before bottomView runs, because bottomView loads the meaning into this
        // WebView.
        webView = findViewById(R.id.webView);


        // The first opening while ADD_SHOWING is true initializes ads and clears the flag. Every
        // opening adds one to ADD_COUNTER, and onBackPressed acts once the counter passes 3.
        // Starting from 0, the fourth opening's back press initializes ads and resets the counter.
        if (Utils.ADD_SHOWING) {
            Utils.initializeAdMob(this);
            Utils.ADD_SHOWING = false;
        }
        Utils.ADD_COUNTER++;
        // Runs before the pager is built, and binds and wires every bottom-bar view.
        bottomView();
        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(new CustomPagerAdapter(dictionary, this));
    }


    /**
     * Binds the bottom-bar views, draws the current bookmark, completed and recording state from
     * dictionary and the file system, then attaches the click handlers.
     */
    public void bottomView() {
        bookMarkImage = findViewById(R.id.bookMarkButton);
        recordingLayout = findViewById(R.id.recordingLayout);
        completedLayout = findViewById(R.id.completedLayout);
        soundPlay = findViewById(R.id.soundPlay);
        bookMarkImageView = findViewById(R.id.bookMarkImage);
        completedImageView = findViewById(R.id.completedImageView);
        soundDelete = findViewById(R.id.soundDelete);
        ivRecording = findViewById(R.id.ivRecording);
        ivPlay = findViewById(R.id.ivPlay);
        ivDelete = findViewById(R.id.ivDelete);
        ivIndicator = findViewById(R.id.ivIndicator);

        webView.getSettings().setJavaScriptEnabled(true);

        // An inline style is prepended so images scale to the WebView width. Backslashes in the
        // stored meaning are stripped, and the base URL is null.
        webView.loadDataWithBaseURL(null, " <style>img{display: inline;height: auto;max-width: 100%;}</style>" + dictionary.getWord_meaning().replace("\\", ""), "text/html; charset=utf-8", "utf-8", null);
        // Only the value 1 shows the filled bookmark; any other value shows the outline icon.
        if (dictionary.getBookMark() == 1) {
            bookMarkImageView.setBackgroundResource(R.drawable.ic_bookmark_black_24dp);
        } else {
            bookMarkImageView.setBackgroundResource(R.drawable.ic_bookmark_border_black_24dp);
        }
        if (dictionary.getIsCompleted() == 1) {
            completedImageView.setBackgroundResource(R.drawable.ic_done_all_black_24dp);
        } else {
            completedImageView.setBackgroundResource(R.drawable.ic_done_black_24dp);
        }
        // Play and delete are shown only when a recording file for this entry already exists.
        if (RecorderUtils.checkAudioFileIsExist(soundFileName)) {
            soundPlay.setVisibility(View.VISIBLE);
            soundDelete.setVisibility(View.VISIBLE);
        } else {
            soundPlay.setVisibility(View.GONE);
            soundDelete.setVisibility(View.GONE);
        }
        buttonClick();
    }

    /**
     * Attaches the click handlers for bookmark, completed, record, delete and play to the views
     * bound in bottomView.
     */
    public void buttonClick() {
        bookMarkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch writes the new flag to the database, swaps the icon, toasts and sets
                // the in-memory flag. callAdapter then replaces dictionary with a fresh database
                // copy, so the next tap reads the stored value.
                if (dictionary.getBookMark() == 1) {
                    DatabaseAccessor.updateBookMark(valueId, 0);
                    bookMarkImageView.setBackgroundResource(R.drawable.ic_bookmark_border_black_24dp);
                    Toast.makeText(context, "BookMark Delete", Toast.LENGTH_SHORT).show();
                    dictionary.setBookMark(0);
                    callAdapter();
                } else {
                    DatabaseAccessor.updateBookMark(valueId, 1);
                    bookMarkImageView.setBackgroundResource(R.drawable.ic_bookmark_black_24dp);
                    Toast.makeText(context, "BookMarked", Toast.LENGTH_SHORT).show();
                    dictionary.setBookMark(1);
                    callAdapter();
                }
            }


        });
        completedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the bookmark toggle, this does not reload the entry; the in-memory object
                // is flipped directly after the database write.
                if (dictionary.getIsCompleted() == 1) {
                    // The shared list item with this id, if the list holds it, is updated
                    // alongside the database.
                    for (Dictionary item : dictionaries) {
                        if (item.getId().equals(valueId)) item.setIsCompleted(0);
                    }
                    DatabaseAccessor.updateCompleted(valueId, 0);
                    completedImageView.setBackgroundResource(R.drawable.ic_done_black_24dp);
                    dictionary.setIsCompleted(0);
                } else {
                    for (Dictionary item : dictionaries) {
                        if (item.getId().equals(valueId)) item.setIsCompleted(1);
                    }
                    DatabaseAccessor.updateCompleted(valueId, 1);
                    completedImageView.setBackgroundResource(R.drawable.ic_done_all_black_24dp);
                    dictionary.setIsCompleted(1);
                }
            }

        });
        recordingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when all three permissions are already granted. Otherwise the request
                // is shown and this tap does nothing, so recording starts on a later tap.
                if (checkPermissionReadStorage(STORAGE_PERMISSION)) {
                    // Set to the stop icon before branching; the stop branch sets the mic icon
                    // back at its end.
                    ivRecording.setBackgroundResource(R.drawable.ic_stop_black_24dp);
                    // IS_RECORDING is a static flag, so it toggles recording across taps. The
                    // first tap starts writing to soundFileName, and the next tap stops playback
                    // and the recorder, then reveals play and delete.
                    if (!Constants.IS_RECORDING) {
                        Constants.IS_RECORDING = true;
                        recorderUtils.startRecording(soundFileName);
                    } else {
                        mediaStop();
                        Constants.IS_RECORDING = false;
                        recorderUtils.stopRecording(true);
                        ivRecording.setBackgroundResource(R.drawable.ic_mic_none_black_24dp);
                        soundPlay.setVisibility(View.VISIBLE);
                        soundDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        soundDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play and delete are hidden, and the toast is shown, only when the delete reports
                // success.
                if (RecorderUtils.recordedFileDelete(soundFileName)) {
                    RecorderUtils.recordedFileDelete(soundFileName);
                    soundDelete.setVisibility(View.GONE);
                    soundPlay.setVisibility(View.GONE);
                    Toast.makeText(context, "Recorded File Deleted", Toast.LENGTH_SHORT).show();

                }

            }

        });

        soundPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ivPlay is passed so the playback method can swap its icon to stop and back.
                recordedAudioPlay(ivPlay);
            }
        });
    }

    /**
     * Plays the entry's recording if its file exists, otherwise toasts. Any running recording is
     * stopped first and the mic icon and flag are reset. A new MediaPlayer is then built from the
     * file path; if setDataSource or prepare throws IOException, it is only logged and the play
     * icon stays as it was.
     */
    private void recordedAudioPlay(final ImageView imageView) {
        if (RecorderUtils.checkAudioFileIsExist(soundFileName)) {
            recorderUtils.stopRecording(true);
            Constants.IS_RECORDING = false;
            ivRecording.setBackgroundResource(R.drawable.ic_mic_none_black_24dp);
            File file = RecorderUtils.getRecordedFile(soundFileName);
            String audioFilePath = file.getPath();
            Log.e("devuser", "file path  " + audioFilePath);
            try {
                // Releases any earlier player before creating a new one, so at most one player is
                // held in mediaPlayer.
                mediaStop();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audioFilePath);
                mediaPlayer.prepare();
                imageView.setImageResource(android.R.color.transparent);
                imageView.setBackgroundResource(R.drawable.ic_stop_black_24dp);
                mediaPlayer.start();
                // When playback ends, the icon returns to the play image and the player is
                // released.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        imageView.setBackgroundResource(R.drawable.ic_slow_motion_video_black_24dp);
                        mediaPlayer.release();
                    }

                });
            } catch (IOException e) {
                Log.e("devuser", "Message  " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "Audio Not Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On API 23 and above, returns true only when read storage, write storage and record audio are
     * all granted. Otherwise it requests the three together with the given code and returns false.
     * Below API 23 it returns true.
     */
    public boolean checkPermissionReadStorage(int STORAGE_CODE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermision = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int recordPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
            if (readPermission == PackageManager.PERMISSION_GRANTED && writePermision == PackageManager.PERMISSION_GRANTED && recordPermission == PackageManager.PERMISSION_GRANTED) {
                return true;

            } else {
                requestForReadPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, STORAGE_CODE);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * The cast works because context is set to this activity in onCreate.
     */
    private void requestForReadPermission(String[] permission, int STORAGE_CODE) {
        ActivityCompat.requestPermissions((Activity) context, permission, STORAGE_CODE);
    }

    /**
     * Stops the recorder, then stops and releases any player and clears the field. Exceptions from
     * either step are logged rather than thrown, so it can be called when nothing is active.
     */
    public void mediaStop() {
        try {
            recorderUtils.stopRecording(true);
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;

            }
        } catch (Exception e) {
            Log.e("devuser", "Error media " + e.getMessage());
        }
    }

    @Override
    public void onPause() {
        // textToSpeech is only assigned when the pager adapter instantiates a page, so it may be
        // null here.
        if (textToSpeech != null) {
            // After shutdown this engine is finished; another is created only when the pager
            // instantiates a page again.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen stops and releases its recorder and player.
        mediaStop();
        // Clears the shared recording flag so the next opening of this screen starts with the
        // recorder idle.
        Constants.IS_RECORDING = false;
        super.onDestroy();
    }

    /**
     * Reloads the entry by clickItemPossition, replacing the object that the bottom-bar listeners
     * and noteDialog read. The pager adapter keeps the reference it was given at construction.
     */
    public void callAdapter() {
        dictionary = DatabaseAccessor.getSingleValue(clickItemPossition);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
        // Uses the counter raised in onCreate; after ads are initialized it resets to 0, so three
        // more openings are needed before the next one.
        if (Utils.ADD_COUNTER > 3) {
            Utils.initializeAdMob(this);
            Utils.ADD_COUNTER = 0;
        }
    }


    /**
     * Shows a bottom sheet with a seek bar bound to the "font_size_key" preference.
     */
    public void fontSizeIncrease(Context context) {

        View view = getLayoutInflater().inflate(R.layout.custom_dialog, null);

        dialog = new BottomSheetDialog(DictionaryDetails.this);
        dialog.setContentView(view);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        // -5 is the default passed to getInt and acts as a marker for no stored value. In that
        // case the bar starts at 20; otherwise it starts at the stored value.
        if (PreferenceManager.getDefaultSharedPreferences(this).getInt("font_size_key", -5) == -5) {
            seekBar.setProgress(20);
        } else {
            seekBar.setProgress(PreferenceManager.getDefaultSharedPreferences(this).getInt("font_size_key", -5));
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                progress = progresValue;

                // The key is cleared and then written again with the new progress in separate
                // applied edits; for example, dragging to 35 leaves 35 stored.
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(DictionaryDetails.this).edit();
                editor.remove("font_size_key").remove("font_size_key");
                editor.apply();
                PreferenceManager.getDefaultSharedPreferences(DictionaryDetails.this).edit().putInt("font_size_key", progress).apply();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // This value is replaced by the next onProgressChanged call before anything is
                // saved.
                progress = (seekBar.getProgress() + 10);

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        dialog.show();
    }

    /**
     * Shows a title-less note dialog that a tap outside cannot dismiss, prefilled with noteString
     * and the cursor placed at its end.
     */
    public void noteDialog(Context context) {
        View view = getLayoutInflater().inflate(R.layout.custom_note_dialog, null);

        note = new Dialog(DictionaryDetails.this);
        note.requestWindowFeature(Window.FEATURE_NO_TITLE);
        note.setCanceledOnTouchOutside(false);
        note.setContentView(view);
        note.getWindow().getAttributes().windowAnimations = R.style.NoteDialog;
        final EditText editText = view.findViewById(R.id.editText);
        // noteString is filled by the pager adapter and by OK, and null leaves the field empty.
        if (noteString != null) {
            editText.setText(noteString, TextView.BufferType.EDITABLE);
            editText.setSelection(noteString.length());
        }
        Button okButton = view.findViewById(R.id.okButton);
        Button cancelButton1 = view.findViewById(R.id.cancelButton1);
        // OK saves the text under the entry's word value id, caches it in noteString, reloads the
        // entry and closes the dialog.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editValue = editText.getText().toString();
                if (editValue != null) {
                    Log.e("devuser", "" + editValue);
                    DatabaseAccessor.updateNote(dictionary.getWordValueId(), editValue);
                    noteString = editValue;
                    callAdapter();
                    note.dismiss();
                }
            }
        });
        // Cancel saves nothing; it only reloads the entry and closes the dialog.
        cancelButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAdapter();
                note.dismiss();
            }
        });

        note.show();
    }

    /**
     * Single-page adapter that builds the meaning page and its toolbar. It writes the outer
     * textToSpeech and noteString and reads valueId for database updates.
     */
    public class CustomPagerAdapter extends PagerAdapter {

        private Context mContext;
        private LayoutInflater layoutInflater;
        private View updatableView;
        WebView meaningWebView;
        /**
         * This dictionary field hides the activity's field of the same name; the constructor
         * replaces the default with the entry passed in.
         */
        Dictionary dictionary = new Dictionary();
        LinearLayout fontSizeButton, noteButton, bookMarkImage, shareText;
        ImageView bookMarkImageView;

        public CustomPagerAdapter(Dictionary dictionary, Context context) {
            mContext = context;
            this.dictionary = dictionary;
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            // The view fields are overwritten on each instantiation, so they refer to the most
            // recently built page.
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.viewpager_item_layout, container, false);
            meaningWebView = view.findViewById(R.id.banglaWordMiningText);
            noteButton = view.findViewById(R.id.noteButton);
            fontSizeButton = view.findViewById(R.id.fontSizeButton);
            shareText = view.findViewById(R.id.shareButton);
            bookMarkImage = view.findViewById(R.id.pageBookMarkButton);
            bookMarkImageView = view.findViewById(R.id.pageBookMarkImage);
            meaningWebView.setHorizontalScrollBarEnabled(false);
            meaningWebView.setWebViewClient(new WebViewClient());
            meaningWebView.setWebChromeClient(new WebChromeClient());
            // Each instantiated page creates a new TextToSpeech engine and overwrites textToSpeech.
            // US English is set only after init does not report ERROR.
            textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        textToSpeech.setLanguage(Locale.US);
                    }
                }
            });

            // Loaded with loadData, without the image-scaling style that bottomView prepends.
            meaningWebView.loadData(dictionary.getWord_meaning().replace("\\", ""), "text/html; charset=utf-8", "utf-8");
            // Sets noteString to the entry's note, or "" when it has none, so noteDialog finds a
            // non-null value after the page is built.
            if (dictionary.getNote() != null) {
                noteString = dictionary.getNote();
            } else {
                noteString = "";
            }
            if (dictionary.getBookMark() == 1) {
                System.out.println("bookmark 1 ");
                bookMarkImageView.setBackgroundResource(R.drawable.ic_bookmark_black_24dp);
            } else {
                System.out.println("bookmark 0 ");
                bookMarkImageView.setBackgroundResource(R.drawable.ic_bookmark_border_black_24dp);
            }

            bookMarkImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads and flips this adapter's own entry object, writes the flag through
                    // valueId, then callAdapter refreshes the activity's copy from the database.
                    if (dictionary.getBookMark() == 1) {
                        DatabaseAccessor.updateBookMark(valueId, 0);
                        bookMarkImageView.setBackgroundResource(R.drawable.ic_bookmark_border_black_24dp);
                        Toast.makeText(mContext, "BookMark Delete", Toast.LENGTH_SHORT).show();
                        dictionary.setBookMark(0);
                        callAdapter();
                    } else {
                        DatabaseAccessor.updateBookMark(valueId, 1);
                        bookMarkImageView.setBackgroundResource(R.drawable.ic_bookmark_black_24dp);
                        Toast.makeText(mContext, "BookMarked", Toast.LENGTH_SHORT).show();
                        dictionary.setBookMark(1);
                        callAdapter();
                    }
                }


            });

            noteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the note dialog defined on the activity.
                    noteDialog(mContext);
                }
            });
            fontSizeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the activity's context field to the font-size sheet.
                    fontSizeIncrease(context);
                }
            });
            shareText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the word together with its raw meaning markup.
                    Utils.shareTextDialog(mContext, dictionary.getWord(), dictionary.getWord_meaning());
                }
            });

            // The inflated root is both added to the container and returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // The page key is the inflated root view; it is cast to LinearLayout and removed from
            // the container.
            LinearLayout view = (LinearLayout) object;
            container.removeView(view);
        }


        @Override
        public int getCount() {
            // The pager always has exactly one page, at position 0.
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat the page as changed on notifyDataSetChanged, so
            // the page is destroyed and built again.
            return POSITION_NONE;
        }

    }


}
