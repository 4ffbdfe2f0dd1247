package com.example.networklibrary.network.exception;

/**
 * The server says the user is not or no longer logged in.
 */
public class LoginInvalidException extends ApiException {

    public LoginInvalidException(int code, String msg) {
        super(code, msg);
    }
}
