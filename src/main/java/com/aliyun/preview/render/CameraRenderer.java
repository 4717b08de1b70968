/*
 * Runs a dedicated HandlerThread that holds an EGLSurface managed through the `a` helper. The
 * thread is driven by numbered messages: 1 sets up, 2 tears down and quits the looper, and 3
 * changes the surface size. `start` blocks its caller on a latch until message 1 has been handled,
 * so setup has run, or been skipped because state was already nonzero, before it returns. Other
 * threads can queue work onto the render thread with `post`, `postAtFront` and `removeTask`, which
 * do nothing while no handler exists. The `state` field gates teardown and resize on the render
 * thread.
 */
package com.aliyun.preview.render;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.aliyun.svideo.sdk.internal.common.c.a;

import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLSurface;

public class CameraRenderer {
    /**
     * Volatile so the null checks in stop, post and removeTask on other threads see the values
     * that start and the teardown message write.
     */
    private volatile HandlerThread renderThread = null;
    private volatile Handler renderHandler = null;
    private CountDownLatch initLatch = null;
    private CountDownLatch drawLatch = null;
    private EGLSurface surface;
    private a eglHelper;
    /**
     * Starts at 1x1, so the first surface is created at that size, and resizeSurface compares
     * against these values to skip requests for the current size.
     */
    private int width = 1, height = 1;
    /**
     * 0 means not set up and 1 means set up; it is written only on the render thread.
     */
    private volatile short state = 0;

    public int start() {
        synchronized (this) {
            renderThread = new HandlerThread("CameraRenderThread");
            renderThread.start();
            renderHandler = new RenderHandler(renderThread.getLooper());
            initLatch = new CountDownLatch(1);
            // Handled on the new thread; both branches of case 1 count the latch down, so the
            // await below cannot wait on an already-initialised renderer.
            renderHandler.obtainMessage(1).sendToTarget();
            try {
                initLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * Only queues the teardown and returns at once; release happens later on the render thread,
     * and both branches return 0.
     */
    public int stop() {
        if (renderHandler != null) {
            renderHandler.obtainMessage(2).sendToTarget();
            return 0;
        } else {
            return 0;
        }

    }

    public void resize(int width, int height) {
        synchronized (this) {
            if (renderHandler != null) {
                // A fresh latch per request; case 3 counts it down only when state is 1.
                drawLatch = new CountDownLatch(1);
                // The new width and height travel in arg1 and arg2.
                renderHandler.obtainMessage(3, width, height).sendToTarget();

            }
        }
    }

    public void post(Runnable runnable) {
        if (renderHandler != null) {
            renderHandler.post(runnable);
        }
    }

    public void postAtFront(Runnable runnable) {
        if (renderHandler != null) {
            renderHandler.postAtFrontOfQueue(runnable);
        }
    }

    /**
     * Runs on the calling thread, not through the render handler.
     */
    public void destroySurface() {
        if (eglHelper != null) {
            eglHelper.c(surface);
        }
    }

    public void removeTask(Runnable runnable) {
        if (renderHandler != null) {
            renderHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Example: at 720x1280, a request for 720x1280 returns 0 at once, while 540x960 builds a new
     * surface. On an EGL_NO_SURFACE result, -500014 is returned and the old surface and size stay.
     */
    private int resizeSurface(int width, int height) {
        if (this.width != width || this.height != height) {
            EGLSurface newSurface = eglHelper.a(width, height);
            if (newSurface == EGL11.EGL_NO_SURFACE) {
                Log.e("AliYunLog", "Create PBufferSurface failed!" + "width " + width + ", height " + height);
                return -500014;
            }
            // The old surface is handed to `a` only after the new one exists and has gone to `b`,
            // so a failed creation never leaves the field without a surface.
            eglHelper.b(newSurface);
            eglHelper.a(surface);
            surface = newSurface;
            this.width = width;
            this.height = height;
        }

        return 0;
    }

    private int initEgl() {
        eglHelper = new a(null, 0);
        // Uses the stored width and height, 1x1 unless a resize has already succeeded.
        surface = eglHelper.a(width, height);
        if (surface == EGL11.EGL_NO_SURFACE) {
            Log.e("AliYunLog", "Create pixelBufferSurface failed!");
            return -500014;
        }
        eglHelper.b(surface);
        return 0;
    }

    /**
     * Nulling the field makes a second call skip the surface step, but eglHelper.a() still runs
     * each time.
     */
    private int releaseSurface() {
        if (surface != null) {
            eglHelper.a(surface);
            surface = null;
        }
        eglHelper.a();

        return 0;
    }

    public class RenderHandler extends Handler {
        public RenderHandler(Looper looper) {
            super(looper);
        }

        // 1: set up EGL, 2: release EGL and quit the thread, 3: resize the pbuffer surface
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Already set up: only release the thread blocked in start.
                    if (state != 0) {
                        initLatch.countDown();
                        return;
                    }
                    initEgl();
                    state = 1;
                    initLatch.countDown();
                    break;
                case 2:
                    if (state == 1) {
                        releaseSurface();
                        state = 0;
                    }
                    // Drops pending messages and posted runnables so nothing queued runs after
                    // teardown.
                    removeCallbacksAndMessages(null);
                    // Locked on the renderer so this cannot interleave with start or resize. The
                    // identity check clears the fields only if no later start has installed a
                    // newer handler.
                    synchronized (CameraRenderer.this) {
                        getLooper().quit();
                        if (renderHandler == this) {
                            renderThread = null;
                            renderHandler = null;
                        }
                    }
                    break;
                case 3:
                    // Resize requests that arrive before setup or after teardown are ignored.
                    if (state == 1) {
                        resizeSurface(msg.arg1, msg.arg2);
                        drawLatch.countDown();
                    }
                    break;
            }
        }
    }
}
