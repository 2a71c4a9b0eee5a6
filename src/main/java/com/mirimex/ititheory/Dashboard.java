/*
 * Acts as the app's main screen: a list of 17 topics where a row tap, or the floating quick-open
 * button, leads to PdfActivity with a 1-based topic number, often after an interstitial ad.
 * onCreate sets up the banner, six interstitials that share one ad unit id, the list adapter, the
 * toolbar drawer and the quick-open button. It also runs the rate-prompt check and the
 * push-notification setup. openPdf is the shared entry point: onItemClick passes position+1, and
 * the button passes the number PdfActivity last stored under "name" in the "myFile" preferences.
 * The options menu handles rating, sharing, more apps, feedback mail and the privacy page.
 */
package com.mirimex.ititheory;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.onesignal.OSNotificationOpenResult;

public class Dashboard extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,AdapterView.OnItemClickListener {


    ListView listView;
    TopicAdapter topicAdapter;
    /**
     * All six are created and loaded in onCreate, and openPdf shows the first one that is loaded,
     * so several ads can be ready at once while a single tap uses only one of them.
     */
    InterstitialAd interstitialAd1, interstitialAd2, interstitialAd3, interstitialAd4, interstitialAd5,interstitialAd6;
    /**
     * Holds the 0-based list position of the last tapped row; it is set in onItemClick and is not
     * read anywhere in this class.
     */
    public  int selectedPosition;


    /**
     * Explains the quick-open button, and the button's handler shows it only on the first tap,
     * before the "activated" flag is saved. setCancelable(false) means only the button can close
     * it, and its handler is empty because closing the dialog is all it has to do.
     */
    public void ShowDialog(View view)
    {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Quick Open");
        alertDialog.setMessage("Use this button to quickly open last PDF you were reading so that " +
                "For the first time Exercise 1 will open. happy reading....All the best.");
        alertDialog.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.create().show();

    }
    /**
     * Closes the drawer whatever item was picked and takes no item-specific action; returning true
     * marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected( MenuItem item) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Topic titles in list order, where index i is topic number i+1, which PdfActivity opens as
     * asset "(i+1).pdf". The array must stay in step with topicCodes and the bundled PDFs, and the
     * quick-open toast indexes it with the stored number minus one.
     */
    String[] topicTitles = {
            "विद्युत अभिधारणा",//1
            "विद्युत का मूल",
            "सेल और बैट्री",
            "चुंबक और वैद्युत चुम्बकत्व",//4
            "प्रत्यावर्ती धारा और बहुकला प्रणाली",
            "वैद्युत मापक यंत्र",//6
            "दिष्ट धारा जनित्र",
            "डी. सी. मोटर",
            "परिणामित्र",//9
            "प्रत्यावर्तक",
            " प्रदीप्ति",//11
            "अचालक, विद्युत तार, केबल और विद्युत उपकरण",
            "विद्युत उत्पादन, पारेषण और वितरण",
            " IMPORTANT SYMBOL",//14
            "अर्धचालक डायोड",
            "लॉजिक परिपथ",
            "डिजिटल पद्दति",

    };


    /**
     * The second column for TopicAdapter, with one code per title; both arrays hold 17 entries in
     * the same order.
     */
    String topicCodes[]={"Topic-1","Topic-2","Topic-3","Topic-4","Topic-5","Topic-6","Topic-7","Topic-8","Topic-9","Topic-10","Topic-11","Topic-12","Topic-13","Topic-14","Topic-15","Topic-16","Topic-17",

    };

    /**
     * The same preferences file that PdfActivity writes the last opened topic into, under the key
     * "name".
     */
    String prefsName = "myFile";
    /**
     * Builds the store, share and feedback-subject strings in the options menu, so it needs to
     * match the app's store listing id for those pages to be the right ones.
     */
    final String packageName ="com.mirimex.ititheory";

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Runs on every creation of this activity, so each creation counts as a launch for the
        // rate prompt.
        RateAppHelper.checkRatePrompt(this);
        // Registers NotificationHandler, whose callback is empty, as the handler for opened
        // notifications.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationHandler())
                .init();

        // The ads SDK is initialized with the app id from resources before any ad is requested.
        MobileAds.initialize(getApplicationContext(),getString(R.string.appid));
        adView =findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
               .build();
        adView.loadAd(adRequest);


        /************************ AdMob full screen initialize here*******************/
        interstitialAd1 =new InterstitialAd(this );

