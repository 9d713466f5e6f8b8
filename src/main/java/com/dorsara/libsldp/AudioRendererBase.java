/*
 * A rendering thread that reads audio items from a StreamBuffer in order and feeds them into a
 * MediaCodec decoder. Subclasses drain the decoded output. Setters supply the listener, buffer,
 * codec data, start point and buffering, and prepare() must create and start the decoder before
 * the thread starts, because run() uses mDecoder and mStreamBuffer without null checks. Each loop
 * pass queues one item, updates the consumed-time metric, then calls drainDecoder, so input and
 * output alternate on this one thread. State changes are posted to the listener's Handler, and the
 * decoder, buffer and track are released when the loop ends.
 */
package com.dorsara.libsldp;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

abstract class AudioRendererBase extends Thread {
    private static final String TAG = "AudioRendererBase";

    /**
     * Kept across loop passes so that an item is retried, not refetched, when no decoder input
     * buffer is free.
     */
    private BufferItem mCurrentItem;

    private RendererListener mListener;
    private StreamBuffer mStreamBuffer;
    private CodecData mCodecData;
    /**
     * The index requested next from the StreamBuffer. It is set to one past the index of the last
     * item fetched, so skipped items also advance it.
     */
    private long mMessageIndex;

    AudioTrack mAudioTrack;
    private long mConsumedMs;
    private Timestamp mFirstFrameTs;

    /**
     * Items whose pts in ms falls below this value are dropped before decoding. With the default
     * -1, any item with a non-negative pts passes.
     */
    private long mStartPts = -1;
    private int mBufferingMs = 1000;

    /**
     * Shared with subclasses: each dequeueOutputBuffer call in drainDecoder fills it, and it is
     * read before the next dequeue.
     */
    final MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();

    /**
     * Read by run() to stop on FAILED and by subclasses to send STARTED only once.
     */
    RENDER_STATE mState = RENDER_STATE.READY;
    private String mErrorMessage = "";

    MediaCodec mDecoder;

    AudioRendererBase() {
    }

    void setListener(RendererListener listener) {
        mListener = listener;
    }

    void setStreamBuffer(StreamBuffer buffer) {
        mStreamBuffer = buffer;
    }

    void setCodecData(CodecData codecData) {
        mCodecData = codecData;
    }

    void setStartPts(long startPts) {
        mStartPts = startPts;
    }

    long getConsumedMs() {
        return mConsumedMs;
    }

    AudioTrack getAudioTrack() {
        return mAudioTrack;
    }

    /**
     * <p>Sets the amount of audio used to size the audio track buffer.</p>
     * <p>Values above 1000 ms are treated as 1000 ms.</p>
     * @param msInMemory buffer value to set, in milliseconds
     */
    void setBuffering(int msInMemory) {
        mBufferingMs = msInMemory;
    }

    String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * The callback runs on the listener's Handler thread, not on this renderer thread. mState
     * changes only when a post was made: with no listener or no Handler the method returns first
     * and leaves mState as it was.
     */
    void notifyOnStateChange(final RENDER_STATE state) {
        Log.d(TAG, String.format("onAudioRenderStateChanged: state=%s", state));

        if (mListener == null) return;

        Handler h = mListener.getHandler();
        if (h == null) return;

        h.post(new Runnable() {
               @Override public void run() {
                    mListener.onAudioRenderStateChanged(state);
               }
        });
        mState = state;
    }

    /**
     * The format is built from codec data, and fillMediaFormat adds its own keys to it. From
     * Lollipop on, that full format picks a matching decoder by name, and IOException is thrown
     * when none matches. The decoder is configured without a surface or crypto, and started.
     */
    void prepare() throws IOException {
        MediaFormat mediaFormat = MediaFormat.createAudioFormat(
                mCodecData.getMimeType(),
                mCodecData.getSampleRate(),
                mCodecData.getChannelCount()
        );

        mCodecData.fillMediaFormat(mediaFormat);
        Log.d(TAG, mediaFormat.toString());

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mDecoder = MediaCodec.createDecoderByType(mCodecData.getMimeType());
        } else {
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            String decoderName = mediaCodecList.findDecoderForFormat(mediaFormat);
            if (decoderName == null) {
                throw new IOException("Can't find decoder for " + mediaFormat.toString());
            }

            mDecoder = MediaCodec.createByCodecName(decoderName);
        }

