/*
 * Static one-line wrappers around platform calls for notification channels, bitmap decoding
 * options, canvas clipping, StrictMode and a fixed Duration, each API use kept in its own method.
 * Channel lookup and channel creation share the same channel id, so a channel made by m(String) is
 * the one that m(NotificationManager) later finds.
 */
package com.google.android.gms.internal.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.os.StrictMode;

import java.time.Duration;

public abstract class zao$$ExternalSyntheticApiModelOutline0 {
    public static void m$1(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void m$2(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void m$3(NotificationChannel notificationChannel) {
        // Shows the full content on the lock screen.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /**
     * Takes the importance first and then the id and name, reordering them for the
     * NotificationChannel constructor.
     */
    public static NotificationChannel m(int i, String str, String str2) {
        return new NotificationChannel(str, str2, i);
    }

    public static void m$1(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static NotificationChannel m(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel m(String str) {
        // Creates the shared availability channel at high importance under the name the caller
        // gives.
        return new NotificationChannel("com.google.android.gms.availability", str, NotificationManager.IMPORTANCE_HIGH);
    }

    public static Duration m() {
        // Always returns a Duration of 30 minutes.
        return Duration.ofMinutes(30);
    }

    public static void m_2() {
    }

    public static void m(NotificationChannel notificationChannel) {
        // Passing a null sound and null attributes leaves the channel with no sound.
        notificationChannel.setSound(null, null);
    }

    public static void m(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Asks the decoder to produce the bitmap in the given color space.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void m(Canvas canvas, RectF rectF) {
        // Removes the rectangle from the canvas's current clip, so later drawing skips that area.
        canvas.clipOutRect(rectF);
    }

    public static void m(StrictMode.ThreadPolicy.Builder builder) {
        // Makes StrictMode report unbuffered I/O on threads that use this policy.
        builder.detectUnbufferedIo();
    }
}
