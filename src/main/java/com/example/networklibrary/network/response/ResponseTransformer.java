/*
 * Builds an RxJava transformer for Response streams. Upstream errors are rewritten through
 * CustomException into ApiException. Each emitted response then passes ResponseFunction, which
 * turns a null or unsuccessful response into an error and gives a successful one a default page
 * when it has none.
 */
package com.example.networklibrary.network.response;

import com.example.networklibrary.network.exception.ApiException;
import com.example.networklibrary.network.exception.CustomException;
import com.example.networklibrary.network.exception.LoginInvalidException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ResponseTransformer {

    public static <T> ObservableTransformer<Response<T>, Response<T>> handleResult() {   //compose判断结果
        // onErrorResumeNext sits before flatMap, so errors raised in ResponseFunction, such as
        // LoginInvalidException, reach the subscriber unchanged instead of becoming UNKNOWN.
        return upstream -> upstream.onErrorResumeNext(new ErrorResumeFunction<>())
                .flatMap(new ResponseFunction<>());
    }


    /**
     * 非服务器产生的异常，比如本地无无网络请求，Json数据解析错误等等。
     *
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends Response<T>>> {

        @Override
        public ObservableSource<? extends Response<T>> apply(Throwable e) throws Exception {
            return Observable.error(CustomException.handleException(e));
        }
    }


    /**
     * 服务器返回的数据解析
     * 正常服务器返回数据和服务器可能返回的exception
     */
    private static class ResponseFunction<T> implements Function<Response<T>, ObservableSource<Response<T>>> {

        @Override
        public ObservableSource<Response<T>> apply(Response<T> tResponse) throws Exception {
            if (tResponse == null) {
                return Observable.error(new ApiException(0,"服务器数据为空"));
            } else if (!tResponse.isSuccess()) {
                // Login codes are checked before the generic failure, so an expired login gives
                // 502 and no login gives 501; any other code becomes ApiException code 1.
                if (tResponse.getCode().equals("SYS_USER_LOGIN_EXPIRE_ERROR")) {//用户登录过期
                    return Observable.error(new LoginInvalidException(502, "用户登录失效"));
                }
                if (tResponse.getCode().equals("SYS_USER_NO_LOGIN_ERROR")) {//用户未登录
                    return Observable.error(new LoginInvalidException(501, "请登录后重试"));
                }

                return Observable.error(new ApiException(1, tResponse.getMsg() == null ? "操作失败" : tResponse.getMsg()));
            }

            // A missing page gets defaults (page 1, size 20, total 1, empty order and sort), so
            // subscribers can read it without a null check.
            if (tResponse.getPage() == null){
                CommonPage tPage = new CommonPage();
                tPage.setOrder("");
                tPage.setPage(1);
                tPage.setPageSize(20);
                tPage.setTotal(1);
                tPage.setSort("");
                tResponse.setPage(tPage);
            }

            return Observable.just(tResponse);
        }
    }


}
