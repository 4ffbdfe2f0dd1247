/*
 * Callback for NetFileHelpter uploads: success gets the reply body, and fail gets a message and a
 * type code.
 */
package com.example.networklibrary.network.api;

public interface NetFileInterface {
    //1上传文件不存在  3无网络

    void fail(String msg,int type);

    void success(String s);
}
