/*
 * Shows the launcher icon full-screen for about one and a half seconds on a background thread,
 * then starts Dashboard without a transition animation and closes itself.
 */
package com.mirimex.ititheory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.Random;

public class SpashActivity extends Activity {
    ImageView splashImage;
    Thread splashThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spash);
        splashImage = findViewById(R.id.splash);
        splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
        final int[] images = new int[] {
                R.mipmap.ic_launcher_round
        };
        Random random = new Random();
        // images has a single entry, so the random index is always 0.
        int index = random.nextInt(images.length);
        splashImage.setImageDrawable(getResources().getDrawable(images[index]));

        splashThread = new Thread() {
            int wait = 0;
            @Override
            public void run() {
                try {
                    // Sleeps in 90 ms steps: after 16 steps the total is 1440, still below 1500,
                    // so the loop ends after 17 steps, about 1530 ms.
                    while (wait < 1500) {
                        sleep(90);
                        wait += 90;
                    }
                    Intent intent = new Intent(SpashActivity.this,
                            Dashboard.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    SpashActivity.this.finish();
                } catch (InterruptedException e) {
                    // Do nothing
                } finally {
                    // The finally block also finishes the splash when the sleep is interrupted,
                    // and in that case Dashboard is never started.
                    SpashActivity.this.finish();
                }
            }
        };

        splashThread.start();

    }
}
