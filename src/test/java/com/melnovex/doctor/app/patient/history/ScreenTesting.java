package com.melnovex.doctor.app.patient.history;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;

import com.melnovex.doctor.lib.base.server.Server;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import doctorserver.DoctorServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the stand-in server, waiting for its answer, picking a date as a
 * user would, and a canvas that records what a chart draws.
 */
public final class ScreenTesting {

    /**
     * Runs the stand-in doctor server for each test and points Server at it.
     */
    public static class StandInServer extends ExternalResource {
        public DoctorServer server;

        @Override
        public void before() throws IOException {
            server = new DoctorServer(0);
            System.setProperty(Server.BASE_URL_PROPERTY, server.baseUrl());
        }

        @Override
        public void after() {
            server.stop();
        }
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    /**
     * Taps the date view and confirms the given day in the picker it opens.
     */
    public static void pickDate(View dateView, Calendar day) {
        dateView.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static class RecordingCanvas extends Canvas {
        public final List<PointF> circles = new ArrayList<>();
        public final List<Integer> circleColors = new ArrayList<>();
        public final List<float[]> lines = new ArrayList<>();
        /**
         * Labels of the X axis (drawn at a translated origin) and of the Y axis, in drawing order.
         */
        public final List<String> xTexts = new ArrayList<>();
        public final List<String> yTexts = new ArrayList<>();

        public RecordingCanvas draw(View view) {
            view.draw(this);
            return this;
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            circles.add(new PointF(cx, cy));
            circleColors.add(paint.getColor());
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            lines.add(new float[]{startX, startY, stopX, stopY});
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            xTexts.add(text);
        }

        @Override
        public void drawText(String text, int start, int end, float x, float y, Paint paint) {
            yTexts.add(text);
        }
    }
}
