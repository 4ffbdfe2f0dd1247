/*
 * Singleton that submits an add-family request for an express box through NetWorkManager and
 * reports the response's success value to a listener. Callers chain setApiData with
 * setIAddFamilyListener, which starts the request at once. The request copies the activity and
 * listener into locals and clears both fields before subscribing, so the observer keeps its own
 * pair. Errors appear as a short Toast.
 */
package com.telvonia.locallife.api.home.expressbox;

import android.app.Activity;
import android.widget.Toast;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.ExpressBox.AddExpressBoxFamilyBean;
import com.example.networklibrary.network.response.CommonEmptyData;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.activity.login.LoginActivity;

public class ExpressBoxApi {

    private Activity mActivity;
    private Object[] mParams;

    private ExpressBoxApi() {

    }

    public static ExpressBoxApi getInstance() {
        return ExpressBoxApiHolder.HOME_API;
    }

    public ExpressBoxApi setApiData(Activity activity, Object... params) {
        mActivity = activity;
        mParams = params;
        return this;
    }

    /**
     * Public, but addFamily resets it to null on every request, so it holds a listener only
     * between setIAddFamilyListener and the start of the request.
     */
    public IAddFamilyListener mIAddFamilyListener;

    public void setIAddFamilyListener(IAddFamilyListener listener) {

        mIAddFamilyListener = listener;
        addFamily();

    }

    private void addFamily() {
        final Activity requestActivity = mActivity;
        final IAddFamilyListener listener = mIAddFamilyListener;
        mActivity = null;
        mIAddFamilyListener = null;
        // mParams[0] must be an AddExpressBoxFamilyBean; mParams itself is not cleared and stays
        // until the next setApiData.
        NetWorkManager.getRequest().addExpressBoxFamily((AddExpressBoxFamilyBean)mParams[0])
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<CommonEmptyData>>() {
                    @Override
                    public void onNext(Response<CommonEmptyData> response) {
                        if (listener != null) {
                            // Only the int from getSuccess reaches the listener; the
                            // CommonEmptyData payload is not used.
                            listener.showBindResult(response.getSuccess());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(requestActivity.getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void setActivity(Activity activity, Class<?> mClass) {
                        // Hands the captured activity and LoginActivity to the base observer,
                        // ignoring its arguments.
                        super.setActivity(requestActivity, LoginActivity.class);
                    }

                });


    }

    private static class ExpressBoxApiHolder {
        private static final ExpressBoxApi HOME_API = new ExpressBoxApi();
    }


}
