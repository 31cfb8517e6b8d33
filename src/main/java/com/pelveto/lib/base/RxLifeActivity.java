/*
 * Keeps one CompositeSubscription per Activity, which collects subscriptions and is unsubscribed
 * in onDestroy. It also offers small helpers for reading a TextView and showing a short toast.
 */
package com.pelveto.lib.base;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * An Activity that unsubscribes every subscription it was given when it is destroyed.
 */
public class RxLifeActivity extends Activity {

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void subscribe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy keeps late answers from reaching a destroyed
        // screen. Any subscription added after this is unsubscribed at once by the composite.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    public String getText(TextView textView) {
        return textView.getText().toString();
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
