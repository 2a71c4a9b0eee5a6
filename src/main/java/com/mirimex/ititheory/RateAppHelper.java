/*
 * Decides on each launch whether to ask for a store rating, keeping its state in the "rate_app"
 * preferences: a launch counter, the first-launch time and a "dontshowagain" flag. checkRatePrompt
 * updates the counter and calls showRateDialog once the count reaches three. The dialog's buttons
 * write the flag through the same editor.
 */
package com.mirimex.ititheory;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

public class RateAppHelper {

    public static void checkRatePrompt(final Context context)
    {
        SharedPreferences prefs=context.getSharedPreferences("rate_app",Context.MODE_PRIVATE);
        long launch_count=0;
        // Once "Rate Now" or "No, Thanks" has set this flag, launches are no longer counted and
        // the dialog never appears again.
        if(prefs.getBoolean("dontshowagain",false)){
            return;
        }
        SharedPreferences.Editor editor=prefs.edit();
        // Example: stored counts of 0 and 1 give launches 1 and 2 with no dialog. The third call
        // stores 3 and shows the dialog, and so does every later call until the flag is set.
        launch_count=prefs.getLong("launch_count",0)+1;
        editor.putLong("launch_count",launch_count);
        long date_first_launch=prefs.getLong("date_first_launch",0);
        if(date_first_launch==0){ // this means this is the first time
            date_first_launch = System.currentTimeMillis();
            editor.putLong("date_first_launch",date_first_launch);
        }
        if(launch_count>=3){//three or more launches

            // The added delay multiplies out to 0, so this check holds whenever the clock is at or
            // past the stored first-launch time.
            if(System.currentTimeMillis()>= date_first_launch +
                    (0 * 24 * 60 * 60 * 0)){ //0 days, 0 hours, 0 minutes, 0 millisecond
                showRateDialog(context,editor);
            }
        }
        // show() does not wait for a button, so the counter and first-launch time are committed
        // here whatever the user later picks.
        editor.commit();
    }

    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor){
        AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(context);

        dialogBuilder.setMessage("If You enjoy using this app,take a moment to rate it.YOUR RATING MOTIVATES US TO KEEP US WORKING AND IMPROVE YOUR EXPRIENCE.")
                .setTitle("Are you enjoying the App?")
                .setIcon(context.getApplicationInfo().icon)
                .setCancelable(false)

                .setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean("dontshowagain",true);
                        editor.commit();
                        //Rate Now event
                        try {
                            // If no store app handles the market: URI, only a toast appears, but
                            // the flag has already been committed above.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "market://details?id=com.mirimex.ititheory")));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context, "Rate Now", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }
                })

                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Writes nothing, so the count stays at three or more and the dialog
                        // appears again on the next launch.
                        Toast.makeText(context, "Later", Toast.LENGTH_SHORT).show();
                        //Remind Me later event
                        dialog.dismiss();
                    }
                })

                .setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (editor != null) {
                            editor.putBoolean("dontshowagain", true);
                            editor.commit();
                        }
                        Toast.makeText(context, "Thanks", Toast.LENGTH_SHORT).show();
                        //No thanks event
                        dialog.dismiss();
                    }
                });
        dialogBuilder.create().show();

    }
}