        mDecoder.configure(mediaFormat, null, null, 0);
        mDecoder.start();
    }

    @Override
    public void run() {
        int inputIndex;
        ByteBuffer inputBuffer;
        try {
            while (!isInterrupted() && mState != RENDER_STATE.FAILED) {
                if (mCurrentItem == null) {
                    // Returns null when no item is ready for this index, and the else branch below
                    // then waits 30 ms.
                    mCurrentItem = mStreamBuffer.getItem(mMessageIndex);
                }

                if (mCurrentItem != null) {
                    mMessageIndex = mCurrentItem.getMessageIndex() + 1;

                    if (mCurrentItem.ts().ptsMs() < mStartPts) {
                        // skip message
                        mCurrentItem = null;
                        continue;
                    }

                    TimeUnit timeUnit = TimeUnit.MICROSECONDS;
                    // dequeueInputBuffer takes microseconds, so this is 100000, a wait of up to
                    // 100 ms for a free input buffer.
                    long timeout = timeUnit.convert(100, TimeUnit.MILLISECONDS);
                    inputIndex = mDecoder.dequeueInputBuffer(timeout);
                    // mCurrentItem is kept, so the same item is tried again on the next pass.
                    if (inputIndex < 0) {
                        continue;
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        ByteBuffer[] inputBuffers = mDecoder.getInputBuffers();
                        inputBuffer = inputBuffers[inputIndex];
                        ((Buffer)inputBuffer).clear();
                    } else {
                        inputBuffer = mDecoder.getInputBuffer(inputIndex);
                    }

                    // The data is put at the buffer start and flipped, so the queued region runs
                    // from 0 to the data length, which matches the size passed to
                    // queueInputBuffer.
                    inputBuffer.put(mCurrentItem.getData());

                    ((Buffer)inputBuffer).flip();

                    mDecoder.queueInputBuffer(
                            inputIndex,
                            0,
                            mCurrentItem.getData().length,
                            mCurrentItem.ts().ptsUs(),
                            0
                    );

                    calculateMetrics();
                    // Cleared only after the item is queued, so the next pass fetches from
                    // mMessageIndex.
                    mCurrentItem = null;

                    drainDecoder();
                } else {
                    TimeUnit.MILLISECONDS.sleep(30);
                }
            }
        } catch (InterruptedException ie) {
            // Restores the interrupt flag cleared by the exception. The code then falls through to
            // release(), as it does when the loop ends on FAILED.
            Thread.currentThread().interrupt();
        }

        release();
    }

    /**
     * The first item passed here becomes the baseline. Example: first pts 5000 ms, current 7500
     * ms, so mConsumedMs is 2500. The StreamBuffer is then told that this item was used.
     */
    private void calculateMetrics() {
        if (null == mFirstFrameTs) {
            mFirstFrameTs = new Timestamp(mCurrentItem.ts().ptsMs());
        }
        mConsumedMs = mCurrentItem.ts().ptsMs() - mFirstFrameTs.ptsMs();

        mStreamBuffer.onConsumed(mCurrentItem);
    }

    /**
     * Each resource is released and its field set to null. Each step is guarded by a null check,
     * so this also works after a partial prepare.
     */
    private void release() {
        if (null != mDecoder) {
            mDecoder.release();
            mDecoder = null;
        }
        if (null != mStreamBuffer) {
            mStreamBuffer.cancel();
            mStreamBuffer = null;
        }
        if (null != mAudioTrack) {
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    abstract void drainDecoder() throws InterruptedException;

    /**
     * Maps a channel count to an output mask. It returns -1 for counts outside 1 to 8, and for 8
     * channels before API 23, where the 7.1 surround mask is not used.
     */
    static int findFormatFromChannels(int channelCount) {
        switch (channelCount) {
            case 1: return AudioFormat.CHANNEL_OUT_MONO;
            case 2: return AudioFormat.CHANNEL_OUT_STEREO;
            case 3: return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4: return AudioFormat.CHANNEL_OUT_QUAD;
            case 5: return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6: return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7: return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8: {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return -1;
                }
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            }
            default: {
                return -1;
            }
        }
    }

    /**
     * Uses the Builder path from API 23 on and the legacy constructor before it. A rejected
     * configuration is logged, its message is kept for getErrorMessage, and null is returned.
     */
    AudioTrack createAudioTrack(MediaFormat inputFormat) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return createAudioTrackV16(inputFormat);
            } else {
                return createAudioTrackV23(inputFormat);
            }
        } catch (IllegalArgumentException | UnsupportedOperationException iae) {
            Log.e(TAG, Log.getStackTraceString(iae));
            mErrorMessage = iae.getMessage();
            return null;
        }
    }

    private AudioTrack createAudioTrackV16(MediaFormat inputFormat) throws IllegalArgumentException {
        int channelConfig = findFormatFromChannels(inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
        int sampleRate = inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);

        return new AudioTrack(
            AudioManager.STREAM_MUSIC,
            sampleRate,
            channelConfig,
            AudioFormat.ENCODING_PCM_16BIT,
            findMinBufferSizeInBytes(inputFormat, mBufferingMs),
            AudioTrack.MODE_STREAM
        );
    }

    private AudioTrack createAudioTrackV23(MediaFormat inputFormat)
            throws IllegalArgumentException, UnsupportedOperationException {
        int channelConfig = findFormatFromChannels(
                inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        );
        int sampleRate = inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);

        return new AudioTrack.Builder()
                .setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                                .build()
                )
                .setAudioFormat(
                        new AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(sampleRate)
                                .setChannelMask(channelConfig)
                                .build()
                )
                .setBufferSizeInBytes(findMinBufferSizeInBytes(inputFormat, mBufferingMs))
                .build();
    }

    /**
     * Rounds the wanted size down to whole multiples of the platform minimum and adds one more
     * minimum. Example: 48000 Hz stereo gives 192000 bytes per second. At 1000 ms, with a minimum
     * of 16000 bytes, cacheFactor is 12 and the result is 16000 + 12 * 16000 = 208000. A buffering
     * of 0 ms yields just the minimum.
     */
    private static int findMinBufferSizeInBytes(MediaFormat inputFormat, int bufferingMs) {
        int channels = inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        int channelConfig = findFormatFromChannels(channels);
        int sampleRate = inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int bytesPerSample = 2; // AudioFormat.ENCODING_PCM_16BIT
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        Log.d(TAG, "minBufferSize=" + minBufferSize);
        double oneSecondBufferSizeInBytes = sampleRate * bytesPerSample*channels;
        int bufferMs = bufferingMs > 1000 ? 1000 : bufferingMs;
        double wantBufferSizeInBytes = bufferMs / 1000.0 * oneSecondBufferSizeInBytes;
        // The cast applies to the wanted size before the integer division, so the quotient is
        // truncated.
        int cacheFactor = (int)wantBufferSizeInBytes / minBufferSize;
        int bufferSizeInBytes = minBufferSize + cacheFactor * minBufferSize;
        Log.d(TAG, "oneSecondBufferSizeInBytes=" + oneSecondBufferSizeInBytes);
        Log.d(TAG, "wantBufferSizeInBytes=" + wantBufferSizeInBytes);
        Log.d(TAG, "cacheFactor=" + cacheFactor);
        Log.d(TAG, "bufferSizeInBytes=" + bufferSizeInBytes);
        return bufferSizeInBytes;
    }
}
