package com.zalmezo.ralvelin.data;

/**
 * Reply of Config.createUploadTask.
 */
public class CreateUploadTaskResBean extends RalveLinCommonRes {
}
