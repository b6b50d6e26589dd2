/*
 * Carries one package-private uploadId string and has no methods.
 */
package com.zalmezo.ralvelin.data;

public class ChunkResBean {
    String uploadId;
}
