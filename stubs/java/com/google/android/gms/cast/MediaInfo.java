// Stand-in for Google Cast's MediaInfo: contentId, g = stream type, h = content type, i = metadata.
package com.google.android.gms.cast;

import j.c.a.c.d.h_2;

public class MediaInfo {
    public final String contentId;
    public int g;
    public String h;
    public h_2 i;

    /** The library's full constructor; the arguments no caller sets are dropped. */
    public MediaInfo(String contentId, int streamType, String contentType, h_2 metadata, long duration, Object tracks,
                     Object textStyle, String customData, Object adBreaks, Object adClips, String entity, Object vast,
                     long startAbsoluteTime, String hlsSegmentFormat, String hlsVideoSegmentFormat) {
        this.contentId = contentId;
        this.g = streamType;
        this.h = contentType;
        this.i = metadata;
    }
}