        // Each interstitial gets the same unit id and one load request here. Only interstitialAd1
        // is loaded again later, in openPdf, so ads 2 to 6 can each be shown at most once per
        // creation of this activity.
        interstitialAd1.setAdUnitId(getString(R.string.admob_interstitial_id));
        if (!interstitialAd1.isLoading() && !interstitialAd1.isLoaded()) {

            interstitialAd1.loadAd(new AdRequest.Builder().build());
        }

        interstitialAd2 =new InterstitialAd(this );

        interstitialAd2.setAdUnitId(getString(R.string.admob_interstitial_id));
        if (!interstitialAd2.isLoading() && !interstitialAd2.isLoaded()) {

            interstitialAd2.loadAd(new AdRequest.Builder().build());
        }

        interstitialAd3 = new InterstitialAd(this);

        interstitialAd3.setAdUnitId(getString(R.string.admob_interstitial_id));

        if (!interstitialAd3.isLoading() && !interstitialAd3.isLoaded()) {

            interstitialAd3.loadAd(new AdRequest.Builder().build());
        }

        interstitialAd4 = new InterstitialAd(this);

        interstitialAd4.setAdUnitId(getString(R.string.admob_interstitial_id));

        if (!interstitialAd4.isLoading() && !interstitialAd4.isLoaded()) {

            interstitialAd4.loadAd(new AdRequest.Builder().build());
        }

        interstitialAd5 =new InterstitialAd(this );

        interstitialAd5.setAdUnitId(getString(R.string.admob_interstitial_id));
        if (!interstitialAd5.isLoading() && !interstitialAd5.isLoaded()) {

            interstitialAd5.loadAd(new AdRequest.Builder().build());
        }

        interstitialAd6 =new InterstitialAd(this );

        interstitialAd6.setAdUnitId(getString(R.string.admob_interstitial_id));
        if (!interstitialAd6.isLoading() && !interstitialAd6.isLoaded()) {

            interstitialAd6.loadAd(new AdRequest.Builder().build());
        }




        /************************ full screen ending here *********************/


       listView=findViewById(R.id.listView2);
        // The adapter gets both arrays in the same order, so row position p corresponds to topic
        // p+1 in onItemClick.
        topicAdapter=new TopicAdapter(this,topicTitles,topicCodes);
        listView.setAdapter(topicAdapter);
        listView.setOnItemClickListener(this);



