// Stand-in for Glide's HttpUrlFetcher: a GET for a remote URL with one timeout for connect and read.
package com.bumptech.glide.load.data;

import common.RequestBuilder;

import httpcall.HttpCall;
import httpclient.HttpResponse;
import httpclient.PictureFetcher;

import java.io.IOException;

import model.RemoteUrl;

public final class HttpUrlFetcher {
    public final RemoteUrl url;
    public final int timeoutMs;

    public HttpUrlFetcher(RemoteUrl url, int timeoutMs) {
        this.url = url;
        this.timeoutMs = timeoutMs;
    }

    // The response of a 2xx status; any other status throws.
    public HttpResponse loadData() throws IOException {
        PictureFetcher client = new PictureFetcher();
        client.connectTimeoutMs = timeoutMs;
        client.readTimeoutMs = timeoutMs;
        HttpResponse response = new HttpCall(client, new RequestBuilder(5).setUrl(url.url).build(), false).execute();
        if (response.code / 100 != 2) {
            response.body.stream.close();
            throw new IOException("Request failed with status code: " + response.code);
        }
        return response;
    }
}
