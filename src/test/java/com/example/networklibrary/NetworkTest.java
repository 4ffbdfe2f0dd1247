/*
 * Sends one city-list request through the app's request chain to the backend the base class runs.
 * A MyObserver records the response or the error in fields, which each test checks after priming
 * the backend's answer for PATH and calling call(); the requests the backend recorded are checked
 * too.
 */
package com.example.networklibrary;

import com.example.networklibrary.network.NetWorkManager;
import com.example.networklibrary.network.api.MyObserver;
import com.example.networklibrary.network.api.bean.community.city.CityBean;
import com.example.networklibrary.network.exception.ApiException;
import com.example.networklibrary.network.exception.CustomException;
import com.example.networklibrary.network.exception.LoginInvalidException;
import com.example.networklibrary.network.response.Response;
import com.example.networklibrary.network.response.ResponseTransformer;
import com.example.networklibrary.network.schedulers.SchedulerProvider;
import com.telvonia.locallife.AppTest;
import com.xuexiang.xutil.data.SPUtils;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's network chain (Request, TokenInterceptor, ResponseTransformer, MyObserver) over real HTTP. */
public class NetworkTest extends AppTest {

    static final String PATH = "v1.0/public/getCityListG";
    Response<List<CityBean>> got;
    /**
     * A later call() overwrites whichever of these it sets and leaves the other as it was.
     */
    Throwable error;

    void call() {
        NetWorkManager.getRequest().getCityListG("杭").compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new MyObserver<Response<List<CityBean>>>() {
                    @Override
                    public void onNext(Response<List<CityBean>> response) {
                        got = response;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        error = throwable;
                        // Keeps MyObserver's own error handling in the path under test.
                        super.onError(throwable);
                    }
                });
        // Network work runs in line on the trampoline scheduler, and idling the main looper
        // delivers anything posted there, so the fields are set when call() returns.
        idle();
    }

    @Test
    public void dataReachesTheObserverWithTheStoredToken() {
        backend.ok(PATH, "[{\"spell\":\"H\",\"cityList\":[]},{\"spell\":\"S\",\"cityList\":[]}]");
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "user_token", "t-42");
        call();
        assertEquals(2, got.getData().size());
        assertEquals("S", got.getData().get(1).spell);
        assertEquals(1, got.getPage().getPage());
        assertEquals("t-42", backend.sent(PATH).get(0).token);
        assertEquals("杭", backend.sent(PATH).get(0).param("cityName"));
    }

    @Test
    public void failuresTakeTheirErrorPaths() {
        backend.fail(PATH, "BIZ_ERROR", "城市不存在");
        call();
        // A business error must arrive as a plain ApiException carrying the server's message, not
        // as the login-expiry subclass.
        assertTrue(error instanceof ApiException && !(error instanceof LoginInvalidException));
        assertEquals("城市不存在", error.getMessage());

        // without a token no authorization header goes out
        assertNull(backend.sent(PATH).get(0).token);

        // The first call went out before any token was stored, so its recorded request had none; a
        // token is stored now so that its clearing can be seen.
        SPUtils.put(SPUtils.getDefaultSharedPreferences(), "user_token", "old");
        backend.fail(PATH, "SYS_USER_LOGIN_EXPIRE_ERROR", null);
        call();
        assertTrue(error instanceof LoginInvalidException);
        // Expects "" rather than the null default, so the token is overwritten with an empty
        // string, not removed.
        assertEquals("", SPUtils.getString(SPUtils.getDefaultSharedPreferences(), "user_token", null));

        // an HTTP failure (the stand-in holds nothing: 404) becomes the unknown-error ApiException
        backend.reset();
        call();
        // After reset nothing answers PATH, and the failed HTTP call must surface as an
        // ApiException with the UNKNOWN code.
        assertEquals(CustomException.UNKNOWN, ((ApiException) error).getCode());
    }
}
