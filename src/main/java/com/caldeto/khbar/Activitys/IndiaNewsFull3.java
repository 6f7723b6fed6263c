/*
 * Displays one post opened from a search result row in IndiaNews3. It fills its own layout,
 * activity_india_news_full2, from the same seven string extras: text views for the title,
 * description, link, message and author, and two Glide images, plus two banner ads. Tapping the
 * share button saves the shown post image as a PNG in the external cache and offers it, with the
 * post text, through a system chooser. The up arrow goes back.
 */
package com.caldeto.khbar.Activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.caldeto.khbar.R;

import java.io.File;
import java.io.FileOutputStream;

public class IndiaNewsFull3 extends AppCompatActivity {
    TextView jTitleTv,jDetailTv,jUrl,jMsgTxt,jPostBy;
    ImageView jImageTv,jUserPhoto;
    Button jshareButton;
    private AdView adView;
    private AdView adView2;







    /**
     * Suppresses lint's view type check on the findViewById lookups below.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_india_news_full2);
        adView = findViewById(R.id.adView8);
        adView2 = findViewById(R.id.adView12);
        AdRequest adRequest= new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // Both banners load from a single shared AdRequest.
        adView2.loadAd(adRequest);
        //action bar
        Toolbar toolbar = findViewById(R.id.toolbar36);
        setSupportActionBar(toolbar);
        //for back button
        ActionBar actionBar = getSupportActionBar();
        //action bar title
        actionBar.setTitle("पूरी खबर");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        //iniiialize field
        jTitleTv = findViewById(R.id.titleTv6);
        jDetailTv=findViewById(R.id.descriptionTv6);
        jImageTv=findViewById(R.id.imageViewTv6);
        jshareButton=findViewById(R.id.shareButton6);
        jUrl=findViewById(R.id.postUrl6);
        jMsgTxt = findViewById(R.id.MegTxt6);
        jPostBy=findViewById(R.id.postBy6);
        jUserPhoto = findViewById(R.id.postuserphoto6);
        //get data from intent
        String url = getIntent().getStringExtra("picture");
        String title = getIntent().getStringExtra("title");
        String description= getIntent().getStringExtra("description");
        String postUrl = getIntent().getStringExtra("postUrl");
        String postBy =  getIntent().getStringExtra("postBy");
        String photo = getIntent().getStringExtra("userPhoto");
        String msg = getIntent().getStringExtra("msgTxt");
        //import data in our views
        jTitleTv.setText(title);
        jDetailTv.setText(description);
        jUrl.setText(postUrl);
        jPostBy.setText(postBy);
        jMsgTxt.setText(msg);
        // Each Glide load is bound to its view's lifecycle and completes asynchronously, so
        // jImageTv can still be empty when a share starts.
        Glide.with(jImageTv).load(url).into(jImageTv);
        Glide.with(jUserPhoto).load(photo).into(jUserPhoto);
        //button work
        jshareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage();

            }
        });


    }

    /**
     * Keeps the bitmap taken during the latest share; shareImage is its only writer.
     */
    Bitmap bitmap;

    private void shareImage(){
        try {
            // Title, link and message are joined with newlines from the views' current text.
            String sharebody =jTitleTv.getText().toString()+"\n"+jUrl.getText().toString()+"\n"+jMsgTxt.getText().toString();
            // With no loaded image, or a drawable other than BitmapDrawable, this throws. The
            // catch then shows the exception's message in a toast and nothing is shared.
            bitmap=((BitmapDrawable)jImageTv.getDrawable()).getBitmap();
            // A single fixed file name in the external cache is reused, so each share replaces the
            // previous image.
            File file=new File(getExternalCacheDir(),"sample"+".png");
            FileOutputStream fileOutputStream=new FileOutputStream(file);
            try {
                // compress ignores the quality argument for lossless PNG. The stream is closed in
                // finally whether or not writing succeeds.
                bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            file.setReadable(true,false);

            Intent intent =new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_TEXT,sharebody);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getUriForFile needs a manifest FileProvider with this exact authority that covers
            // the external cache; otherwise it throws into the catch.
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.caldeto.khbar.fileprovider", file));
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent,"साझा करने के माध्यम"));

        }catch (Exception e){

            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves as back, returning to the search list that opened this screen.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main4, menu);
        menu.findItem(R.id.ShareIt);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.ShareIt) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
