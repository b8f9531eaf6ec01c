/*
 * Runs one Retrofit call and reports through ServiceCallListner. The constructor stores the call,
 * listener and activity, then checks connectivity and enqueues immediately. On the network path
 * showProgress comes before the request, and hideProgress runs first in both onResponse and
 * onFailure. The JSON reply's "response" array holds a first object whose "status" must read
 * "true" for success. With no network the progress hooks are skipped and onFailuer fires
 * synchronously with a null object.
 */
package com.daltevex.videodownloaderfortakatak.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.daltevex.videodownloaderfortakatak.R;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class ServiceCall {

    public ServiceCallListner mServiceCallListner;
    public Call<ResponseBody> mResponseBodyCall;
    public Activity mActivity;

    public ServiceCall(Activity activity, Call<ResponseBody> responseBodyCall, ServiceCallListner serviceCallListner) {
        mResponseBodyCall = responseBodyCall;
        mServiceCallListner = serviceCallListner;
        mActivity = activity;
        // The fields must be set before this call because serviceCall reads all three; the request
        // is sent from inside the constructor.
        serviceCall();
    }

    private void serviceCall() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Unlike NetworkConnectivity, this check accepts any connected or connecting network type.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            mServiceCallListner.showProgress();
            // enqueue runs the request off the main thread; on Android, Retrofit delivers
            // onResponse and onFailure on the main thread, so listener callbacks may update views.
            mResponseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    mServiceCallListner.hideProgress();
                    try {
                        Log.e("Response", response.toString());
                        // body() is null for non-2xx responses, so an HTTP error status throws
                        // here and goes to the catch block. string() consumes and closes the body,
                        // so it can be read only once.
                        String responseString = response.body().string();
                        Log.e("Response", responseString);
                        // Expected shape: {"response":[{"status":"true","response_msg":"..."}]}.
                        // Only the first array element is used, and it is the object passed to the
                        // listener.
                        JSONObject jsonObject = new JSONObject(responseString).getJSONArray("response").getJSONObject(0);
                        String status = jsonObject.getString("status");
                        // A missing response_msg gives an empty message instead of throwing.
                        String message = jsonObject.has("response_msg") ? jsonObject.getString("response_msg") : "";
                        // getString turns a JSON boolean true into "true", so both a boolean and a
                        // string status match; any other value goes to onFailuer.
                        if (status.equals("true")) {
                            mServiceCallListner.onSuccess(jsonObject, message);
                        } else {
                            String screenCode = jsonObject.has("screen_code") ? jsonObject.getString("screen_code") : "";
                            if (screenCode.equals("1001")) {
                                // no action is taken for screen code 1001
                            }
                            mServiceCallListner.onFailuer(jsonObject, message);
                        }
                    } catch (Exception e) {
                        // An error status (no body) or an answer without the "response" array.
                        e.printStackTrace();
                        mServiceCallListner.onFailuer(null, mActivity.getString(R.string.something_went_wrong_pls_try_later));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    // Transport failures hide progress and reach onFailuer with a null JSONObject.
                    throwable.printStackTrace();
                    mServiceCallListner.hideProgress();
                    mServiceCallListner.onFailuer(null, mActivity.getString(R.string.something_went_wrong_pls_try_later));
                }
            });
        } else {
            // This branch runs synchronously before the constructor returns and never calls
            // showProgress, so a failure is not always paired with hideProgress.
            Toast.makeText(mActivity, "Check your network connection", Toast.LENGTH_SHORT).show();
            mServiceCallListner.onFailuer(null, mActivity.getString(R.string.nonetwork));
        }
    }

}
