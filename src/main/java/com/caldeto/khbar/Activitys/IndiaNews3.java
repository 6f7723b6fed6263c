/*
 * Shows the "Posts" node of the Firebase database as a scrolling list, lets the user filter it by
 * title prefix from the action-bar search box, and opens a detail screen with a post's fields when
 * a row is tapped. onCreate must run first: it builds the drawer, the banner ad, the layout
 * manager chosen from saved sort settings, and the myRef reference that both adapter builders
 * read. onStart then fills the list with every post, and each search keystroke swaps in a
 * title-filtered adapter; cleanupAdapter stops the outgoing adapter each time, and once more in
 * onDestroy. Rows of the full list open IndiaNewsFull, while search result rows open
 * IndiaNewsFull3.
 */
package com.caldeto.khbar.Activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.caldeto.khbar.Adapters.IndiaNewsViewHolder3;
import com.caldeto.khbar.R;
import com.caldeto.khbar.models.IndiaNewsModel3;

public class IndiaNews3 extends AppCompatActivity {

    RecyclerView mRecyclerView;
    LinearLayoutManager mLayoutManager;
    SharedPreferences mSharedPreferences;
    Toolbar toolbar;
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference myRef;
    private ProgressDialog pd;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    private InterstitialAd mInterstitialAd;
    private AdView adView;




