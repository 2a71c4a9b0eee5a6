/*
 * Displays one PDF bundled in the app's assets, chosen by the int extra "key" that Dashboard sets
 * to a 1-based topic number. It then records that number so Dashboard's quick-open button can
 * reopen the same topic.
 */
package com.mirimex.ititheory;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public class PdfActivity extends AppCompatActivity {

    PDFView pdfView;
    View decorView;
    String prefsName = "myFile";


    /**
     * Bound from the layout; opens a fixed web link, and if no activity handles the view intent,
     * the catch falls back to a chooser.
     */
    public void more(View view){

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://amzn.to/2Mfd2JB")));
        } catch (ActivityNotFoundException e) {
            startActivity(Intent.createChooser(new Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://amzn.to/2Mfd2JB")), null));
        }
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pdf);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        final int position = getIntent().getExtras().getInt("key");
        pdfView = findViewById(R.id.pdfview);




        // Example: when Dashboard passes 4, the asset name is "4.pdf", so each topic's file must
        // exist under exactly that name.
        pdfView.fromAsset(position + ".pdf")
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();


        decorView = getWindow().getDecorView();
        SharedPreferences pref = getSharedPreferences(prefsName,MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Stored as a string under "name" in "myFile", the same file and key that Dashboard reads
        // and parses with Integer.parseInt. commit writes it before onCreate returns.
        editor.putString("name",String.valueOf(position));
        editor.commit();

    }
}
