package com.example.networklibrary.network.api.bean.home;

import com.example.networklibrary.network.response.Response;

import java.util.List;

/**
 * The upload answer: the envelope whose data is the list of uploaded image urls.
 */
public class UploadImagesBean extends Response<List<String>> {
}
