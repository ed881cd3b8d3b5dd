/*
 * Shows the dictionary words in a fast-scroll list with live search, a navigation drawer and a
 * banner ad. Each onResume copies the words loaded by SplashActivity into the static
 * dictionaryList and builds a RecyclerviewAdapter over it; if the copy is empty, a try-again
 * button starts DataLoading, which reads the database under the same lock and rebinds the list.
 * Typing in the toolbar SearchView calls onQueryTextChange, whose filter installs a new adapter
 * over matching words and records the lowercase query in searchString, which onBindViewHolder uses
 * to color the match red. Tapping a row starts DictionaryDetails with that row's id text.
 */
package com.demo.recyclerviewwithsearch;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.demo.recyclerviewwithsearch.db.DatabaseAccessor;
import com.demo.recyclerviewwithsearch.model.Dictionary;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private AdView mAdView;
    RecyclerviewAdapter myRecAdapter;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    public static ArrayList<Dictionary> dictionaryList;
    RelativeLayout foundView;
    Button tryAgain;
    ProgressBar progressBar;
    /**
     * Set to each position as it is bound, so it holds the last bound row, not the last tapped
     * one.
     */
    int clickItemPossition;
    FastScrollRecyclerView recyclerView;

    /**
     * Lowercase query from the last filter call; empty at start, which colors nothing because an
     * empty match spans zero characters.
     */
    String searchString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        foundView = findViewById(R.id.foundView);
        progressBar = findViewById(R.id.progressBar);
        setSupportActionBar(toolbar);
        initNavigationDrawer();
        // Called in onCreate, so it sets the animation for the transition that brought this
        // activity up.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        recyclerView = findViewById(R.id.recyclerview);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        bannerAdd();
    }

    public void bannerAdd() {
        // Only load success, load failure with its error code, and close are logged; the remaining
        // callbacks do nothing.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.e("appdebug", "Loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.e("appdebug Error", "" + errorCode);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.e("appdebug", "Closed");

            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();

        // A fresh copy is made each resume, so filtering never changes SplashActivity's list. An
        // empty result shows the try-again view instead of the list.
        // Locked, so a try-again load never changes the lists while they are copied.
        synchronized (SplashActivity.class) {
            dictionaryList = new ArrayList<>();
            if (SplashActivity.dictionaryList != null) {
                dictionaryList.addAll(SplashActivity.dictionaryList);
            }
        }

        // A fresh adapter and layout manager are set on every resume, so any adapter left by an
        // earlier filter is replaced by one over the full copy.
        if (dictionaryList.size() != 0) {
            Log.e("appdebug", "Main " + dictionaryList.size());
            myRecAdapter = new RecyclerviewAdapter(dictionaryList, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Declares that the list's own size does not change with its content, letting
            // RecyclerView skip a full layout pass when items change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(myRecAdapter);
        } else {
            // With no words, the list is hidden and the try-again view shown in its place.
            recyclerView.setVisibility(View.GONE);
            foundView.setVisibility(View.VISIBLE);
            tryAgain = findViewById(R.id.tryAgain);
            tryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    foundView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // Runs on the shared thread pool instead of the default serial executor, so it
                    // does not wait behind other AsyncTasks.
                    new DataLoading().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });
        }
    }



    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling, since filtering
        // already happens on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Always filters the full dictionaryList, not the previous result, so deleting characters
        // widens the matches again. Example: with words Apple and Grape, query "ap" matches both,
        // while "app" matches only Apple.
        ArrayList<Dictionary> dictionary = filter(dictionaryList, query);
        if (dictionary.size() > 0) {
            myRecAdapter.setFilter(dictionary);
            return true;
        } else {
            Toast.makeText(this, "Not Found", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Lowercases the query and each word and keeps words containing the query anywhere, in their
     * original order; an empty query keeps every word. It then sets a new adapter and layout
     * manager and clears the recycled view pool so rows are created afresh for the new results.
     * The query and every word must be non-null.
     */
    private ArrayList<Dictionary> filter(ArrayList<Dictionary> arrayList, String query) {
        query = query.toLowerCase();
        searchString = query;
        final ArrayList<Dictionary> filteredModelList = new ArrayList<>();
        for (Dictionary model : arrayList) {
            final String text = model.getWord().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        myRecAdapter = new RecyclerviewAdapter(filteredModelList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myRecAdapter);
        recyclerView.getRecycledViewPool().clear();
        myRecAdapter.notifyDataSetChanged();
        return filteredModelList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem item = menu.findItem(R.id.action_search);

        // Links the SearchView to this activity's component so it takes its searchable
        // configuration from the manifest.
        SearchManager searchManager = (SearchManager) getSystemService(this.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // search_src_text is the SearchView's own text field, reached here to color its text and
        // hint white.
        TextView searchTxt = searchView.findViewById(R.id.search_src_text);
        searchTxt.setTextColor(Color.parseColor("#FFFFFF"));
        searchTxt.setHintTextColor(Color.parseColor("#FFFFFF"));
        searchTxt.setHint("Search Topic");

        // Registering this activity routes every keystroke to onQueryTextChange.
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    public void initNavigationDrawer() {
        NavigationView navigationView = findViewById(R.id.navigation_view);

        // Each known item performs its action and closes the drawer; Home starts another
        // MainActivity on top of this one, and unknown ids return true without closing the drawer.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.home:
                        Toast.makeText(getApplicationContext(), "Home", Toast.LENGTH_SHORT).show();
                        drawerLayout.closeDrawers();
                        startActivity(new Intent(MainActivity.this, MainActivity.class));
                        return true;

                    case R.id.trash:
                        Toast.makeText(getApplicationContext(), "Bookmark", Toast.LENGTH_SHORT).show();
                        drawerLayout.closeDrawers();
                        startActivity(new Intent(MainActivity.this, BookMarkActivity.class));
                        return true;

                    case R.id.rate_us:
                        Utils.rateUs(MainActivity.this);
                        drawerLayout.closeDrawers();
                        return true;

                    case R.id.share_apps:
                        Utils.share(MainActivity.this);
                        drawerLayout.closeDrawers();
                        return true;

                    case R.id.feedback:
                        Utils.goForEmail(MainActivity.this);
                        drawerLayout.closeDrawers();
                        return true;
                    case R.id.drug:
                        Utils.goPlayStore(MainActivity.this, "com.lyric.drug_dictionary");
                        drawerLayout.closeDrawers();
                        return true;
                    case R.id.pharma:
                        Utils.goPlayStore(MainActivity.this, "com.lyric.pharma_dictionary");
                        drawerLayout.closeDrawers();
                        return true;

                    default:
                        return true;
                }
            }
        });
        // Header 0 is the drawer's header layout, whose text view is set to the app name.
        View headerView = navigationView.getHeaderView(0);
        TextView nav_user = headerView.findViewById(R.id.tv_email);
        nav_user.setText(getResources().getString(R.string.app_name));

        // Assigned after the item listener is registered; the listener reads drawerLayout only
        // when an item is tapped, after this method has returned.
        drawerLayout = findViewById(R.id.drawer);
        // Ties the toolbar's navigation button to opening and closing the drawer and animates its
        // icon as the drawer moves.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                // Triggered once the drawer closes
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Triggered once the drawer opens
                super.onDrawerOpened(drawerView);
            }
        };

        //Setting the actionbarToggle to drawer layout
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        //calling sync state is necessary or else your hamburger icon wont show up
        actionBarDrawerToggle.syncState();
    }


    // Adapter
    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.VH> implements FastScrollRecyclerView.SectionedAdapter, FastScrollRecyclerView.MeasurableAdapter {
        ArrayList<Dictionary> mModel;

        private static final int REGULAR_ITEM = 0;
        private static final int TALL_ITEM = 1;

        /**
         * Rows shown by this adapter; the list passed in is used directly, so filter, onResume and
         * DataLoading each supply their own list.
         */
        ArrayList<Dictionary> DataList;

        Context context;

        RecyclerviewAdapter(ArrayList<Dictionary> DataList, Context context) {
            this.DataList = DataList;
            this.context = context;
        }


        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
            return new VH(view);
        }


        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {

            // Both icons are hidden on every bind, so a recycled row never keeps icons from
            // another word.
            holder.ivBookmark.setVisibility(View.GONE);
            holder.ivCompleted.setVisibility(View.GONE);

            holder.htxt.setText(DataList.get(position).getWord());
            holder.dtxt.setText(DataList.get(position).getId());
            clickItemPossition = position;

            // Matched in the same lowercase form that filter compares, with only the first
            // occurrence colored. Example: word "Apple", searchString "pp": target "apple",
            // startPos 1, endPos 3, so "pp" is drawn red.
            String target = DataList.get(position).getWord().toLowerCase(Locale.getDefault());
            if (target.contains(searchString)) {
                int startPos = target.indexOf(searchString);
                int endPos = startPos + searchString.length();

                Spannable spanText = Spannable.Factory.getInstance().newSpannable(holder.htxt.getText()); // use the original text, as `target` is all lowercase
                spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.htxt.setText(spanText);
            }

        }

        @Override
        public int getItemCount() {
            return DataList.size();
        }

        /**
         * Every view type reports the same height, so the fast scroller maps scroll offset to rows
         * using one uniform row height.
         */
        @Override
        public int getViewTypeHeight(RecyclerView recyclerView, int type) {
            return recyclerView.getResources().getDimensionPixelSize(R.dimen.list_item_height);
        }

        @NonNull
        @Override
        public String getSectionName(int position) {
            // The bubble shown while fast-scrolling is the word's first character as stored, case
            // kept, so each word needs at least one character.
            return String.valueOf(DataList.get(position).getWord().charAt(0));
        }

        class VH extends RecyclerView.ViewHolder {
            ImageView ivCompleted, ivBookmark;
            TextView htxt;
            TextView dtxt;

            VH(View itemView) {
                super(itemView);

                ivCompleted = itemView.findViewById(R.id.ivCompleted);
                ivBookmark = itemView.findViewById(R.id.ivBookmark);
                htxt = itemView.findViewById(R.id.textView);
                dtxt = itemView.findViewById(R.id.textView2);

                // Reads the id back from the row's second text view at tap time, so the details
                // screen gets whatever id was last bound to this holder.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String itemid = dtxt.getText().toString();

                        Intent i = new Intent(getApplicationContext(), DictionaryDetails.class);
                        i.putExtra("itemValue", itemid);
                        startActivity(i);
                    }
                });
            }
        }


        void setFilter(ArrayList<Dictionary> dictionary) {
            mModel = new ArrayList<>();
            mModel.addAll(dictionary);
            notifyDataSetChanged();
        }
    }


    /**
     * Retry path for an empty list. Under the lock onResume uses, it replaces this activity's list
     * with a fresh database read and appends the same words to SplashActivity's list, creating
     * that list if null, so later resumes copy a filled list. onPostExecute runs on the main
     * thread, hides the progress bar, shows the list and binds a new adapter over the loaded
     * words.
     */
    private class DataLoading extends AsyncTask<String, Void, String> {
        // Do the long-running work in here
        protected String doInBackground(String... input) {
            synchronized (SplashActivity.class) {
                dictionaryList = DatabaseAccessor.getAllWords();
                if (SplashActivity.dictionaryList == null) {
                    SplashActivity.dictionaryList = new ArrayList<>();
                }
                SplashActivity.dictionaryList.addAll(dictionaryList);
            }
            return "Executed";
        }

        // This is called when doInBackground() is finished
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            myRecAdapter = new RecyclerviewAdapter(dictionaryList, MainActivity.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
            recyclerView.setAdapter(myRecAdapter);
        }
    }

}
