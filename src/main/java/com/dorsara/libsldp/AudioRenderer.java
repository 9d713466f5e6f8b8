/*
 * Decodes compressed audio and pushes the decoded PCM into an AudioTrack with blocking byte-array
 * writes. The base thread calls drainDecoder after each input buffer is queued. The AudioTrack is
 * built only when the decoder reports its output format, so state events follow that order:
 * INITIALIZED or FAILED comes first, then STARTED. getAudioTimeMs turns the track's playback head
 * into milliseconds using the sample rate stored from that same format event.
 */
package com.dorsara.libsldp;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

class AudioRenderer extends AudioRendererBase {
    private static final String TAG = "AudioRenderer";

    private int mSampleRate;

    @Override
    void drainDecoder() throws InterruptedException {
        // These four locals carry a partly written output buffer from one loop pass to the next:
        // its bytes, the next write position, the bytes left, and the decoder index to release
        // once it is fully written.
        byte[] byteArray = null;
        int offset = 0;
        int count = 0;
        int outIndex = -1;

        while (true) {
            // finish writing the rest of a partially written output buffer
            if (outIndex >= 0 && count > 0) {
                // Waits between retries while the track cannot yet take the remainder, then writes
                // again from the saved offset. The loop keeps retrying until count reaches zero,
                // and only then is the buffer returned to the decoder.
                TimeUnit.MILLISECONDS.sleep(30);

                int written = mAudioTrack.write(byteArray, offset, count);
                offset += written;
                count -= written;
                if (0 == count){
                    mDecoder.releaseOutputBuffer(outIndex, false);
                } else {
                    continue;
                }
            }

            // The zero timeout makes this a poll, so the else branch at the end exits as soon as
            // no output is ready.
            outIndex = mDecoder.dequeueOutputBuffer(mBufferInfo, 0);
            if (MediaCodec.INFO_OUTPUT_FORMAT_CHANGED == outIndex) {
                MediaFormat outputFormat = mDecoder.getOutputFormat();
                Log.d(TAG, outputFormat.toString());

                // Stored for getAudioTimeMs, which divides by it.
                mSampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                mAudioTrack = createAudioTrack(outputFormat);

                // A null track means createAudioTrack caught an exception and stored its message
                // for getErrorMessage. FAILED also stops the base run loop.
                if (mAudioTrack == null || mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                    notifyOnStateChange(RENDER_STATE.FAILED);
                    break;
                } else {
                    notifyOnStateChange(RENDER_STATE.INITIALIZED);
                }
            } else if (outIndex >= 0) {
                // Before Lollipop the decoder exposes its output only as a buffer array indexed by
                // outIndex. Later releases return the buffer directly. Both paths copy the bytes
                // that remain into a fresh array.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ByteBuffer[] outputBuffers = mDecoder.getOutputBuffers();
                    ByteBuffer outputBuffer = outputBuffers[outIndex];

                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        mDecoder.releaseOutputBuffer(outIndex, false);
                        break;
                    }

                    byteArray = new byte[outputBuffer.remaining()];
                    outputBuffer.get(byteArray);
                } else {
                    ByteBuffer outputBuffer = mDecoder.getOutputBuffer(outIndex);

                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        mDecoder.releaseOutputBuffer(outIndex, false);
                        break;
                    }

                    byteArray = new byte[outputBuffer.remaining()];
                    outputBuffer.get(byteArray);
                }
                // A complete write frees the decoder buffer at once, and outIndex is set to -1 so
                // the retry block at the top is skipped.
                int written = mAudioTrack.write(byteArray, mBufferInfo.offset, mBufferInfo.size);

                if (mBufferInfo.size == written) {
                    mDecoder.releaseOutputBuffer(outIndex, false);
                    outIndex = -1;
                } else if (mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                    offset = mBufferInfo.offset + written;
                    count = mBufferInfo.size - written;

                    if (mState != RENDER_STATE.STARTED) {
                        notifyOnStateChange(RENDER_STATE.STARTED);
                    }
                }
            } else {
                break;
            }
        }
    }

    /**
     * Example: a playback head of 96000 frames at 48000 Hz gives 96000 * 1000 / 48000 = 2000 ms.
     * The method returns -1 until a track exists.
     */
    long getAudioTimeMs() {
        if (mAudioTrack == null) {
            return -1;
        } else {
            return mAudioTrack.getPlaybackHeadPosition() * 1000L / mSampleRate;
        }
    }
}
