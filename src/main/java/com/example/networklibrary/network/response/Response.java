package com.example.networklibrary.network.response;

/**
 * The server envelope: success is 1 when the call worked, code names the error otherwise.
 */
public class Response<T> {

    private int success;
    private String code;
    private String msg;
    private T data;
    private CommonPage page;

    public boolean isSuccess() {
        return success == 1;
    }

    public int getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public CommonPage getPage() {
        return page;
    }

    public void setPage(CommonPage page) {
        this.page = page;
    }
}
