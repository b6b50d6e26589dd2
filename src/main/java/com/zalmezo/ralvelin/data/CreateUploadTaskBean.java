package com.zalmezo.ralvelin.data;

/**
 * One file of an upload task, sent in the "files" list of Config.createUploadTask.
 */
public class CreateUploadTaskBean {
}
