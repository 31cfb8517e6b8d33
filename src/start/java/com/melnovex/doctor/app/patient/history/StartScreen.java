/*
 * The server's URL is set as a property before the activity is built, because Server.service()
 * reads it when a request is made. Answers only reach the screen while the main looper is idled,
 * so the run pumps it before drawing.
 */
package com.melnovex.doctor.app.patient.history;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovex.doctor.app.patient.history.activity.BloodPressureHistoryActivity;
import com.melnovex.doctor.app.patient.history.activity.BloodSugarHistoryActivity;
import com.melnovex.doctor.lib.base.Utils;
import com.melnovex.doctor.lib.base.server.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Date;

import doctorserver.DoctorServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts one screen as Android would, against the stand-in doctor server: -Dscreen=pressure (with
 * -DpatientId) or -Dscreen=sugar (with -DpatientId and -Ddate). It saves a picture of the screen
 * to target/SCREEN.png and prints the texts the screen shows. It tests nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp")
public class StartScreen {

    @Test
    public void start() throws Exception {
        DoctorServer server = new DoctorServer(0);
        System.setProperty(Server.BASE_URL_PROPERTY, server.baseUrl());
        String screen = System.getProperty("screen", "pressure");
        boolean sugar = screen.equals("sugar");
        // Any screen value other than sugar opens the blood pressure screen.
        Class<? extends Activity> type = sugar ? BloodSugarHistoryActivity.class : BloodPressureHistoryActivity.class;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("patientId", System.getProperty("patientId", "P001"));
        if (sugar) {
            // Only the sugar screen takes a date; without -Ddate it is today, in yyyy-MM-dd.
            intent.putExtra("date", System.getProperty("date", Utils.sDateFormat2.format(new Date())));
        }
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached and laid out.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // This waits at most 50 rounds of 100 ms, about five seconds. The answer arrives from an
        // IO thread and is applied only when the main looper idles. A toast also ends the wait,
        // since errors are shown that way.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        // The decor has a size here only because setup() made the activity visible at the
        // configured w400dp-h760dp.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getTitle() + " (picture: target/" + screen + ".png)");
        printTexts(decor);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        server.stop();
    }

    private static void printTexts(View view) {
        // Texts print depth-first in child order. Hidden or empty TextViews are skipped, and a
        // TextView's contents are never searched further.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
