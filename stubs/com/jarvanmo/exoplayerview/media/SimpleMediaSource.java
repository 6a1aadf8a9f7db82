// Stand-in for the video view library's media source (the library is not served here): the address of one video.
package com.jarvanmo.exoplayerview.media;

public class SimpleMediaSource {
    private final String url;

    public SimpleMediaSource(String url) {
        this.url = url;
    }

    public String url() {
        return url;
    }
}
