package com.melnovex.doctor.app.patient.history.activity;

import com.pelveto.lib.base.RxLifeActivity;

import retrofit2.Resp;
import rx.Subscriber;

/**
 * Takes one answer of the doctor server: code 200 goes to onSuccess, or to onDataNull when it
 * carries no data; any other code toasts its message, and a failed request toasts a network error.
 */
public abstract class RespSubscriber<T> extends Subscriber<Resp<T>> {

    private final RxLifeActivity mActivity;

    public RespSubscriber(RxLifeActivity activity) {
        mActivity = activity;
    }

    protected abstract void onSuccess(T data);

    protected void onDataNull() {
    }

    protected void onFailure(String message) {
        mActivity.showShortToast(message);
    }

    @Override
    public void onNext(Resp<T> resp) {
        if (resp.code != 200) {
            onFailure(resp.message);
        } else if (resp.data == null) {
            onDataNull();
        } else {
            onSuccess(resp.data);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailure("网络错误");
    }

    @Override
    public void onCompleted() {
    }
}