    private void firebasesearch(String searchText){
        Query firebaseSearchQuery= myRef.orderByChild("title").startAt(searchText).endAt(searchText +"\uf8ff");
        FirebaseRecyclerAdapter<IndiaNewsModel3 ,IndiaNewsViewHolder3> firebaseRecyclerAdapter=new FirebaseRecyclerAdapter<IndiaNewsModel3,IndiaNewsViewHolder3>(
                IndiaNewsModel3.class,R.layout.news_for_india3,IndiaNewsViewHolder3.class,firebaseSearchQuery
        ) {
            @Override
            protected void populateViewHolder(IndiaNewsViewHolder3 indiaNewsViewHolder, IndiaNewsModel3 indiaNewsModel, int i) {
                // The adapter calls this for each row as it comes into view, with the model
                // already parsed from the matching child of the query.
                indiaNewsViewHolder.setDetails(getApplicationContext(),indiaNewsModel.getTitle(),indiaNewsModel.getDescription(),indiaNewsModel.getUserPhoto(),indiaNewsModel.getPicture(),
                        indiaNewsModel.getPicture(),indiaNewsModel.getPostBy(),indiaNewsModel.getMsgTxt());
            }

            @Override
            public IndiaNewsViewHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
                IndiaNewsViewHolder3 viewHolder= super.onCreateViewHolder(parent, viewType);
                viewHolder.setOnClickListener(new IndiaNewsViewHolder3.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // getItem(position) reads the post from the adapter's current snapshot at
                        // the moment of the click, so the extras reflect the data shown then.
                        String nTitle = getItem(position).getTitle();
                        String nDesc = getItem(position).getDescription();
                        String nImage = getItem(position).getPicture();
                        String nPostUrl = getItem(position).getPostUrl();
                        String nUserPhoto = getItem(position).getUserPhoto();
                        String nPostBy = getItem(position).getPostBy();
                        String nMsgTxt = getItem(position).getMsgTxt();


                        // The extra keys below must match the ones IndiaNewsFull3 reads with
                        // getStringExtra. A renamed key would arrive there as null and show as
                        // blank.
                        Intent intent = new Intent(view.getContext(),IndiaNewsFull3.class);
                        intent.putExtra("title",nTitle);
                        intent.putExtra("description",nDesc);
                        intent.putExtra("picture",nImage);
                        intent.putExtra("postUrl",nPostUrl);
                        intent.putExtra("postBy",nPostBy);
                        intent.putExtra("msgTxt",nMsgTxt);
                        intent.putExtra("userPhoto",nUserPhoto);

                        startActivity(intent);
                    }

                    // Long presses are received but do nothing.
                    @Override
                    public void onItemLongClick(View view, int position) {


                    }
                });
                return viewHolder;
            }
        };
        // The previous adapter is cleaned up so that its database listeners stop, and setting the
        // new one drops it, so only the latest query's results are shown.
        cleanupAdapter();
        mRecyclerView.setAdapter(firebaseRecyclerAdapter);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_india_news2);

        navigationView =findViewById(R.id.navigation_menu8);
        adView = findViewById(R.id.adView6);

        // A plain AdRequest with no targeting options loads the banner in adView6.
        AdRequest adRequest= new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);
        //action bar
        Toolbar toolbar = findViewById(R.id.toolbar36);
        setSupportActionBar(toolbar);
        //action bar title
        getSupportActionBar().setTitle("Caldeto News");

        // The item listener below closes this local drawerLayout, not the field of the same name,
        // which is never assigned.
        DrawerLayout drawerLayout =findViewById(R.id.drawer_layout8);


        ActionBarDrawerToggle actionBarDrawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState makes the drawer icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        //select item
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

                // Each branch starts another screen with the same slide animation. The R.id.home
                // branch starts a new IndiaNews3 on top of this one. Any other id falls through
                // and only closes the drawer.
                int id = menuItem.getItemId();
                if (id == R.id.nav_home) {
                    Intent i9 = new Intent(IndiaNews3.this, IndiaNews.class);
                    startActivity(i9);
                   overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    Toast.makeText(IndiaNews3.this, "देशभर की खबरे", Toast.LENGTH_LONG).show();


                } else if (id == R.id.contect_us) {
                    Intent i14 = new Intent(IndiaNews3.this, ContectUs.class);
                    startActivity(i14);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


                }
                else if (id == R.id.nav_gallery) {
                    Intent i10 = new Intent(IndiaNews3.this, IndiaNews2.class);
                    startActivity(i10);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    Toast.makeText(IndiaNews3.this, "स्थानीय खबरे", Toast.LENGTH_LONG).show();


                } else if (id == R.id.nav_slideshow) {
                    Intent i11 = new Intent(IndiaNews3.this, VideoWebView.class);
                    startActivity(i11);
                   overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


                } else if (id == R.id.whoWe) {
                    Intent i13 = new Intent(IndiaNews3.this, PrivacyWebView.class);
                    startActivity(i13);
                   overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


                } else if (id == R.id.home) {
                    Intent i12 = new Intent(IndiaNews3.this, IndiaNews3.class);
                    startActivity(i12);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                drawerLayout.closeDrawer(GravityCompat.START);

                // Returning true marks the item as handled, so the navigation view shows it as
                // selected.
                return true;
            }
        });







        //recycler view
        mSharedPreferences = getSharedPreferences("Short Settings", MODE_PRIVATE);
        // The sort order comes from the "Sort" key of the private "Short Settings" preferences,
        // and defaults to "newest" when nothing has been saved.
        String mSorting = mSharedPreferences.getString("Sort","newest");
        if (mSorting.equals("newest")){
            mLayoutManager = new LinearLayoutManager(this);
            // With reverse layout and stack-from-end, the last child the query delivers is drawn
            // at the top and the list opens scrolled there. Since children of Posts arrive in key
            // order, later keys head the list.
            mLayoutManager.setReverseLayout(true);
            mLayoutManager.setStackFromEnd(true);
        }else if (mSorting.equals("oldest")) {
            mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setReverseLayout(false);
            mLayoutManager.setStackFromEnd(false);
        }

        mRecyclerView= findViewById(R.id.IndiaRecyclerView6);
        // Tells RecyclerView that adapter changes never alter its own size, which lets it skip
        // full relayouts on updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mFirebaseDatabase=FirebaseDatabase.getInstance();
        // This must be set here because onStart, which runs after onCreate, passes myRef to the
        // adapter.
        myRef=mFirebaseDatabase.getReference("Posts");




    }


    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, including a return from a detail screen. It therefore replaces any
        // search adapter, and the list goes back to all posts under myRef.
        FirebaseRecyclerAdapter<IndiaNewsModel3 ,IndiaNewsViewHolder3> firebaseRecyclerAdapter=new FirebaseRecyclerAdapter<IndiaNewsModel3,IndiaNewsViewHolder3>(
                IndiaNewsModel3.class,R.layout.news_for_india3,IndiaNewsViewHolder3.class,myRef
        ) {
            @Override
            protected void populateViewHolder(IndiaNewsViewHolder3 indiaNewsViewHolder, IndiaNewsModel3 indiaNewsModel, int i) {
                indiaNewsViewHolder.setDetails(getApplicationContext(),indiaNewsModel.getTitle(),indiaNewsModel.getDescription(),indiaNewsModel.getUserPhoto(),indiaNewsModel.getPicture(),
                        indiaNewsModel.getPicture(),indiaNewsModel.getPostBy(),indiaNewsModel.getMsgTxt());
            }

            @Override
            public IndiaNewsViewHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
                IndiaNewsViewHolder3 viewHolder= super.onCreateViewHolder(parent, viewType);
                viewHolder.setOnClickListener(new IndiaNewsViewHolder3.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        String nTitle = getItem(position).getTitle();
                        String nDesc = getItem(position).getDescription();
                        String nImage = getItem(position).getPicture();
                        String nPostUrl = getItem(position).getPostUrl();
                        String nUserPhoto = getItem(position).getUserPhoto();
                        String nPostBy = getItem(position).getPostBy();
                        String nMsgTxt = getItem(position).getMsgTxt();


                        // Rows of the full list open IndiaNewsFull, which reads the same seven
                        // extra keys.
                        Intent intent = new Intent(view.getContext(),IndiaNewsFull.class);
                        intent.putExtra("title",nTitle);
                        intent.putExtra("description",nDesc);
                        intent.putExtra("picture",nImage);
                        intent.putExtra("postUrl",nPostUrl);
                        intent.putExtra("postBy",nPostBy);
                        intent.putExtra("msgTxt",nMsgTxt);
                        intent.putExtra("userPhoto",nUserPhoto);

                            startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {


                    }
                });
                return viewHolder;
            }
        };
        // On the first start no adapter is set yet, and cleanupAdapter's null check skips the
        // cast.
        cleanupAdapter();
        mRecyclerView.setAdapter(firebaseRecyclerAdapter);


}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last adapter's database listeners would outlive the screen.
        cleanupAdapter();
    }

    /** Stops the shown adapter's database listeners, before it is replaced or the screen goes. */
    private void cleanupAdapter() {
        // The cast holds because the only adapters ever set on mRecyclerView are the
        // FirebaseRecyclerAdapters built in firebasesearch and onStart.
        if (mRecyclerView.getAdapter() != null) ((FirebaseRecyclerAdapter) mRecyclerView.getAdapter()).cleanup();
    }


//search views
@Override
public boolean onCreateOptionsMenu(Menu menu) {

    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);

    MenuItem item=menu.findItem(R.id.action_Search);
    // getActionView returns the view declared for action_Search in the main menu. The cast fails
    // if that item's action view is some other class.
    SearchView searchView=(SearchView)MenuItemCompat.getActionView(item);
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            firebasesearch(s);
            // Returning false leaves the SearchView to apply its default submit handling after the
            // search has run.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            firebasesearch(s);
            return false;
        }

    });

    return super.onCreateOptionsMenu(menu);
}



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is consumed with no action taken. Other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
