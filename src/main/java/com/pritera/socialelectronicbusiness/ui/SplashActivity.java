/*
 * Splash screen that waits a fixed delay while it refreshes the stored user's shop details, then
 * opens LoginActivity or MainActivity. Two flags coordinate the delayed message and the network
 * reply: hasLoadData marks that the query has settled or was not needed, and isEnd marks that the
 * delay has passed. Whichever of the two finishes second does the navigation. A stored user whose
 * shop query succeeds goes to MainActivity. No stored user, a failed query or a non-matching
 * response goes to LoginActivity.
 */
package com.pritera.socialelectronicbusiness.ui;

import android.os.Bundle;
import android.os.Message;

import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.data.model.User;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.entrance.LoginActivity;

public class SplashActivity extends NetActivity {

    private User mUser;
    private boolean hasLoadData = false;
    private boolean isEnd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        User user = UserHelper.getInstance().get();
        if (user != null) {
            loadData();
        } else {
            hasLoadData = true;
        }
        // Schedules, through the inherited helper, the message that handleMessage treats as the
        // end of the wait.
        sendEmptyMessageDelay(1, 2000);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        isEnd = true;
        // If the query has not settled yet, neither branch runs, and the callback navigates when
        // it arrives because isEnd is then true.
        if (mUser == null && hasLoadData) {
            startActivity(LoginActivity.class);
            finish();
        } else if (hasLoadData) {
            startActivity(MainActivity.class);
            finish();
        }
    }


    private void loadData() {
        // The subscription is added to mDisposables so NetActivity.onDestroy clears it if the
        // screen closes before the reply.
        mDisposables.add(RxUtils.rx(false, DataManager.getInstance().getHttpHelper().shopQuery(), new OnNextOnErrorNoMatch<Response<Shop>>() {
            @Override
            public void notMatch(Response<Shop> shopResponse) {
                hasLoadData = true;
                if (isEnd) {
                    startActivity(LoginActivity.class);
                    finish();
                }

            }

            @Override
            public void onError(Throwable e) {
                hasLoadData = true;
                if (isEnd) {
                    startActivity(LoginActivity.class);
                    finish();
                }

            }

            @Override
            public void onNext(Response<Shop> shopResponse) {
                User user = UserHelper.getInstance().get();
                // The stored user is replaced by a new User. It keeps token, userId and xcxAcode
                // from the old one and takes shop name, status, status text and type from the
                // reply.
                UserHelper.getInstance().logout();
                User newUser = new User();
                newUser.token = user.token;
                newUser.shopName = shopResponse.result.name;
                newUser.shopStatus = shopResponse.result.shopStatus;
                newUser.shopStatusText = shopResponse.result.shopStatusName;
                newUser.shopType = shopResponse.result.shopType;
                newUser.userId = user.userId;
                newUser.xcxAcode = user.xcxAcode;
                UserHelper.getInstance().save(newUser);
                // mUser only needs to be non-null, because handleMessage uses it to choose
                // MainActivity over LoginActivity.
                mUser = user;
                hasLoadData = true;
                if (isEnd) {
                    startActivity(MainActivity.class);
                    finish();
                }
            }
        }));
    }
}