        // ADD The Floating Actiong Button
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "promo" flag lives in its own preferences file. It separates the first tap,
                // which only explains the button, from later taps, which reopen the last topic.
                SharedPreferences promo = getSharedPreferences("promo", MODE_PRIVATE);
                if (promo.getBoolean("activated", false)) {
                    SharedPreferences pref = getSharedPreferences(prefsName,MODE_PRIVATE);
                    // Defaults to "1" when PdfActivity has never saved a topic. Example: a stored
                    // "4" calls openPdf(4), which loads 4.pdf, and the toast shows topicTitles[3],
                    // the fourth title.
                    String value = pref.getString("name","1"); // getting String
                    openPdf(Integer.parseInt(value));
                    Toast.makeText(getApplicationContext(),topicTitles[Integer.parseInt(value)-1],Toast.LENGTH_LONG).show();
                } else {
                    ShowDialog(view);
                    // commit writes synchronously, so the flag is on disk before the handler
                    // returns and the next tap takes the other branch.
                    promo.edit().putBoolean("activated", true).commit();
                }
            }
        });


        // The toggle links the toolbar's home icon to the drawer; syncState sets the icon to match
        // the drawer's current open or closed state.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle mToggle;
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        mToggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(mToggle);
        mToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

    /**
     * Opens topic number position (1..17) in PdfActivity after giving each of the six
     * interstitials a turn. The first ad that isLoaded() is shown and PdfActivity is not started
     * here; the listener attached below starts it from its onAdClosed() override. Only when no ad
     * is loaded is PdfActivity started directly.
     */
    void openPdf ( final int position) {

        // Ads are checked in a fixed order from 1 to 6, so an ad later in the chain is shown only
        // when every earlier one is not loaded.
        if(interstitialAd1 != null && interstitialAd1.isLoaded()){

            interstitialAd1.show();
        }
        else{
            // Ad 1 is reloaded whenever it is not loaded, so it can be ready for a later open.
            interstitialAd1.loadAd(new AdRequest.Builder().build());

            if (interstitialAd2 != null && interstitialAd2.isLoaded()){

                interstitialAd2.show();
            }
            else {

                if (interstitialAd3 != null && interstitialAd3.isLoaded()){

                    interstitialAd3.show();
                }
                else{

                    if (interstitialAd4 != null && interstitialAd4.isLoaded()){

                        interstitialAd4.show();
                    }
                    else{

                        if (interstitialAd5 != null && interstitialAd5.isLoaded()){

                            interstitialAd5.show();
                        }
                        else {

                            if (interstitialAd6 != null && interstitialAd6.isLoaded()){

                                interstitialAd6.show();
                            }
                            else {

                                // Reached only when none of the six ads is loaded.
                                Intent intent = new Intent(getApplicationContext(), PdfActivity.class);
                                // The extra "key" carries the 1-based topic number, which
                                // PdfActivity turns into an asset file name.
                                intent.putExtra("key", position);
                                startActivity(intent);
                            }
                            // Each listener is set again on every call that reaches its branch,
                            // replacing the previous one, so the captured position is the one from
                            // the latest tap.
                            interstitialAd6.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent2 = new Intent(getApplicationContext(), PdfActivity.class);
                                    intent2.putExtra("key", position);
                                    startActivity(intent2);
                                }
                            });

                        }
                        interstitialAd5.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent2 = new Intent(getApplicationContext(), PdfActivity.class);
                                intent2.putExtra("key", position);
                                startActivity(intent2);
                            }
                        });
                    }
                    interstitialAd4.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent2 = new Intent(getApplicationContext(), PdfActivity.class);
                            intent2.putExtra("key", position);
                            startActivity(intent2);
                        }
                    });

                }

                interstitialAd3.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent2 = new Intent(getApplicationContext(), PdfActivity.class);
                        intent2.putExtra("key", position);
                        startActivity(intent2);
                    }
                });
            }
            interstitialAd2.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent2 = new Intent(getApplicationContext(), PdfActivity.class);
                    intent2.putExtra("key", position);
                    startActivity(intent2);
                }
            });
        }
        // Set on every call, so when ad 1 is closed, PdfActivity starts with this call's position.
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent2 = new Intent(getApplicationContext(), PdfActivity.class);
                intent2.putExtra("key", position);
                startActivity(intent2);
            }
        });

    }

    /**
     * Replaces the default back action with a confirmation dialog. The dialog can't be dismissed
     * by touching outside it or pressing back, so the user must pick a button, and only "Yes"
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Message
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Do you want to Exit?");

        // On pressing Yes button
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                finish();
            }
        });

        // on pressing No button
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose item ids onOptionsItemSelected compares against.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * ListView positions start at 0 and topic numbers start at 1, so tapping the first row opens
     * topic 1, which is 1.pdf.
     */
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {

           this.selectedPosition=position;
           openPdf(position+1);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        final int id = item.getItemId();

        // Tries the store app's market: scheme first; if no app handles it, the catch opens the
        // same listing through its web address.
        if (id == R.id.action_rate) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+packageName)));
            }
            return true;
        }

        else if (id == R.id.action_share) {


            // Sends plain text through a chooser, so the user picks the target app each time.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "ITI Trdae Theory" + "https://play.google.com/store/apps/details?id=" + packageName);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share using"));
            return true;
        }

        else if (id == R.id.mores){

            Intent intent=new Intent(this,MoreApps.class);
            startActivity(intent);

            return true;
        }

        else if (id == R.id.action_feedback){
            // ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps; the
            // recipient, subject and body come from the extras.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@studyapp.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, packageName);
            intent.putExtra(Intent.EXTRA_TEXT, "Tell us how to improve this app or anything that you want to share with us.");

            String title = "Send Email Using...";

            Intent chooser = Intent.createChooser(intent, title);
            startActivity(chooser);

            return true;
        }
        else if(id==R.id.privacy){

            // The view intent is first pinned to one browser package, and if that package isn't
            // installed, clearing it lets the system choose any handler. This branch has no return
            // of its own, so control goes on to the super call below.
            Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse("http://studyportal.example/"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null);
                startActivity(intent);
            }

        }

        // Reached for the privacy item and for any item id not handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passed to the OneSignal builder in onCreate. Its notificationOpened override has an empty
     * body, so the app takes no action there.
     */
    class NotificationHandler implements NotificationCallback {

        @Override
        public void notificationOpened(OSNotificationOpenResult notification) {

        }
    }
}
