package com.zalmezo.ralvelin.data;

/**
 * Reply of Config.requestUploadUrl.
 */
public class UploadUrlResBean extends RalveLinCommonRes {
}
