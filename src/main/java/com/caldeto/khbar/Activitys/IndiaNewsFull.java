/*
 * Shows one post in full, using the string extras set by IndiaNews3's full-list rows: title,
 * description, link, message and author, two images loaded with Glide, and two banner ads. The
 * share button writes the displayed post image to a PNG in the external cache and sends it, with
 * the post text, through a system chooser. The up arrow simply returns to the previous screen.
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

public class IndiaNewsFull extends AppCompatActivity {

    TextView sTitleTv,sDetailTv,sUrl,sMsgTxt,sPostBy;
    ImageView sImageTv,sUserPhoto;
    Button sshareButton;
    private AdView adView;
    private AdView adView2;








    /**
     * Suppresses lint's view type check on the findViewById lookups below.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_india_news_full);
        adView = findViewById(R.id.adView5);
        adView2 = findViewById(R.id.adView11);
        AdRequest adRequest= new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // One AdRequest is reused for both banners.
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
        sTitleTv = findViewById(R.id.titleTv2);
        sDetailTv=findViewById(R.id.descriptionTv2);
        sImageTv=findViewById(R.id.imageViewTv2);
        sshareButton=findViewById(R.id.shareButton2);
        sUrl=findViewById(R.id.PostUrl2);
        sMsgTxt = findViewById(R.id.MegTxt2);
        sPostBy=findViewById(R.id.postBy3);
        sUserPhoto = findViewById(R.id.postuserphoto5);
        //get data from intent
        String url = getIntent().getStringExtra("picture");
        String title = getIntent().getStringExtra("title");
        String description= getIntent().getStringExtra("description");
        String postUrl = getIntent().getStringExtra("postUrl");
        String postBy =  getIntent().getStringExtra("postBy");
        String photo = getIntent().getStringExtra("userPhoto");
        String msg = getIntent().getStringExtra("msgTxt");
        //import data in our views
        sTitleTv.setText(title);
        sDetailTv.setText(description);
        sUrl.setText(postUrl);
        sPostBy.setText(postBy);
        sMsgTxt.setText(msg);
        // Glide.with(view) ties each load to this view's lifecycle. Loads finish asynchronously,
        // so the image may still be empty when the share button is pressed.
        Glide.with(sImageTv).load(url).into(sImageTv);
        Glide.with(sUserPhoto).load(photo).into(sUserPhoto);
        //button work
        sshareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage();

            }
        });


    }

    /**
     * Holds the bitmap from the most recent share; only shareImage writes it.
     */
    Bitmap bitmap;

    private void shareImage(){
        try {
            // The shared text is the title, link and message on three lines, read back from the
            // views, so it matches what is displayed.
            String sharebody =sTitleTv.getText().toString()+"\n"+sUrl.getText().toString()+"\n"+sMsgTxt.getText().toString();
            // If no image has loaded yet, or the drawable is not a BitmapDrawable, this line
            // throws. The catch below then shows the exception message instead of sharing.
            bitmap=((BitmapDrawable)sImageTv.getDrawable()).getBitmap();
            // Every share overwrites the same sample.png in the external cache directory.
            File file=new File(getExternalCacheDir(),"sample"+".png");
            FileOutputStream fileOutputStream=new FileOutputStream(file);
            try {
                // PNG is lossless, so compress ignores the quality value 100. The finally block
                // closes the stream even if compress or flush throws.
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
            // The authority string must match a FileProvider declared in the app's manifest with a
            // path covering the external cache, or getUriForFile throws into the catch. The
            // read-grant flag added above lets the chosen app open the content URI.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.caldeto.khbar.fileprovider", file));
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent,"साझा करने के माध्यम"));

        }catch (Exception e){

            Toast.makeText(this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back, returning to whichever list opened this screen rather than
        // to a declared parent.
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
