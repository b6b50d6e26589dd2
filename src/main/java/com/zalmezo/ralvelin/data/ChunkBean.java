/*
 * Request fields for a video chunk; content type defaults to video/mp4.
 */
package com.zalmezo.ralvelin.data;

public class ChunkBean {
    String taskId;
    String videoIndex;
    //video/mp4
    String contentType = "video/mp4";
}
