/*
 * Encodes a series of bitmaps into an H.264 MP4 file. prepare finds an AVC encoder, configures it
 * for Surface input and opens a MediaMuxer. encodeFrame draws each bitmap onto that surface and
 * drains any output the codec has ready. release drains to end of stream and then tears everything
 * down. The muxer starts only when the codec first reports its output format. Presentation times
 * pass from encodeFrame to drainEncoder through a 100-slot ring buffer, written by frameCount and
 * read by sampleIndex. After any failure, running is cleared and encodeFrame does nothing.
 */
package com.dalnorex.clicktalesdk.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import com.dalnorex.clicktalesdk.bitmap.BitmapPool;
import com.dalnorex.clicktalesdk.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class VideoEncoder {
    /**
     * Reused for every dequeueOutputBuffer call; its size, flags and time are overwritten each
     * time.
     */
    private MediaCodec.BufferInfo bufferInfo;
    private MediaCodec codec;
    private SurfaceDrawer drawer;
    private MediaMuxer muxer;
    /**
     * Stays -1 until the output format is known and the track has been added to the muxer.
     */
    private int trackIndex;
    /**
     * Ring of microsecond timestamps. If more than 100 frames are queued ahead of the encoder's
     * output, older times are overwritten before they are read.
     */
    private long[] presentationTimes = new long[100];
    private int frameCount;
    /**
     * Set once the muxer has a track and has started. Both drainEncoder and release check it,
     * because writeSampleData and stop need a started muxer.
     */
    private boolean muxerStarted;
    private int sampleIndex;
    private boolean running = false;
    /**
     * Target frame size. drawBitmap scales every bitmap to these dimensions.
     */
    private int height;
    private int width;

    public VideoEncoder() {
    }

    /**
     * Returns the first encoder, in list order, that lists the MIME type (case-insensitive), or
     * null. Lollipop and later read the full codec list; older versions use the index-based API.
     */
    private static android.media.MediaCodecInfo findEncoder(String mime) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);
            for (MediaCodecInfo codecInfo : list.getCodecInfos()) {
                if (!codecInfo.isEncoder()) {
                    continue;
                }

                String[] types = codecInfo.getSupportedTypes();
                for (String type : types) {
                    if (type.equalsIgnoreCase(mime)) {
                        return codecInfo;
                    }
                }
            }
            return null;

        } else {
            int numCodecs = MediaCodecList.getCodecCount();
            for (int i = 0; i < numCodecs; i++) {
                MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                if (!codecInfo.isEncoder()) {
                    continue;
                }
                String[] types = codecInfo.getSupportedTypes();
                for (String type : types) {
                    if (type.equalsIgnoreCase(mime)) {
                        return codecInfo;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Prepares encoding
     */
    public final boolean prepare(int frameRate, int w, int h, File file) {
        // Returns true only when the codec, input surface and muxer all exist. Any exception below
        // is caught, logged, and reported as false with running cleared.
        this.height = h;
        this.width = w;
        try {
            bufferInfo = new MediaCodec.BufferInfo();
            final String MIME_TYPE = "video/avc";
            // KEY_I_FRAME_INTERVAL is in seconds, so there is a key frame about every 3 seconds.
            final int IFRAME_INTERVAL = 3;
            MediaCodecInfo codecInfo = findEncoder(MIME_TYPE);
            if (codecInfo == null) {
                throw new RuntimeException("Unable to find an appropriate codec for " + MIME_TYPE);
            }
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, w, h);
            // Surface color format means input arrives through createInputSurface rather than
            // through byte buffers.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // bitrate scales with pixel count and frame rate: 720x1280 at 4 fps gives
            // 0.25*921600*4 = 921600 bps. The int cast clamps very large products to Integer.MAX_VALUE.
            int newBitRate = (int) (0.25 * w * h * frameRate);
            Logger.debug("bitrate " + newBitRate);
            format.setInteger(MediaFormat.KEY_BIT_RATE, newBitRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // The bitrate mode can be set only from Lollipop; older devices use the codec's
                // default mode.
                format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
            }
            try {
                // Creates the exact codec that findEncoder chose, rather than letting the platform
                // pick one by type.
                codec = MediaCodec.createByCodecName(codecInfo.getName());
            } catch (IOException createError) {
                throw new RuntimeException("Unable to create encoder: " + createError.getMessage());
            }
            // MediaCodec requires this order: configure, then createInputSurface, then start. The
            // surface cannot be created after start.
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            drawer = new SurfaceDrawer(codec.createInputSurface());
            codec.start();
            try {
                // The muxer gets no track here; the track is added in drainEncoder once the codec
                // reports its real output format.
                muxer = new MediaMuxer(file.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            } catch (IOException ioe) {
                throw new RuntimeException("MediaMuxer creation failed", ioe);
            }
            // Resets per-recording counters so that sample and frame slots line up from zero.
            trackIndex = -1;
            muxerStarted = false;
            sampleIndex = 0;
            frameCount = 0;
            running = true;
            return true;
        } catch (Exception e) {
            running = false;
            Logger.error("error preparing encoder: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * timeDiffMs is stored multiplied by 1000 as the frame's presentation time in microseconds;
     * for example, 250 ms becomes 250000 us.
     */
    public final void encodeFrame(Bitmap bitmap, long timeDiffMs) {
        if (!running) {
            return;
        }
        final int BUFFER_SIZE = 100;
        // The slot is frameCount mod 100, so frame 105 writes slot 5, the same slot frame 5 used.
        presentationTimes[frameCount % BUFFER_SIZE] = timeDiffMs * 1000;
        ++frameCount;
        try {
            // drawBitmap hands the bitmap to BitmapPool.recycle afterwards, so the caller must not
            // use it after this call.
            drawer.drawBitmap(bitmap, width, height);
            // A non-final drain takes only output that is already available, so output can lag
            // input by several frames; the ring buffer holds their times until then.
            drainEncoder(false);
        } catch (Exception e) {
            // After an error, no later frames are encoded. Codec and muxer are still held until
            // release is called.
            running = false;
            Logger.error("error encoding: " + e.getMessage());
        }
    }

    /**
     * Releases encoder objects
     */
    public final void release() {
        // Draining with end of stream comes first, so queued frames reach the muxer before the
        // codec and muxer are stopped.
        try {
            drainEncoder(true);
        } catch (Exception e) {
            Logger.error("error draining encoder: " + e.getMessage());
        }
        try {
            if (codec != null) {
                try {
                    // A failed stop is only logged; release still runs so the codec is freed.
                    codec.stop();
                } catch (Exception e) {
                    Logger.error("error stopping codec: " + e.getMessage());
                }
                codec.release();
                codec = null;
            }
            if (drawer != null) {
                drawer.release();
                drawer = null;
            }
            if (muxer != null) {
                try {
                    // MediaMuxer.stop throws on a muxer that never started, which happens when no
                    // format change arrived. The finally block releases the muxer either way.
                    if (muxerStarted) {
                        muxer.stop();
                    }
                } finally {
                    muxer.release();
                    muxer = null;
                    muxerStarted = false;
                }
            }
            running = false;
        } catch (Exception e) {
            running = false;
            Logger.error("error releasing encoder: " + e.getMessage());
        }
    }

    /**
     * Extracts all pending data from the encoder and forwards it to the muxer.
     * <p>
     * If endOfStream is not set, this returns when there is no more data to drain.  If it
     * is set, we send EOS to the encoder, and then iterate until we see EOS on the output.
     * Calling this with endOfStream set should be done once, right before stopping the muxer.
     */
    private void drainEncoder(boolean endOfStream) throws Exception {
        // The codec is null after release, so a second release drains nothing.
        if (codec == null)
            return;
        // Each dequeue waits up to 10 ms. With the 1000-try limit below, the end-of-stream wait
        // lasts about 10 s without output.
        final int TIMEOUT_USEC = 10000;
        if (endOfStream) {
            // Surface input ends through signalEndOfInputStream rather than a flagged input
            // buffer.
            codec.signalEndOfInputStream();
        }
        // Index-based output buffer array; it is refreshed when the codec reports
        // INFO_OUTPUT_BUFFERS_CHANGED.
        ByteBuffer[] encoderOutputBuffers = codec.getOutputBuffers();
        int numTries = 0;
        while (true) {
            int encoderStatus = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            if (encoderStatus != MediaCodec.INFO_TRY_AGAIN_LATER) {
                // any other status restarts the wait for EOS
                numTries = 0;
            }
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // no output available yet
                if (!endOfStream) {
                    break;      // out of while
                } else {
                    Logger.debug("no output available, spinning to await EOS");
                    // Only consecutive empty polls are counted, because any other status resets
                    // numTries above.
                    if (++numTries > 1000) {
                        // waited too long -- presumably, we lost a frame somewhere.
                        throw new RuntimeException("no output buffers available");
                    }
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = codec.getOutputBuffers();
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // A started muxer cannot add a second track, so a second format change is treated
                // as fatal.
                if (muxerStarted) {
                    throw new RuntimeException("format changed twice");
                }
                MediaFormat newFormat = codec.getOutputFormat();
                Logger.debug("encoder output format changed: " + newFormat);

                // now that we have the Magic Goodies, start the muxer
                trackIndex = muxer.addTrack(newFormat);
                // addTrack has to come before start, and start before any writeSampleData.
                muxer.start();
                muxerStarted = true;
            } else if (encoderStatus < 0) {
                // let's ignore it
                Logger.error("unexpected result from encoder.dequeueOutputBuffer: " +
                        encoderStatus);
            } else {
                // A non-negative status is the index of a filled output buffer.
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus +
                            " was null");
                }

                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config data was pulled out and fed to the muxer when we got
                    // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                    Logger.debug("ignoring BUFFER_FLAG_CODEC_CONFIG");
                    // Setting size to zero skips the write below, so config buffers do not use a
                    // presentation-time slot, and sampleIndex stays aligned with frameCount.
                    bufferInfo.size = 0;
                }

                if (bufferInfo.size != 0) {
                    if (!muxerStarted) {
                        throw new RuntimeException("muxer hasn't started");
                    }
                    // adjust the ByteBuffer values to match BufferInfo (not needed?)
                    ((Buffer) encodedData).position(bufferInfo.offset);
                    ((Buffer) encodedData).limit(bufferInfo.offset + bufferInfo.size);
                    final int BUFFER_SIZE = 100;
                    // Samples take times in the order frames were queued: the nth written sample
                    // gets the time stored for the nth frame, read from slot n mod 100.
                    bufferInfo.presentationTimeUs = presentationTimes[sampleIndex % BUFFER_SIZE];
                    sampleIndex++;
                    muxer.writeSampleData(trackIndex, encodedData, bufferInfo);
                }
                // Every dequeued buffer is returned to the codec, including skipped ones;
                // otherwise the codec runs out of output buffers.
                codec.releaseOutputBuffer(encoderStatus, false);

                // The flag is checked after the buffer is released, and the loop ends in both the
                // expected and the unexpected case.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (!endOfStream) {
                        Logger.error("reached end of stream unexpectedly");
                    }
                    break;      // out of while
                }
            }
        }
    }

    public final boolean isRunning() {
        return running;
    }

    /**
     * Wraps the codec's input surface. Each draw locks a canvas, draws the bitmap scaled to the
     * frame size, and posts it to the encoder.
     */
    private static class SurfaceDrawer {
        private Surface surface;

        SurfaceDrawer(Surface _surface) {
            // A null surface fails in the constructor, inside prepare's try block, so prepare
            // returns false.
            if (_surface == null)
                throw new NullPointerException();
            this.surface = _surface;
        }

        final void drawBitmap(Bitmap bitmap, int width, int height) {
            // Each axis is scaled on its own. A 360x640 bitmap into 720x1280 gives 2.0 on both
            // axes; a mismatched aspect ratio is stretched.
            float ratioX = (float) width / bitmap.getWidth();
            float ratioY = (float) height / bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(ratioX, ratioY);
            Paint paint = new Paint();
            paint.setFilterBitmap(false);
            paint.setAntiAlias(true);
            Canvas canvas = null;
            try {
                // A null dirty rect locks the whole surface.
                canvas = surface.lockCanvas(null);
            } catch (IllegalArgumentException | Surface.OutOfResourcesException ignored) {
                // canvas stays null and the frame is not drawn
            }
            if (canvas != null) {
                canvas.drawBitmap(bitmap, matrix, paint);
                // Posting the canvas queues the frame as encoder input.
                surface.unlockCanvasAndPost(canvas);
            }
            // The bitmap is recycled even when the canvas could not be locked and the frame was
            // dropped.
            if (bitmap != null && !bitmap.isRecycled())
                BitmapPool.recycle(bitmap);
        }

        final void release() {
            surface.release();
            surface = null;
        }
    }
}
