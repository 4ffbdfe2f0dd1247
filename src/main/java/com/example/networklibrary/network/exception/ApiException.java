/*
 * A checked exception that carries an int error code next to its message.
 */
package com.example.networklibrary.network.exception;

public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
