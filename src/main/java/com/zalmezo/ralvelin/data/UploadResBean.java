package com.zalmezo.ralvelin.data;

//"etag": "string",
// "code": 0,
// "msg": "string"
public class UploadResBean extends RalveLinCommonRes {
    /**
     * Adds the etag to the fields inherited from RalveLinCommonRes.
     */
    String etag;
}
