package com.zalmezo.ralvelin.data;

/**
 * Reply of Config.initUploadInfos and Config.initUpload.
 */
public class UploadInfoResBean extends RalveLinCommonRes {
}
