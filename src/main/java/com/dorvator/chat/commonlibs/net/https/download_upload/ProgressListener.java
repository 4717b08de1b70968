/*
 * Reports transfer progress: bytes so far, total length, and whether it is done.
 */
package com.dorvator.chat.commonlibs.net.https.download_upload;

public interface ProgressListener {

    void onProgress(long bytesRead, long contentLength, boolean done);
}
