// Stand-in for libsldp's codec description (the library is not served): MIME type, sample rate,
// channel count and the codec-specific data a decoder needs.
package com.dorsara.libsldp;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

class CodecData {
    private final String mimeType;
    private final int sampleRate;
    private final int channelCount;
    private final byte[] config;

    CodecData(String mimeType, int sampleRate, int channelCount, byte[] config) {
        this.mimeType = mimeType;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.config = config;
    }

    String getMimeType() {
        return mimeType;
    }

    int getSampleRate() {
        return sampleRate;
    }

    int getChannelCount() {
        return channelCount;
    }

    /**
     * Adds the codec-specific data as csd-0 when there is any.
     */
    void fillMediaFormat(MediaFormat format) {
        if (config != null) {
            format.setByteBuffer("csd-0", ByteBuffer.wrap(config));
        }
    }
}
