/*
 * Passes decoded audio to an Android MediaSync instead of writing it to the track. MediaSync then
 * owns playback timing through its AudioTrack. setMediaSync must be called before draining,
 * because mSync is used without a null check. The first output-format change creates the track and
 * attaches it to the sync. Decoded buffers stay with the decoder until releaseBuffer returns them
 * by index.
 */
package com.dorsara.libsldp;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaSync;
import android.util.Log;

import java.nio.ByteBuffer;

@TargetApi(23)
class AudioRendererV23 extends AudioRendererBase {
    private static final String TAG = "AudioRendererV23";

    private MediaSync mSync;

    void setMediaSync(MediaSync sync) {
        mSync = sync;
    }

    /**
     * Returns a decoder output buffer by the index that drainDecoder passed to queueAudio as the
     * buffer id.
     */
    void releaseBuffer(int index) {
        mDecoder.releaseOutputBuffer(index, false);
    }

    @Override
    void drainDecoder() {
        while (true) {
            int outIndex = mDecoder.dequeueOutputBuffer(mBufferInfo, 0);
            if (MediaCodec.INFO_OUTPUT_FORMAT_CHANGED == outIndex) {
                MediaFormat outputFormat = mDecoder.getOutputFormat();
                Log.d(TAG, outputFormat.toString());

                // The track is created only once. Later format changes keep it and send only
                // STARTED.
                if (null == mAudioTrack) {
                    int sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    int channelConfig = findFormatFromChannels(outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));

                    // This track uses the bare platform minimum buffer size, not the mBufferingMs
                    // sizing of the base class.
                    int bufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
                    mAudioTrack = new AudioTrack(
                            AudioManager.STREAM_MUSIC,
                            sampleRate,
                            channelConfig,
                            AudioFormat.ENCODING_PCM_16BIT,
                            bufferSizeInBytes,
                            AudioTrack.MODE_STREAM
                    );

                    mSync.setAudioTrack(mAudioTrack);
                    notifyOnStateChange(RENDER_STATE.INITIALIZED);
                }

                notifyOnStateChange(RENDER_STATE.STARTED);
            } else if (outIndex >= 0) {
                // Codec-config output is not queued but handed back to the decoder. The loop then
                // moves straight to the next dequeue.
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                    releaseBuffer(outIndex);
                    continue;
                }

                ByteBuffer outputBuffer = mDecoder.getOutputBuffer(outIndex);
                // The buffer is not released here. MediaSync gets the decoder index and the pts in
                // microseconds, and the buffer remains held until releaseBuffer is called with
                // that index.
                mSync.queueAudio(outputBuffer, outIndex, mBufferInfo.presentationTimeUs);
            } else {
                // Any other result from the zero-timeout dequeue, such as no output ready, ends
                // this drain pass.
                break;
            }
        }
    }
}
