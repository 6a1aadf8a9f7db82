// Stand-in for the video view library's player view (the library is not served here, and no player runs): keeps the source it plays and whether it plays.
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jarvanmo.exoplayerview.media.SimpleMediaSource;

public class ExoVideoView extends FrameLayout {
    private SimpleMediaSource mediaSource;
    private boolean playing;

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(SimpleMediaSource source) {
        this.mediaSource = source;
        this.playing = true;
    }

    public void pause() {
        this.playing = false;
    }

    public SimpleMediaSource getMediaSource() {
        return mediaSource;
    }

    public boolean isPlaying() {
        return playing;
    }
}
