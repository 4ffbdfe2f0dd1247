// Stand-in for zhy okhttputils (com.zhy.http.okhttp.builder.PostFormBuilder): url, headers, form params and file parts of a POST.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private final MultipartBody.Builder files = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private boolean hasFiles;

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** Adds a file part; its content type is guessed from the file name. */
    public PostFormBuilder addFile(String name, String filename, File file) {
        String type = URLConnection.guessContentTypeFromName(filename);
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
        files.addFormDataPart(name, filename, body);
        hasFiles = true;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        // This merges with earlier params; the library's params(Map) replaces them.
        this.params.putAll(params);
        return this;
    }

    public PostFormBuilder addHeader(String key, String val) {
        // A repeated key is sent twice here; the library keeps headers in a map, where the last
        // value wins.
        headers.add(key, val);
        return this;
    }

    /** With files the body is multipart/form-data, otherwise url-encoded. */
    public RequestCall build() {
        RequestBody body;
        if (hasFiles) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Form fields come after the file parts here; the library writes the fields first.
                files.addFormDataPart(e.getKey(), e.getValue());
            }
            body = files.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        return new RequestCall(new Request.Builder().url(url).headers(headers.build()).post(body).build());
    }
}
