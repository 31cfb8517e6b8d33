/*
 * Turns RespSubscriber's outcomes into paging calls on a LoadDataHelper. A failure first toasts
 * through the base class and then frees the helper to request again.
 */
package com.melnovex.doctor.app.patient.history.activity;

import com.pelveto.lib.base.RxLifeActivity;
import com.pelveto.lib.loadhelper.LoadDataHelper;

import java.util.List;

/**
 * Hands each page of the doctor server's answer, or its failure, to a LoadDataHelper.
 */
public class RespSubscriber2<T> extends RespSubscriber<List<T>> {

    private final LoadDataHelper<T> mHelper;

    public RespSubscriber2(RxLifeActivity activity, LoadDataHelper<T> helper) {
        super(activity);
        mHelper = helper;
    }

    @Override
    protected void onSuccess(List<T> data) {
        mHelper.onPageLoaded(data);
    }

    @Override
    protected void onDataNull() {
        // Null counts as an empty page, so a 200 answer without data also ends paging.
        mHelper.onPageLoaded(null);
    }

    @Override
    protected void onFailure(String message) {
        super.onFailure(message);
        mHelper.onPageFailed();
    }
}
