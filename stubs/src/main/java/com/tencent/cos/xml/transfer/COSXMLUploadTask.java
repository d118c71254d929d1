// Stand-in for the Tencent COS SDK (com.tencent.cos.xml, not served): an upload on a thread of its own: it takes a temporary
// key from the service's provider, PUTs the file to the object's URL (see CosXmlServiceConfig) with the key's
// id and session token in the headers x-cos-secret-id and x-cos-security-token, and tells its listeners, on its
// thread, the states, the progress and the end: success with the URL the server answers in its Location header
// (else the object's URL) as accessUrl, or failure. Listeners may be set once it started: it waits for a result
// listener before it sends.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

/**
 * Unlike the COS SDK's upload task, this one has no pause, resume or cancel.
 */
public class COSXMLUploadTask {
    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private final CountDownLatch resultListenerSet = new CountDownLatch(1);
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferStateListener stateListener;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        resultListenerSet.countDown();
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    void start() {
        new Thread(this::run, "cos-upload").start();
    }

    private void run() {
        try {
            resultListenerSet.await();
        } catch (InterruptedException e) {
            return;
        }
        state(TransferState.IN_PROGRESS);
        String objectUrl = service.config.objectUrl(request.bucket, request.cosPath);
        HttpURLConnection connection = null;
        try {
            SessionQCloudCredentials key = service.credentialProvider.getCredentials();
            File file = new File(srcPath);
            long size = file.length();
            connection = (HttpURLConnection) new URL(objectUrl).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(size);
            // No Authorization signature is computed here and the secret key is never used,
            // whereas the COS SDK signs each request with it.
            connection.setRequestProperty("x-cos-secret-id", key.getSecretId());
            connection.setRequestProperty("x-cos-security-token", key.getToken());
            String type = Files.probeContentType(file.toPath());
            connection.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            try (InputStream in = Files.newInputStream(file.toPath()); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (progressListener != null) {
                        progressListener.onProgress(sent, size);
                    }
                }
            }
            int status = connection.getResponseCode();
            // A reply outside 2xx becomes a service exception that names only the status, because
            // the response body with COS's error code is not read here.
            if (status / 100 != 2) {
                state(TransferState.FAILED);
                resultListener.onFail(request, null, new CosXmlServiceException("HTTP " + status));
                return;
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            String location = connection.getHeaderField("Location");
            result.accessUrl = location != null ? location : objectUrl;
            state(TransferState.COMPLETED);
            resultListener.onSuccess(request, result);
        } catch (Exception e) {
            state(TransferState.FAILED);
            resultListener.onFail(request, new CosXmlClientException(e.getMessage(), e), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void state(TransferState state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String accessUrl;
    }
}
