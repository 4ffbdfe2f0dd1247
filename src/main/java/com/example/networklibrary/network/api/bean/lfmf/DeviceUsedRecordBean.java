package com.example.networklibrary.network.api.bean.lfmf;

import com.example.videolibra.video.bean.device.OpenLockRecordBean;

/**
 * One entry of the device's open-lock log, in the shape of OpenLockRecordBean.
 */
public class DeviceUsedRecordBean extends OpenLockRecordBean {
}
